/*
 * Extends the layout graph with per-edge EdgeSpec arrays and per-vertex PortSpec arrays kept in
 * hash maps. It also turns the graph's bounds and points into the NodeBox, ShapeInfo and Polyline
 * views that the label models read.
 */
package app.label;

import app.geom.Point;
import app.geom.Polyline;
import app.geom.Port;
import app.graph.Node;
import app.graph.Vertex;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The layout graph the label stages work on. */
public class LayoutGraph extends app.layout.LayoutGraph {
  private final Map<Node, EdgeSpec[]> edgeSpecs = new HashMap<>();
  private final Map<Vertex, PortSpec[]> portSpecs = new HashMap<>();

  public EdgeSpec[] getEdgeSpecs(Node e) {
    // An edge with no specs yields a new empty array, never null; setEdgeSpecs replaces earlier
    // specs rather than appending to them.
    return edgeSpecs.getOrDefault(e, new EdgeSpec[0]);
  }

  public void setEdgeSpecs(Node e, EdgeSpec... specs) {
    edgeSpecs.put(e, specs);
  }

  public PortSpec[] getPortSpecs(Vertex v) {
    return portSpecs.getOrDefault(v, new PortSpec[0]);
  }

  public void setPortSpecs(Vertex v, PortSpec... specs) {
    portSpecs.put(v, specs);
  }

  public NodeBox getNodeBox(Vertex v) {
    // Builds a fresh NodeBox from the four bounds values on each call, so changing the returned
    // box does not alter the graph's bounds.
    Port b = getBounds(v);
    return new NodeBox(b.getX(), b.getY(), b.getWidth(), b.getHeight());
  }

  public ShapeInfo getShapeInfo(Node e) {
    return new ShapeInfo(getPath(e));
  }

  /** The edge's path through its points, ports included. */
  public Polyline getPath(Node e) {
    List<Point> points = new ArrayList<>();
    for (Object p : getPoints(e)) {
      // Every element from getPoints is cast to Point; any other element throws
      // ClassCastException.
      points.add((Point) p);
    }
    return new Polyline(points.toArray(new Point[0]));
  }
}
