/*
 * Paints a graph into a Graphics2D already set to world coordinates. Every edge is a straight line
 * between the centres of its end nodes' boxes, and the nodes follow in the graph's drawing order.
 * Selected edges and nodes are drawn in blue unless the printing flag is set. computeBounds widens
 * a rectangle to take in all node boxes.
 */
package app.realizer;

import app.geometry.Bounds;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeListCursor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints a graph's realizers in world coordinates: edges as lines between node centres, then the
 * nodes in drawing order. Selection is marked, except while printing.
 */
public class GraphLayer {
  private static final Color SELECTION = Color.BLUE;
  private final Graph2D graph;
  private boolean printing;

  public GraphLayer(Graph2D graph) {
    this.graph = graph;
  }

  public boolean isPrinting() {
    return printing;
  }

  public void setPrinting(boolean printing) {
    this.printing = printing;
  }

  public void paint(Graphics2D g) {
    // Edges go first, so the node boxes painted later cover the line ends at their centres.
    for (NodeCursor c = graph.edges(); c.ok(); c.next()) {
      Node e = c.current();
      NodeRealizer s = graph.getRealizer(e.source());
      NodeRealizer t = graph.getRealizer(e.target());
      // Unselected edges, and all edges while printing, are black.
      g.setColor(!printing && graph.getEdgeRealizer(e).isSelected() ? SELECTION : Color.BLACK);
      g.draw(new Line2D.Double(s.getCenterX(), s.getCenterY(), t.getCenterX(), t.getCenterY()));
    }
    for (NodeListCursor c = graph.orderedNodes(); c.ok(); c.next()) {
      NodeRealizer r = graph.getRealizer(c.current());
      // The realizer sets its own colour and stroke, so the selection colour is set again after
      // it.
      r.paint(g);
      if (!printing && r.isSelected()) {
        g.setColor(SELECTION);
        // The mark is a frame 2 units outside the box on every side: a box at (10, 10) sized 30 by
        // 30 gets a frame at (8, 8) sized 34 by 34.
        g.draw(new Rectangle2D.Double(r.getX() - 2, r.getY() - 2, r.getWidth() + 4, r.getHeight() + 4));
      }
    }
  }

  /** Adds the nodes' boxes to the rectangle; a rectangle of negative size counts as empty. */
  public void computeBounds(Rectangle bounds) {
    // With no nodes the rectangle is left as it was.
    if (graph.nodeCount() > 0) {
      bounds.add(Bounds.boundsOf(graph, graph.nodes()).getBounds());
    }
  }
}
