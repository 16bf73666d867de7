/*
 * Light view that asks the graph on every call, so it reflects port changes made after it was
 * created.
 */
package app.layout;

import app.geom.Point;
import app.graph.Node;

/** The ports of an edge, as a label model reads them. */
public class EdgeLayout {
  private final LayoutGraph graph;
  private final Node edge;

  EdgeLayout(LayoutGraph graph, Node edge) {
    this.graph = graph;
    this.edge = edge;
  }

  /** The source port as an offset from the source vertex's centre. */
  public Point getSourcePoint() {
    return graph.getSourcePortLocation(edge);
  }
}
