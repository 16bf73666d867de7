/*
 * Keeps vertices and edges in two insertion-ordered lists. Port offsets are held in two maps keyed
 * by edge identity, since Node does not override equals. Each vertex is handed the node list
 * itself, so its index() follows its current position there. The ElementFactory methods add to
 * these same lists, so junctions and split edges become ordinary members of the graph.
 */
package diagram.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The graph a layout works on, with the port offset at each edge end, measured from the end
 * vertex's centre ((0,0) until set). It is also the factory that adds junctions and split edges
 * to itself.
 */
class LayoutGraph implements ElementFactory {
    private final ArrayList nodes = new ArrayList();
    private final ArrayList edges = new ArrayList();
    private final HashMap sourcePoints = new HashMap();
    private final HashMap targetPoints = new HashMap();

    diagram.base.Vertex createNode() {
        diagram.base.Vertex v = new diagram.base.Vertex(nodes);
        nodes.add(v);
        return v;
    }

    diagram.base.Node createEdge(diagram.base.Vertex source, diagram.base.Vertex target) {
        diagram.base.Node e = new diagram.base.Node(source, target);
        edges.add(e);
        return e;
    }

    /**
     * Delegates to createNode(), so the new vertex is appended like any other.
     */
    public diagram.base.Vertex createNode(Layer layer, Object owner) {
        return createNode();
    }

    public diagram.base.Node createEdge(diagram.base.Vertex source, diagram.base.Vertex target, diagram.base.Node original, boolean holdsOrigSource, boolean holdsOrigTarget) {
        return createEdge(source, target);
    }

    /**
     * Removes the vertex and every edge at it.
     */
    void removeNode(diagram.base.Vertex v) {
        nodes.remove(v);
        // Edges at v go too, so no remaining edge has an endpoint outside the graph; vertices
        // after v shift down one index.
        edges.removeIf(e -> ((diagram.base.Node) e).source() == v || ((diagram.base.Node) e).target() == v);
    }

    void removeEdge(diagram.base.Node edge) {
        edges.remove(edge);
    }

    boolean containsEdge(diagram.base.Node edge) {
        return edges.contains(edge);
    }

    /**
     * Appends, so a reinserted edge comes last in edges() whatever its old place was.
     */
    void reinsertEdge(diagram.base.Node edge) {
        edges.add(edge);
    }

    /**
     * A read-only view of the live list, so later additions and removals show through.
     */
    List nodes() {
        return Collections.unmodifiableList(nodes);
    }

    List edges() {
        return Collections.unmodifiableList(edges);
    }

    diagram.geom.Point getSourcePoint(diagram.base.Node edge) {
        return pointAt(sourcePoints, edge);
    }

    diagram.geom.Point getTargetPoint(diagram.base.Node edge) {
        return pointAt(targetPoints, edge);
    }

    void setSourcePoint(diagram.base.Node edge, diagram.geom.Point offset) {
        sourcePoints.put(edge, offset);
    }

    void setTargetPoint(diagram.base.Node edge, diagram.geom.Point offset) {
        targetPoints.put(edge, offset);
    }

    private static diagram.geom.Point pointAt(HashMap points, diagram.base.Node edge) {
        diagram.geom.Point p = (diagram.geom.Point) points.get(edge);
        // An unset end yields a new (0,0) that is not stored, so calling a setter is the only way
        // to record an offset.
        return p != null ? p : new diagram.geom.Point(0.0d, 0.0d);
    }
}
