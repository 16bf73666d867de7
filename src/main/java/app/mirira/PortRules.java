/*
 * Stores edge-end candidates and constraints under a key made from the edge and a source flag, and
 * vertex handlers by vertex. Every getter returns null when nothing was set, and setting again
 * replaces. Lookups build a fresh key with Pair.of, so they find an entry only if Pair compares by
 * its members.
 */
package app.mirira;

import app.graph.Node;
import app.graph.Vertex;
import app.layout.PortConstraint;
import app.util.Pair;

import java.util.Collection;
import java.util.HashMap;

/**
 * The port candidates and constraints of the edge ends, and the port handlers of the vertices.
 */
class PortRules
{
  private final HashMap candidates = new HashMap();
  private final HashMap constraints = new HashMap();
  private final HashMap handlers = new HashMap();

  /** The vertex's handler, or null. */
  PortHandler getHandler( final Vertex vertex ) {
    return (PortHandler) this.handlers.get( vertex );
  }

  void setHandler( final Vertex vertex, final PortHandler handler ) {
    this.handlers.put( vertex, handler );
  }

  /** The candidates of the edge end, or null. */
  Collection getCandidates( final Node edge, final boolean source ) {
    // true selects the source end, false the target end.
    return (Collection) this.candidates.get( Pair.of( edge, Boolean.valueOf( source ) ) );
  }

  void setCandidates( final Node edge, final boolean source, final Collection list ) {
    // Stores the collection as given, so later changes to it show through.
    this.candidates.put( Pair.of( edge, Boolean.valueOf( source ) ), list );
  }

  /** The constraint of the edge end, or null. */
  PortConstraint getConstraint( final Node edge, final boolean source ) {
    return (PortConstraint) this.constraints.get( Pair.of( edge, Boolean.valueOf( source ) ) );
  }

  void setConstraint( final Node edge, final boolean source, final PortConstraint constraint ) {
    this.constraints.put( Pair.of( edge, Boolean.valueOf( source ) ), constraint );
  }
}
