/*
 * Base of layout nodes. It stores the fixed parent group and lane plus a settable path, layer and
 * index. It answers null or 0 to every vertex, edge, value, anchor, placement, end, order and
 * depth query until a subclass overrides it.
 */
package diagram.layout;

/**
 * Common state of layout nodes: parent group, lane, path, layer and index. It holds no vertex,
 * edge or value of its own; subclasses add them.
 */
abstract class BasicLayoutNode implements LayoutNode {
    private final NodeGroup parent;
    private final Swimlane lane;
    private diagram.base.EdgeCursor path;
    private Layer layer;
    /**
     * Starts at 0 until setIndex is called.
     */
    private int index;

    BasicLayoutNode(NodeGroup parent, Swimlane lane) {
        this.parent = parent;
        this.lane = lane;
    }

    public Swimlane getLane() {
        return lane;
    }

    public NodeGroup getParentGroup() {
        return parent;
    }

    public diagram.base.Node getEdge() {
        return null;
    }

    public diagram.base.Vertex getNode() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    /**
     * The node keeps one path; it serves every edge and is also its route.
     */
    public diagram.base.EdgeCursor getPath(diagram.base.Node edge) {
        // The edge argument plays no part: every edge gets the same stored path, null until
        // setPath runs.
        return path;
    }

    public void setPath(diagram.base.EdgeCursor path) {
        this.path = path;
    }

    public diagram.base.EdgeCursor getRoute() {
        return path;
    }

    public void setAttributes(Layer layer) {
        this.layer = layer;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public diagram.base.Vertex getAnchor() {
        return null;
    }

    public RouteTable getPlacement() {
        return null;
    }

    public diagram.base.Vertex getEnd() {
        return null;
    }

    public int getOrder() {
        return 0;
    }

    public int getDepth() {
        return 0;
    }
}
