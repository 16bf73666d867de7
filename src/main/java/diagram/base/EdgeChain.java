/*
 * Wraps a list whose cursor is an anonymous NodeCursor walking the live list by index, which lets
 * EdgeBundle cast it.
 */
package diagram.base;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A general list; its cursor walks the items in list order.
 */
public class EdgeChain implements Iterable {
    final ArrayList items = new ArrayList();

    public void add(Object item) {
        items.add(item);
    }

    public void remove(Object item) {
        // Removes only the first equal item.
        items.remove(item);
    }

    public void sort(Comparator order) {
        // List.sort is stable, so items the comparator ties keep their order.
        items.sort(order);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Iterator iterator() {
        return items.iterator();
    }

    /**
     * The cursor holds only an index: items added behind it are reached, removals shift items
     * under it, and current() past the end throws IndexOutOfBoundsException.
     */
    public Cursor cursor() {
        return new NodeCursor() {
            private int i;

            public boolean ok() {
                return i < items.size();
            }

            public Object current() {
                return items.get(i);
            }

            public void next() {
                i++;
            }
        };
    }
}
