/*
 * A vertex finds its index by searching the list it shares with its graph.
 */
package diagram.base;

import java.util.List;

/**
 * A graph node. Its index is its current position among the graph's vertices, so indices stay
 * dense and 0-based when a vertex is removed.
 */
public class Vertex {
    private final List graphNodes;

    public Vertex(List graphNodes) {
        this.graphNodes = graphNodes;
    }

    /**
     * Linear in the vertex count; with list [a,b,c], removing b makes c.index() 1, and a vertex no
     * longer in the list gets -1.
     */
    public int index() {
        return graphNodes.indexOf(this);
    }
}
