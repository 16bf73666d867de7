package app.realizer;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.Vertex;

final class PendingItemIterator implements Advancer {
  private final NodeCursor cursor;
  private final EdgeRouter router;

  PendingItemIterator(EdgeRouter router, Vertex vertex) {
    this.router = router;
    cursor = vertex.outEdges();
    cursor.toFirst();
  }

  /**
   * Advances over the nodes until the router's queue gets an entry;
   * returns true once the cursor is exhausted.
   */
  public boolean advance() {
    // Stops as soon as the queue is non-empty, so one call may consume zero or many nodes. Returns
    // true only after every node has been visited.
    while (cursor.ok() && router.queue.isEmpty()) {
      Node node = cursor.current();
      Vertex target = router.vertexMap.vertexOf(node.target());
      // Enqueued when the target maps to the start vertex, is unreachable, or the node is pinned.
      if (target == EdgeRouter.startVertex(router) || !router.reachable.get(target.index()) || node.isPinned()) {
        router.enqueue(node);
      }

      cursor.next();
    }

    return !cursor.ok();
  }
}
