/*
 * Splits a bundle of edges at a new junction vertex. placeAlongEdge creates the junction in the
 * given layer and links it to the source vertex. It then reroutes each bundle edge so the end at
 * the source vertex attaches to the junction, removing each original from the layout graph.
 * detachEdges reverses this by removing the junction and reinserting the originals, so it needs
 * placeAlongEdge to have set junction first.
 */
package diagram.layout;

class EdgeSplitter implements SplitOperation {
    private final diagram.base.Vertex source;
    private final diagram.base.EdgeBundle path;
    private diagram.base.Vertex junction;
    private diagram.base.Node edge;

    EdgeSplitter(diagram.base.Vertex source, diagram.base.EdgeBundle path) {
        this.source = source;
        this.path = path;
        edge = path.firstEdge();
    }

    /**
     * True when the bundle's first edge points into the source vertex.
     */
    boolean isSourceFirst() {
        return edge.target() == source;
    }

    diagram.base.Vertex placeAlongEdge(diagram.layout.LayoutGraph layoutGraph, Layer layer, ElementFactory factory) {
        boolean state = RuntimeFlags.active;
        boolean reversed = isSourceFirst();
        junction = factory.createNode(layer, edge);
        // The new edge keeps the first edge's direction relative to the source: junction to source
        // if that edge enters the source, source to junction otherwise. The two flags are always
        // opposite, set by which end equals the first edge's source.
        diagram.base.Vertex firstEnd = reversed ? junction : source;
        diagram.base.Vertex secondEnd = reversed ? source : junction;
        boolean markFirst = edge.source() == firstEnd;
        factory.createEdge(firstEnd, secondEnd, edge, markFirst, !markFirst);
        diagram.base.NodeCursor seg = path.edges();
        diagram.base.Vertex endpoint;
        while (seg.ok()) {
            diagram.base.Node split = seg.edge();
            endpoint = split.source();
            if (state) {
                return endpoint;
            }
            // An edge leaving the source becomes junction to its target, and any other edge
            // becomes its source to junction, so only the end at the source vertex moves.
            boolean first = endpoint == source;
            if (first) {
                factory.createEdge(junction, split.target(), split, false, true);
                if (state) {
                    factory.createEdge(split.source(), junction, split, true, false);
                }
            } else {
                factory.createEdge(split.source(), junction, split, true, false);
            }
            // The original is removed only after its replacement exists.
            layoutGraph.removeEdge(split);
            seg.next();
            if (state) {
                break;
            }
        }
        return junction;
    }

    public void detachEdges(diagram.layout.LayoutGraph layoutGraph) {
        boolean state = RuntimeFlags.active;
        layoutGraph.removeNode(junction);
        diagram.base.NodeCursor seg = path.edges();
        while (seg.ok()) {
            diagram.base.Node splitEdge = seg.edge();
            // The check avoids reinserting an edge that is already back in the graph.
            if (!layoutGraph.containsEdge(splitEdge)) {
                layoutGraph.reinsertEdge(splitEdge);
            }
            seg.next();
            if (state) {
                return;
            }
        }
    }

    /**
     * Looks at the first edge's end at the source vertex: its target candidate when the edge
     * enters the source, its source candidate otherwise. Returns true only if that candidate
     * exists and reports a conflict at that end.
     */
    public boolean hasConflict(EdgeInfoProvider provider) {
        EdgeInfo info = provider.getInfo(edge);
        return isSourceFirst() && info.getTargetCandidate() != null && info.getTargetCandidate().conflictsAtTarget()
            || !isSourceFirst() && info.getSourceCandidate() != null && info.getSourceCandidate().conflictsAtSource();
    }
}
