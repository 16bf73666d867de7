/*
 * edge() casts current() to Node, so a non-edge item throws ClassCastException.
 */
package diagram.base;

/**
 * A cursor over edges.
 */
public interface NodeCursor extends Cursor {
    default Node edge() {
        return (Node) current();
    }
}
