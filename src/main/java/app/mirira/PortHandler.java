/*
 * Tracks, per vertex, a fixed default candidate list and which candidates paths have taken. assign
 * records a path's candidate and reserves it, canAssign reports whether a candidate is still free,
 * and apply collects the candidates a path may use. Maps are keyed by Path, which compares by
 * identity.
 */
package app.mirira;

import app.layout.PortCandidate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The port policy of a vertex: the candidates its edges use when they bring none, and the
 * candidates already taken. Each candidate serves one path: assigning it reserves it.
 */
class PortHandler
{
  private final List defaultCandidates;
  /**
   * PortCandidate compares by value, so an equal candidate built elsewhere also counts as
   * reserved.
   */
  private final HashSet reserved = new HashSet();
  private final HashMap assigned = new HashMap();
  private final HashMap applied = new HashMap();

  PortHandler( final List defaultCandidates ) {
    this.defaultCandidates = defaultCandidates;
  }

  List getDefaultCandidates() {
    return this.defaultCandidates;
  }

  Collection getReservedCandidates() {
    // The live set, not a copy, so changes made through it change canAssign.
    return this.reserved;
  }

  boolean canAssign( final PortCandidate candidate ) {
    return !this.reserved.contains( candidate );
  }

  /** Gives the candidate to the path and reserves it. */
  void assign( final Path path, final PortCandidate candidate ) {
    // Does not consult canAssign; assigning a path again replaces its candidate, while the earlier
    // one stays reserved.
    this.assigned.put( path, candidate );
    this.reserved.add( candidate );
  }

  /** The candidate assigned to the path, or null. */
  PortCandidate getAssigned( final Path path ) {
    return (PortCandidate) this.assigned.get( path );
  }

  /** Records the candidate as one the path can use. */
  void apply( final Path path, final PortCandidate candidate ) {
    List list = (List) this.applied.get( path );
    // The list is made on first use; duplicates are kept in order.
    if( list == null ) {
      list = new ArrayList();
      this.applied.put( path, list );
    }
    list.add( candidate );
  }

  /** The candidates applied for the path, in order. */
  List getApplied( final Path path ) {
    // Null for a path with nothing applied.
    return (List) this.applied.get( path );
  }
}
