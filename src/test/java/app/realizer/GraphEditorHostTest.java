/*
 * Tests GraphEditorHost restoring a node's location from a snapshot, and applying a deferred zoom
 * on the AWT event thread.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.graph.Vertex;
import java.awt.EventQueue;
import org.junit.Test;

public class GraphEditorHostTest {
  private final Graph2D g = new Graph2D();
  private final GraphEditorHost host = new GraphEditorHost(new GraphCanvas(), g);

  @Test
  public void snapshotClearsAndRestoresTheLocation() {
    Vertex v = g.createNode();
    NodeRealizer r = g.getRealizer(v);
    r.setLocation(40, 60);
    Restorable snapshot = host.snapshot(v);
    // clearAndHide brings x plus y to 0 and marks the realizer dirty; restoreLocation then puts
    // back the saved 40, 60.
    snapshot.clearAndHide();
    assertEquals(0, r.getX() + r.getY(), 0);
    assertTrue(r.isDirty());
    snapshot.restoreLocation();
    assertEquals(40, r.getX(), 0);
    assertEquals(60, r.getY(), 0);
  }

  @Test
  public void zoomLaterZoomsOnTheEventThread() throws Exception {
    host.zoomLater(3);
    // invokeAndWait queues the check behind whatever zoomLater scheduled, so by then the view's
    // zoom is 3.
    EventQueue.invokeAndWait(() -> assertEquals(3, host.view.getZoom(), 0));
  }
}
