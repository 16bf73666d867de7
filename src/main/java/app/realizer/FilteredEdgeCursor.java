package app.realizer;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.Vertex;

/**
 * Walks the edges of vertex and routes each qualifying edge, stopping early whenever the router has
 * pending work.
 */
final class FilteredEdgeCursor implements Advancer {
    private final Vertex excluded;
    private final NodeCursor edgeCursor;
    private final EdgeRouter router;

    FilteredEdgeCursor(EdgeRouter router, Vertex excluded, Vertex vertex) {
        this.router = router;
        this.excluded = excluded;
        this.edgeCursor = vertex.outEdges();
        this.edgeCursor.toFirst();
    }

    public boolean advance() {
        boolean loopGuard = NodeRealizer.loopGuard;
        boolean status;

        while(true) {
            if (this.edgeCursor.ok()) {
                status = this.router.queue.isEmpty();
                if (loopGuard) {
                    break;
                }

                // Route edges only while nothing is pending.
                if (status) {
                    Node edge = this.edgeCursor.current();
                    Vertex target = this.router.vertexMap.vertexOf(edge.target());
                    // An edge is routed only if it is visible, its far vertex is not excluded, and
                    // that vertex is either the router's source or not yet visited.
                    if (!edge.isHidden() && (target == EdgeRouter.startVertex(this.router) || !this.router.reachable.get(target.index())) && target != this.excluded) {
                        this.router.enqueue(edge);
                    }

                    this.edgeCursor.next();
                    if (!loopGuard) {
                        continue;
                    }
                }
            }

            status = this.edgeCursor.ok();
            break;
        }

        // Returns true once every edge is consumed. False means work became pending while edges
        // remained.
        return !status;
    }
}
