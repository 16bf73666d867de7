/*
 * Orders vertices by their position in the owner's order, which is fetched through
 * NodeSorter.orderOf on every comparison.
 */
package diagram.layout;

import java.util.Comparator;

class IndexComparator implements Comparator {
    private final NodeSorter owner;

    IndexComparator(NodeSorter owner) {
        this.owner = owner;
    }

    public int compare(Object o1, Object o2) {
        return diagram.util.NumberComparator.compare(NodeSorter.orderOf(owner).positionOf((diagram.base.Vertex) o1), NodeSorter.orderOf(owner).positionOf((diagram.base.Vertex) o2));
    }
}
