/*
 * Answers a vertex's position in a held list through List.indexOf, so an absent vertex gives -1
 * and a duplicate gives its first index.
 */
package diagram.layout;

import java.util.List;

/**
 * Holds an ordering of vertices.
 */
class NodeSorter {
    private final List order;

    NodeSorter(List order) {
        this.order = order;
    }

    int positionOf(diagram.base.Vertex v) {
        return order.indexOf(v);
    }

    static NodeSorter orderOf(NodeSorter sorter) {
        return sorter;
    }
}
