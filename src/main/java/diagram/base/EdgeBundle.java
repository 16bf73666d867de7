/*
 * firstEdge throws IndexOutOfBoundsException on an empty bundle, and edges() relies on cursor()
 * returning a NodeCursor.
 */
package diagram.base;

/**
 * The edges of one path at a vertex.
 */
public class EdgeBundle extends EdgeChain {
    public Node firstEdge() {
        return (Node) items.get(0);
    }

    public NodeCursor edges() {
        return (NodeCursor) cursor();
    }
}
