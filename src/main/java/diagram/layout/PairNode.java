/*
 * Layout node that carries a vertex and an edge, with type code 2.
 */
package diagram.layout;

class PairNode extends BasicLayoutNode implements NodeView {
    diagram.base.Vertex node;
    diagram.base.Node edge;

    PairNode(diagram.base.Vertex node, diagram.base.Node edge, Swimlane lane) {
        super(null, lane);
        this.node = node;
        this.edge = edge;
    }

    public byte getTypeCode() {
        return (byte) 2;
    }

    public diagram.base.Vertex getNode() {
        return node;
    }

    public diagram.base.Node getEdge() {
        return edge;
    }
}
