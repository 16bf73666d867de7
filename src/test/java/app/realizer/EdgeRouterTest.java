/*
 * Tests the stepwise edge cursor of an EdgeRouter started at vertex s. edgesOf returns an Advancer
 * whose advance puts edges on router.queue, and next draws the following queued edge or null.
 * Vertices marked in router.reachable decide which edges are left out. All four vertices share one
 * Graph2D, and each test adds its own edges.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.Node;
import app.graph.Vertex;
import org.junit.Test;

public class EdgeRouterTest {
  private final Graph2D g = new Graph2D();
  private final Vertex s = g.createNode();
  private final Vertex a = g.createNode();
  private final Vertex b = g.createNode();
  private final Vertex c = g.createNode();
  private final EdgeRouter router = new EdgeRouter(s);

  @Test
  public void cursorQueuesEdgesToUnreachedVerticesStepByStep() {
    Node sa = g.createEdge(s, a);
    g.createEdge(s, b);
    g.createEdge(s, c);
    g.createEdge(c, s);
    // Marks b as already reached, so the edge from s to b is not queued.
    router.reachable.set(b.index());
    Advancer cursor = router.edgesOf(s, c);
    // The first advance returns false and queues only sa: b is reached, and c is the vertex given
    // as the second argument.
    assertFalse(cursor.advance());
    assertEquals(1, router.queue.size());
    assertSame(sa, router.queue.pop());
    // The following advance returns true and adds nothing to the queue.
    assertTrue(cursor.advance());
    assertTrue(router.queue.isEmpty());
    // PathNodes that differ only in the second argument, 5 against 3, compare as 1.
    assertEquals(1, new PathNode(a, 5, 0, 0, null).compareTo(new PathNode(b, 3, 0, 0, null)));
  }

  @Test
  public void pendingItemsQueuePinnedEdgesAndEdgesIntoTheStart() {
    Node ca = g.createEdge(c, a);
    g.createEdge(c, b);
    Node cs = g.createEdge(c, s);
    g.createEdge(a, c);
    router.reachable.set(a.index());
    router.reachable.set(b.index());
    ca.setPinned(true);
    // With a and b reached, next yields the pinned edge c→a even though a is reached, then the
    // edge back into the start s, then null; the unpinned edge to b is skipped.
    Advancer cursor = router.edgesOf(c, null);
    assertSame(ca, router.next(cursor));
    assertSame(cs, router.next(cursor));
    assertNull(router.next(cursor));
  }
}
