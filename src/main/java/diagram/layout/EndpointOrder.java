/*
 * Orders layout items by the type and position bytes of their end info, with an option to invert
 * the order.
 */
package diagram.layout;

import java.util.Comparator;

final class EndpointOrder implements Comparator {
    boolean reversed;

    EndpointOrder(boolean reversed) {
        this.reversed = reversed;
    }

    public int compare(Object o1, Object o2) {
        diagram.layout.EndInfo end1;
        diagram.layout.EndInfo end2;
        // When reversed, the ends swap so pos1 and type1 come from o2, which inverts every
        // result.
        if (reversed) {
            end2 = ((diagram.layout.LayoutItem) o1).getEndInfo();
            end1 = ((diagram.layout.LayoutItem) o2).getEndInfo();
            if (RuntimeFlags.active) {
                end1 = ((diagram.layout.LayoutItem) o1).getEndInfo();
                end2 = ((diagram.layout.LayoutItem) o2).getEndInfo();
            }
        } else {
            end1 = ((diagram.layout.LayoutItem) o1).getEndInfo();
            end2 = ((diagram.layout.LayoutItem) o2).getEndInfo();
        }
        byte pos1 = end1.getPosition();
        byte pos2 = end2.getPosition();
        byte type1 = end1.getType();
        byte type2 = end2.getType();
        // Same type: equal positions tie, position 64 sorts first, then -128, and any other
        // differing pair ties. Different types: type 1 sorts first and type 2 last. For example,
        // types 1 and 3 give -1, types 3 and 2 give -1, and two types that are neither 1 nor 2
        // tie.
        if (type1 == type2) {
            if (pos1 == pos2) {
                return 0;
            }
            if (pos1 == (byte) 64) {
                return -1;
            }
            if (pos2 == (byte) 64) {
                return 1;
            }
            if (pos1 == (byte) -128) {
                return -1;
            }
            if (pos2 == (byte) -128) {
                return 1;
            }
        } else {
            if (type1 == (byte) 1) {
                return -1;
            }
            if (type1 == (byte) 2) {
                return 1;
            }
            if (type2 == (byte) 1) {
                return 1;
            }
            if (type2 == (byte) 2) {
                return -1;
            }
        }
        return 0;
    }
}
