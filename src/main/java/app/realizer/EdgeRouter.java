/*
 * Collects the edges of a graph walk in a queue. edgesOf picks a cursor type, the cursor pushes
 * edges through enqueue, and next takes them out. vertexMap and reachable are state shared with
 * the cursors.
 */
package app.realizer;

import app.graph.EdgeChain;
import app.graph.Node;
import app.graph.Vertex;
import java.util.BitSet;

/**
 * Queues edges outward from a start vertex. Its cursors walk a vertex's edges and queue those to
 * follow; the queued edges are taken one at a time.
 */
final class EdgeRouter {
  final EdgeChain queue = new EdgeChain();
  final VertexMap vertexMap = new VertexMap();
  /** The indices of the vertices reached so far. */
  final BitSet reachable = new BitSet();
  private final Vertex start;

  EdgeRouter(Vertex start) {
    this.start = start;
  }

  static Vertex startVertex(EdgeRouter router) {
    return router.start;
  }

  void enqueue(Node edge) {
    queue.add(edge);
  }

  /**
   * A cursor over the edges of v. Without an excluded vertex it queues the edges to unreached
   * vertices or to the start vertex and the pinned ones; with one it queues the visible edges to
   * unreached vertices or to the start vertex, other than the excluded one.
   */
  Advancer edgesOf(Vertex v, Vertex excluded) {
    // The choice of cursor depends only on whether an exclusion is given.
    return excluded == null ? new PendingItemIterator(this, v) : new FilteredEdgeCursor(this, excluded, v);
  }

  /** Steps the cursor until an edge is queued and takes it; null once the cursor is done and the queue empty. */
  Node next(Advancer cursor) {
    // The cursor is advanced once, and only when nothing is queued, so edges already queued are
    // taken before the cursor moves on.
    if (queue.isEmpty()) {
      cursor.advance();
    }
    // If that advance queued nothing, null is returned.
    return queue.isEmpty() ? null : (Node) queue.pop();
  }
}
