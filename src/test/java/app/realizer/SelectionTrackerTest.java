/*
 * Tests that SelectionTracker merges a burst of selection changes into one property-change
 * delivery, and that the mode given to its constructor filters nodes or edges. Deliveries go into
 * a thread-safe list that the test thread reads once settle has let pending work finish.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.graph.Node;
import app.graph.Vertex;
import java.awt.EventQueue;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

public class SelectionTrackerTest {
  private final Graph2D g = new Graph2D();
  private final Vertex a = g.createNode();
  private final Vertex b = g.createNode();
  private final Node ab = g.createEdge(a, b);
  private final List<Object> delivered = new CopyOnWriteArrayList<>();

  private SelectionTracker track(int mode) {
    SelectionTracker t = new SelectionTracker(g, 60, mode);
    // Records the subject of each delivered SelectionEvent.
    t.addPropertyChangeListener(e -> delivered.add(((SelectionEvent) e.getNewValue()).getSubject()));
    return t;
  }

  /**
   * Sleeps 250 ms, then runs an empty task on the event thread with invokeAndWait, so queued
   * deliveries have run before the assertions.
   */
  private void settle() throws Exception {
    Thread.sleep(250);
    EventQueue.invokeAndWait(() -> { });
  }

  @Test
  public void burstGivesOneDeliveryWithTheLastNodeEvent() throws Exception {
    // In mode 1, four selection changes give one delivery whose subject is the last node selected,
    // c; the later edge event does not replace it.
    track(1);
    Vertex c = g.createNode();
    g.setSelected(a, true);
    g.setSelected(b, true);
    g.setSelected(c, true);
    g.setSelected(ab, true);
    settle();
    assertEquals(1, delivered.size());
    assertSame(c, delivered.get(0));
  }

  @Test
  public void edgeModeIgnoresNodeEventsAndOtherGraphs() throws Exception {
    // In mode 2, only the edge ab is delivered. The node event is dropped, and so is the edge
    // event from the other graph, even though the tracker's listener is attached there too.
    SelectionTracker t = track(2);
    Graph2D other = new Graph2D();
    Node xy = other.createEdge(other.createNode(), other.createNode());
    other.addGraph2DSelectionListener(t.selectionListener);
    g.setSelected(ab, true);
    g.setSelected(a, true);
    other.setSelected(xy, true);
    settle();
    assertEquals(1, delivered.size());
    assertSame(ab, delivered.get(0));
  }
}
