/*
 * Wraps a LayoutNode as a NodeView. Most queries, plus path, index and attribute updates, are
 * forwarded to the inner node; kind, mode and type code are its own. Anchor and lane changes are
 * refused, and it keeps its own lazily built side segments instead of the inner node's.
 */
package diagram.layout;

final class DelegatingNode implements NodeView {
    final LayoutNode inner;
    /**
     * Four segments indexed by side 0 to 3; null until segmentAt is first called.
     */
    diagram.geom.Segment[] cache;

    DelegatingNode(LayoutNode inner) {
        this.inner = inner;
    }

    public NodeKind getKind() {
        return NodeKind.WRAPPED;
    }

    public Swimlane getLane() {
        return inner.getLane();
    }

    /**
     * Always null, regardless of the inner node.
     */
    public NodeGroup getParentGroup() {
        return null;
    }

    public LayoutNode getInner() {
        return inner;
    }

    /**
     * Path access casts the inner node to NodeView, so it needs an inner node that implements that
     * interface.
     */
    public diagram.base.EdgeCursor getPath(diagram.base.Node edge) {
        return ((NodeView) inner).getPath(edge);
    }

    public void setPath(diagram.base.EdgeCursor path) {
        ((NodeView) inner).setPath(path);
    }

    public diagram.layout.NodeMode getMode() {
        return diagram.layout.NodeMode.PROXY;
    }

    // Segments are created lazily, one per side index.
    public diagram.geom.Segment segmentAt(int side, diagram.layout.NodeShape shape) {
        boolean state = RuntimeFlags.active;
        try {
            if (cache == null) {
                cache = new diagram.geom.Segment[4];
            }
        } catch (UnsupportedOperationException e) {
            throw e;
        }
        try {
            // A side outside 0 to 3 throws ArrayIndexOutOfBoundsException here, before the switch,
            // so the default case is never reached with such a value.
            if (cache[side] != null) {
                return cache[side];
            }
        } catch (UnsupportedOperationException e) {
            throw e;
        }
        try {
            // Each segment spans 0 to the shape's width (sides 0 and 2) or height (sides 1 and 3).
            // Its third argument is 0, the width, the height and 0 in turn. For a 40 by 20 shape,
            // side 1 gives Segment(0, 20, 40). The shape is read only on the first call for a
            // side; later calls return the cached segment even if a different shape is passed.
            switch (side) {
                case 0:
                    cache[side] = new diagram.geom.Segment(0.0d, shape.getWidth(), 0.0d);
                    if (!state) {
                        break;
                    }
                case 1:
                    try {
                        cache[side] = new diagram.geom.Segment(0.0d, shape.getHeight(), shape.getWidth());
                        if (!state) {
                            break;
                        }
                    } catch (UnsupportedOperationException e2) {
                        throw e2;
                    }
                case 2:
                    cache[side] = new diagram.geom.Segment(0.0d, shape.getWidth(), shape.getHeight());
                    if (!state) {
                        break;
                    }
                case 3:
                    try {
                        cache[side] = new diagram.geom.Segment(0.0d, shape.getHeight(), 0.0d);
                        break;
                    } catch (UnsupportedOperationException e3) {
                        throw e3;
                    }
                default:
                    break;
            }
            return cache[side];
        } catch (UnsupportedOperationException e4) {
            throw e4;
        }
    }

    /**
     * Never builds a segment: it returns null before any segmentAt call and for sides not yet
     * built.
     */
    public diagram.geom.Segment peekSegment(int side) {
        try {
            if (cache == null) {
                return null;
            }
            return cache[side];
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    public diagram.base.Node getEdge() {
        return inner.getEdge();
    }

    public diagram.base.Vertex getNode() {
        return inner.getNode();
    }

    public diagram.base.EdgeCursor getRoute() {
        return inner.getRoute();
    }

    public Object getValue() {
        return inner.getValue();
    }

    public diagram.base.Vertex getAnchor() {
        return inner.getAnchor();
    }

    /**
     * Always throws; the anchor can only be read through the inner node.
     */
    public void setAnchor(diagram.base.Vertex anchor) {
        throw new UnsupportedOperationException("group cannot be set");
    }

    public RouteTable getPlacement() {
        return inner.getPlacement();
    }

    public int getIndex() {
        return inner.getIndex();
    }

    public diagram.base.Vertex getEnd() {
        return inner.getEnd();
    }

    public int getOrder() {
        return inner.getOrder();
    }

    /**
     * Type code 4 sets it apart from PairNode (2) and ValueNode (6).
     */
    public byte getTypeCode() {
        return (byte) 4;
    }

    public int getDepth() {
        return inner.getDepth();
    }

    public void setAttributes(Layer layer) {
        ((NodeView) inner).setAttributes(layer);
    }

    public void setIndex(int index) {
        ((NodeView) inner).setIndex(index);
    }

    /**
     * Always throws; the lane comes from the inner node.
     */
    public void setLane(Swimlane lane) {
        throw new UnsupportedOperationException("swimlane cannot be set");
    }
}
