/*
 * Captures one edge's routing inputs when constructed: each end's vertex with its box, and each
 * end's candidate collection from the rules. The boxes are snapshots, so later moves of a vertex
 * do not show, while the handler checks ask the rules again on every call.
 */
package app.mirira;

import app.geom.Port;
import app.graph.Node;
import app.graph.Vertex;
import app.layout.LayoutGraph;

import java.util.Collection;

/**
 * An edge to route: its two ends, their candidates and the rules that hold the vertices' handlers.
 */
class RoutingRequest
{
  private final End sourceEnd;
  private final End targetEnd;
  private final Collection sourceCandidates;
  private final Collection targetCandidates;
  private final PortRules rules;

  RoutingRequest( final Node edge, final PortRules rules ) {
    // The edge must belong to an app.layout.LayoutGraph; any other graph makes this cast throw
    // ClassCastException.
    final LayoutGraph graph = (LayoutGraph) edge.getGraph();
    this.sourceEnd = new End( graph.getBounds( edge.source() ), edge.source() );
    this.targetEnd = new End( graph.getBounds( edge.target() ), edge.target() );
    // Null when the rules hold no candidates for that end.
    this.sourceCandidates = rules.getCandidates( edge, true );
    this.targetCandidates = rules.getCandidates( edge, false );
    this.rules = rules;
  }

  End getSourceEnd() {
    return this.sourceEnd;
  }

  End getTargetEnd() {
    return this.targetEnd;
  }

  Collection getSourceCandidates() {
    return this.sourceCandidates;
  }

  Collection getTargetCandidates() {
    return this.targetCandidates;
  }

  boolean hasSourceHandler() {
    // The cast holds because the constructor stores edge.source() and edge.target() as the items.
    return this.rules.getHandler( (Vertex) this.sourceEnd.getItem() ) != null;
  }

  boolean hasTargetHandler() {
    return this.rules.getHandler( (Vertex) this.targetEnd.getItem() ) != null;
  }

  PortRules getPortRules() {
    return this.rules;
  }

  /**
   * An end of the edge: the vertex and its bounds.
   */
  static class End
  {
    private final Port bounds;
    private final Object item;

    End( final Port bounds, final Object item ) {
      this.bounds = bounds;
      this.item = item;
    }

    Port getBounds() {
      return this.bounds;
    }

    Object getItem() {
      return this.item;
    }
  }
}
