/*
 * Unions the realizer boxes of the nodes a cursor walks into one Rectangle2D.
 */
package app.geometry;

import app.graph.NodeListCursor;
import app.realizer.Graph2D;
import app.realizer.NodeRealizer;
import java.awt.geom.Rectangle2D;

/** Bounds of groups of realizers. */
public final class Bounds {
  private Bounds() {
  }

  /** The union of the nodes' realizer boxes, from the cursor's position on; empty if none. */
  public static Rectangle2D boundsOf(Graph2D graph, NodeListCursor nodes) {
    Rectangle2D bounds = null;
    // Starts at the cursor's current position and leaves the cursor past the end, so it must be
    // rewound before any reuse.
    for (; nodes.ok(); nodes.next()) {
      NodeRealizer r = graph.getRealizer(nodes.current());
      Rectangle2D box = new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
      if (bounds == null) {
        bounds = box;
      } else {
        bounds.add(box);
      }
    }
    // With no nodes, the result is a fresh zero-size rectangle at the origin, never null.
    return bounds == null ? new Rectangle2D.Double() : bounds;
  }
}
