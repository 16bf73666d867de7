/*
 * Keeps vertex boxes and edge geometry in maps keyed by vertex and edge, filling a missing box
 * with zeros and missing ports with the centre on first access. Ports are stored as offsets from
 * the end vertices' centres while bends are absolute, so moving a vertex carries its ports along
 * but leaves bends in place. getPoints and setPoints convert between the two forms with the
 * current boxes, so boxes must be sized and placed before an edge's points are set or read.
 */
package app.layout;

import app.geom.Point;
import app.geom.Port;
import app.graph.EdgeChain;
import app.graph.Node;
import app.graph.NodeGraph;
import app.graph.NodeMap;
import app.graph.Vertex;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph with geometry: a box per vertex, and per edge its port offsets from the end vertices'
 * centres and its bends. Data maps are registered by key.
 */
public class LayoutGraph extends NodeGraph {
  /**
   * Each box is [x, y, width, height] with x and y the upper left corner; the setters change the
   * array in place.
   */
  private final Map<Vertex, double[]> boxes = new HashMap<>();
  private final Map<Node, Point[]> ports = new HashMap<>();
  private final Map<Node, List<Point>> bends = new HashMap<>();
  private final Map<Object, NodeMap> data = new HashMap<>();
  private final Map<Node, EdgeLabelLayout[]> labels = new HashMap<>();

  /**
   * Creates and stores a zero box on first access, so even a read registers the vertex.
   */
  private double[] box(Vertex v) {
    return boxes.computeIfAbsent(v, k -> new double[4]);
  }

  public Port getBounds(Vertex v) {
    // Returns a new Port each time, a snapshot that does not follow later moves.
    double[] b = box(v);
    return new Port(b[0], b[1], b[2], b[3]);
  }

  public void setSize(Vertex v, double width, double height) {
    double[] b = box(v);
    b[2] = width;
    b[3] = height;
  }

  /** Moves the vertex so its upper left corner lies at the point. */
  public void setLocation(Vertex v, Point topLeft) {
    double[] b = box(v);
    b[0] = topLeft.x;
    b[1] = topLeft.y;
  }

  /**
   * Uses the current size, so call setSize first: with a zero size the centre becomes the corner.
   * Size (40,30) and centre (30,35) give corner (10,20).
   */
  public void setCenter(Vertex v, double x, double y) {
    double[] b = box(v);
    b[0] = x - b[2] / 2;
    b[1] = y - b[3] / 2;
  }

  private Point[] ports(Node e) {
    // Both ports default to the origin offset, the vertex centre; as with box, a read stores the
    // entry.
    return ports.computeIfAbsent(e, k -> new Point[] {Point.ORIGIN, Point.ORIGIN});
  }

  /** The source port as an offset from the source vertex's centre. */
  public Point getSourcePortLocation(Node e) {
    return ports(e)[0];
  }

  /** The target port as an offset from the target vertex's centre. */
  public Point getTargetPortLocation(Node e) {
    return ports(e)[1];
  }

  /** The edge's points in absolute coordinates: source port, bends, target port. */
  public EdgeChain getPoints(Node e) {
    EdgeChain chain = new EdgeChain();
    chain.add(absolute(e.source(), getSourcePortLocation(e)));
    for (Point p : bends.getOrDefault(e, List.of())) {
      chain.add(p);
    }
    chain.add(absolute(e.target(), getTargetPortLocation(e)));
    return chain;
  }

  /** Sets the edge's points: the first and last become the ports, the others the bends. */
  public void setPoints(Node e, EdgeChain points) {
    List<Point> list = new ArrayList<>();
    for (Object p : points) {
      list.add((Point) p);
    }
    // Needs at least two points; fewer makes remove throw IndexOutOfBoundsException. Ends become
    // offsets from the current boxes: box (10,20,40,30) and source point (50,35) give offset
    // (20,0).
    ports(e)[0] = relative(e.source(), list.remove(0));
    ports(e)[1] = relative(e.target(), list.remove(list.size() - 1));
    // The middle points left in the list replace any earlier bends.
    bends.put(e, list);
  }

  private Point absolute(Vertex v, Point offset) {
    double[] b = box(v);
    // Centre plus offset: with box (10,20,40,30), offset (20,0) gives (50,35).
    return new Point(b[0] + b[2] / 2 + offset.x, b[1] + b[3] / 2 + offset.y);
  }

  private Point relative(Vertex v, Point p) {
    double[] b = box(v);
    return new Point(p.x - b[0] - b[2] / 2, p.y - b[1] - b[3] / 2);
  }

  public NodeLayout getNodeLayout(Vertex v) {
    return new NodeLayout(this, v);
  }

  public EdgeLayout getEdgeLayout(Node e) {
    return new EdgeLayout(this, e);
  }

  /** The edge's labels; none when they were never set. */
  public EdgeLabelLayout[] getLabelLayouts(Node e) {
    // A fresh empty array when unset, so callers never get null.
    return labels.getOrDefault(e, new EdgeLabelLayout[0]);
  }

  public void setLabelLayouts(Node e, EdgeLabelLayout... layouts) {
    // Stores the array itself, so later changes the caller makes to it show through.
    labels.put(e, layouts);
  }

  /** The data map registered under the key, or null. */
  public NodeMap getDataProvider(Object key) {
    return data.get(key);
  }

  public void putData(Object key, NodeMap map) {
    // Replaces any map registered earlier under the same key.
    data.put(key, map);
  }

  public void removeData(Object key) {
    data.remove(key);
  }
}
