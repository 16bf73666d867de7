/*
 * Collects, at construction, the nodes under a world point that pass a filter. It walks the
 * graph's drawing order backwards, so nodes drawn on top come first; hasNodes and nodes read the
 * result.
 */
package app.realizer;

import app.graph.Cursor;
import app.graph.NodeList;
import app.graph.NodeListCursor;
import java.util.function.Predicate;

/** The nodes at a world location that a filter accepts, topmost first. */
public class ClickWrapper {
  private final NodeList nodes = new NodeList();

  public ClickWrapper(Graph2D graph, Predicate<Object> filter, double x, double y, boolean firstOnly) {
    NodeListCursor c = graph.orderedNodes();
    // Walking from the last node drawn, a child in a group is met before the group. With firstOnly
    // the loop stops after the first match, for example only the child when both contain the
    // point.
    for (c.toLast(); c.ok() && !(firstOnly && hasNodes()); c.prev()) {
      // The filter runs before the box test.
      if (filter.test(c.current()) && graph.getRealizer(c.current()).contains(x, y)) {
        nodes.add(c.current());
      }
    }
  }

  public boolean hasNodes() {
    return !nodes.isEmpty();
  }

  public Cursor nodes() {
    return nodes.nodes();
  }
}
