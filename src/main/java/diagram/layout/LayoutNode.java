/*
 * Read-only view of a layout node: its lane, group, edge, vertices, route, placement and ordering
 * numbers. NodeView adds the setters.
 */
package diagram.layout;

interface LayoutNode {
    Swimlane getLane();

    NodeGroup getParentGroup();

    diagram.base.Node getEdge();

    diagram.base.Vertex getNode();

    diagram.base.EdgeCursor getRoute();

    Object getValue();

    diagram.base.Vertex getAnchor();

    RouteTable getPlacement();

    int getIndex();

    diagram.base.Vertex getEnd();

    int getOrder();

    int getDepth();

    byte getTypeCode();
}
