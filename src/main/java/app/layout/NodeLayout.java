package app.layout;

import app.geom.Port;
import app.graph.Vertex;

/** The box of a vertex, as a label model reads it. */
public class NodeLayout {
  private final LayoutGraph graph;
  private final Vertex vertex;

  NodeLayout(LayoutGraph graph, Vertex vertex) {
    this.graph = graph;
    this.vertex = vertex;
  }

  public Port getBounds() {
    return graph.getBounds(vertex);
  }
}
