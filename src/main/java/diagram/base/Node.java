/*
 * Immutable directed edge that keeps identity equality, so maps keyed by Node tell apart edges
 * with the same ends.
 */
package diagram.base;

/**
 * A graph edge from source to target.
 */
public class Node {
    private final Vertex source;
    private final Vertex target;

    public Node(Vertex source, Vertex target) {
        this.source = source;
        this.target = target;
    }

    public Vertex source() {
        return source;
    }

    public Vertex target() {
        return target;
    }
}
