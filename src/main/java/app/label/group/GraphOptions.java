/*
 * Answers whether a graph has group nodes by scanning its vertices against the map stored under
 * Grouping.BLOCKED_KEY.
 */
package app.label.group;

import app.graph.NodeListCursor;
import app.graph.NodeMap;
import app.label.LayoutGraph;

/** Group queries on a layout graph. */
public final class GraphOptions {
  private GraphOptions() {
  }

  /** Whether the group-node map marks any vertex of the graph. */
  public static boolean hasGroups(LayoutGraph graph) {
    NodeMap groups = graph.getDataProvider(Grouping.BLOCKED_KEY);
    // A missing map ends the loop at once, so a graph without that map reports no groups.
    for (NodeListCursor c = graph.nodes(); groups != null && c.ok(); c.next()) {
      if (groups.getBool(c.current())) {
        return true;
      }
    }
    return false;
  }
}
