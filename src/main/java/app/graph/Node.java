package app.graph;

/** An edge of a graph, from source to target. */
public class Node {
  final Vertex source;
  final Vertex target;
  int index = -1;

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
    return source.graph;
  }
}
