/*
 * A directed edge with fixed endpoints, an index managed by the graph, and a pinned flag.
 */
package app.graph;

/** An edge of a graph, from source to target. */
public class Node {
  final Vertex source;
  final Vertex target;
  /**
   * The edge's position in the graph's edge list, kept by NodeGraph; -1 before insertion and after
   * removal.
   */
  int index = -1;
  private boolean pinned;

  Node(Vertex source, Vertex target) {
    this.source = source;
    this.target = target;
  }

  public Vertex source() {
    return source;
  }

  public Vertex target() {
    return target;
  }

  public int index() {
    return index;
  }

  public NodeGraph getGraph() {
    // The graph is taken from the source vertex.
    return source.graph;
  }

  /** Whether the edge has been removed from its graph. */
  public boolean isHidden() {
    return index < 0;
  }

  public boolean isPinned() {
    return pinned;
  }

  public void setPinned(boolean pinned) {
    this.pinned = pinned;
  }

  public boolean isSelected() {
    // Asks the owning graph, and a plain NodeGraph answers false.
    return getGraph().isSelected(this);
  }
}
