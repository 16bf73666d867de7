/*
 * Builds hit-test predicates from a bit mask of element kinds.
 */
package app.realizer;

import app.graph.Vertex;
import java.util.function.Predicate;

/** Creates the filters that decide which graph elements a hit test reports. */
public class HitFilterFactory {
  /** Mode 1 accepts nodes. */
  public Predicate<Object> create(Graph2D graph, int mode) {
    // Only bit 1 is tested, so modes 1 and 3 both accept vertices; anything else is rejected.
    return element -> (mode & 1) != 0 && element instanceof Vertex;
  }
}
