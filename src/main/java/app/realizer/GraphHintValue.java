/*
 * Immutable pair of a graph and a viewport, made only inside this package and stored as a
 * rendering hint so painters can reach both.
 */
package app.realizer;

/** The value of GraphHintKey: the graph being painted and the viewport it is painted in. */
public final class GraphHintValue {
  private final Graph2D graph;
  private final Viewport viewport;

  GraphHintValue(Graph2D graph, Viewport viewport) {
    this.graph = graph;
    this.viewport = viewport;
  }

  public Graph2D getGraph() {
    return graph;
  }

  public Viewport getViewport() {
    return viewport;
  }
}
