/*
 * Bundles one pass's graph and router with an exclusion set that starts empty.
 */
package app.mirira;

import app.graph.Node;
import app.graph.Vertex;
import app.layout.LayoutGraph;

import java.util.HashSet;

/**
 * The graph and router of one routing pass, and the items that get no obstacle.
 */
class RoutingContext
{
  private final LayoutGraph graph;
  private final PolylineRouter router;
  /**
   * Created with each context, so exclusions never carry over between passes.
   */
  private final Exclusions exclusions = new Exclusions();

  RoutingContext( final LayoutGraph graph, final PolylineRouter router ) {
    this.graph = graph;
    this.router = router;
  }

  LayoutGraph getGraph() {
    return this.graph;
  }

  PolylineRouter getRouter() {
    return this.router;
  }

  Exclusions getExclusions() {
    return this.exclusions;
  }

  /**
   * The edges and vertices that get no obstacle.
   */
  static class Exclusions
  {
    /**
     * One set holds edges and vertices together; containsNode and containsVertex are the same
     * lookup, typed for each kind.
     */
    private final HashSet items = new HashSet();

    void add( final Object item ) {
      this.items.add( item );
    }

    boolean containsNode( final Node edge ) {
      return this.items.contains( edge );
    }

    boolean containsVertex( final Vertex vertex ) {
      return this.items.contains( vertex );
    }
  }
}
