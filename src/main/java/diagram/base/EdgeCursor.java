package diagram.base;

/**
 * A path of edges, as held by a layout node.
 */
public interface EdgeCursor {
}
