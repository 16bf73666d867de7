/*
 * Reads per-vertex insets from a map that callers register on the graph under DATA_KEY, falling
 * back to NONE. Values compare and hash by their four sides.
 */
package app.layout;

import app.graph.NodeMap;
import app.graph.Vertex;

/** Extra room around a vertex, read from the graph's map under DATA_KEY. */
public class NodeInsets {
  /** The key of a vertex-to-NodeInsets map. */
  public static final Object DATA_KEY = "NodeInsets.DATA_KEY";

  /**
   * All-zero insets, returned whenever a vertex has none.
   */
  public static final NodeInsets NONE = new NodeInsets(0, 0, 0, 0);

  public final double top;
  public final double left;
  public final double bottom;
  public final double right;

  public NodeInsets(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  public static boolean hasInsets(LayoutGraph graph) {
    // True once any map is registered, even if it has no entry for a given vertex.
    return graph.getDataProvider(DATA_KEY) != null;
  }

  /** The vertex's insets, or NONE. */
  public static NodeInsets getInsets(LayoutGraph graph, Vertex v) {
    NodeMap map = graph.getDataProvider(DATA_KEY);
    // A missing map and a missing entry both give NONE; a value of another type throws
    // ClassCastException.
    Object insets = map == null ? null : map.get(v);
    return insets == null ? NONE : (NodeInsets) insets;
  }

  public boolean equals(Object o) {
    if (!(o instanceof NodeInsets)) {
      return false;
    }
    NodeInsets i = (NodeInsets) o;
    return i.top == top && i.left == left && i.bottom == bottom && i.right == right;
  }

  public int hashCode() {
    // Adding 0.0 turns -0.0 into 0.0, so sides that are equal under == also hash alike;
    // multiplication binds before ^, so each later side is scaled before it is mixed in.
    return Double.hashCode(top + 0.0) ^ Double.hashCode(left + 0.0) * 7 ^ Double.hashCode(bottom + 0.0) * 31 ^ Double.hashCode(right + 0.0) * 131;
  }
}
