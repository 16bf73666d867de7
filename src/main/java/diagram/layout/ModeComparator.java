/*
 * Orders port entries by their offset along one axis, with the axis and direction chosen by an
 * integer mode.
 */
package diagram.layout;

import java.util.Comparator;

class ModeComparator implements Comparator {
    private final int mode;
    private final PortRanker owner;

    ModeComparator(PortRanker owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public int compare(Object o1, Object o2) {
        return compareByMode((diagram.layout.PortEntry) o1, (diagram.layout.PortEntry) o2, mode);
    }

    /**
     * Entries with offsets sort before entries without, and two without offsets tie. Offsets are
     * read with the owner's current orientation and flags. Modes 0 and 1 sort ascending by x and
     * y, mode 3 descending by y, and every other mode descending by x. For example, mode 3 with y
     * offsets 5 and 8 returns a positive value, so the 8 entry comes first.
     */
    int compareByMode(diagram.layout.PortEntry o1, diagram.layout.PortEntry o2, int mode) {
        if (o1 == o2) {
            return 0;
        }
        if (o1.hasOffset() && o2.hasOffset()) {
            byte orientation = owner.orientation();
            int flags = owner.flags();
            switch (mode) {
                case 0:
                    return diagram.util.NumberComparator.compare(o1.getOffsetX(orientation, flags), o2.getOffsetX(orientation, flags));
                case 1:
                    return diagram.util.NumberComparator.compare(o1.getOffsetY(orientation, flags), o2.getOffsetY(orientation, flags));
                case 3:
                    return diagram.util.NumberComparator.compare(o2.getOffsetY(orientation, flags), o1.getOffsetY(orientation, flags));
                default:
                    return diagram.util.NumberComparator.compare(o2.getOffsetX(orientation, flags), o1.getOffsetX(orientation, flags));
            }
        } else if (o1.hasOffset()) {
            return -1;
        } else {
            return o2.hasOffset() ? 1 : 0;
        }
    }
}
