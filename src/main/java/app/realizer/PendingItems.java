/*
 * Gathers elements into a node list and an edge list while recording whether every element added
 * so far reports itself selected; it also carries a Point that callers set and read.
 */
package app.realizer;

import app.geom.Point;
import app.graph.Node;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collects nodes in two lists, together with a point and whether
 * every collected node is selected.
 */
final class PendingItems {

  private final Collection nodes = new ArrayList(1);
  private final Collection edges = new ArrayList(1);
  private Point state = Point.ORIGIN;
  /**
   * Starts true, so an empty collection counts as all selected; a single unselected addNode or
   * addEdge makes it false, and nothing sets it back.
   */
  private boolean allSelected = true;

  void addNode(Node node) {
    nodes.add(node);
    allSelected &= node.isSelected();
  }

  Iterator getNodeIterator() {
    return nodes.iterator();
  }

  void addEdge(Node edge) {
    edges.add(edge);
    allSelected &= edge.isSelected();
  }

  Iterator getEdgeIterator() {
    return edges.iterator();
  }

  boolean isEmpty() {
    return nodes.isEmpty() && edges.isEmpty();
  }

  boolean isAllSelected() {
    return allSelected;
  }

  Point getState() {
    return state;
  }

  void setState(Point state) {
    this.state = state;
  }
}
