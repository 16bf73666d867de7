/*
 * Splits a graph into connected components, ignoring edge directions, by running a breadth-first
 * search from each node not yet seen, in the graph's node order. One seen set is shared by all the
 * searches, so each node lands in exactly one component.
 */
package app.algo;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGraph;
import app.graph.NodeList;
import app.graph.NodeListCursor;
import app.graph.Vertex;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Connected components of a graph, edge directions ignored. */
public final class Connectivity {
  private Connectivity() {
  }

  /**
   * The components in the order of their lowest-index node; each list starts with that node and
   * goes on breadth first.
   */
  public static NodeList[] components(NodeGraph graph) {
    List<NodeList> result = new ArrayList<>();
    Set<Vertex> seen = new HashSet<>();
    for (NodeListCursor c = graph.nodes(); c.ok(); c.next()) {
      // add returns false for a node an earlier search already reached, which skips it.
      if (!seen.add(c.current())) {
        continue;
      }
      NodeList comp = new NodeList();
      comp.add(c.current());
      // The growing list is its own queue: i walks it while new neighbours are appended, and the
      // loop ends once the search reaches no further.
      for (int i = 0; i < comp.size(); i++) {
        Vertex v = comp.get(i);
        for (NodeCursor e = v.edges(); e.ok(); e.next()) {
          Node edge = e.current();
          // Takes the far end whichever way the edge points; for a self-loop this is v itself,
          // which is already seen.
          Vertex other = edge.source() == v ? edge.target() : edge.source();
          if (seen.add(other)) {
            comp.add(other);
          }
        }
      }
      result.add(comp);
    }
    return result.toArray(new NodeList[0]);
  }
}
