/*
 * Converts between a label's absolute geometry and a relative Point parameter. Edge labels are
 * measured from the start of the path's first segment, and node labels from the box's x and y. In
 * both cases place adds the offset to that origin and copies the width, height and up vector from
 * the orientation.
 */
package app.label;

import app.geom.Geometry;
import app.geom.Orientation;
import app.geom.Point;

/**
 * Places labels freely. The parameter is a Point: the anchor's offset from the edge's first path
 * point for an edge label, and from the node box's upper left corner for a node label.
 */
public class LabelModel {
  /**
   * Needs a path with at least one segment, and the parameter must be a Point or the cast throws
   * ClassCastException.
   */
  public Geometry getGeometry(Orientation o, ShapeInfo shape, NodeBox source, NodeBox target, Object parameter) {
    Point start = shape.getPath().getSegment(0).getStart();
    return place(o, start.getX(), start.getY(), (Point) parameter);
  }

  /**
   * Subtracts the path start from the anchor: anchor (50, 30) with start (20, 10) gives the
   * parameter (30, 20).
   */
  public Object createParameter(Geometry g, ShapeInfo shape, NodeBox source, NodeBox target) {
    Point start = shape.getPath().getSegment(0).getStart();
    return new Point(g.getAnchor().getX() - start.getX(), g.getAnchor().getY() - start.getY());
  }

  public Geometry getGeometry(Orientation o, NodeBox box, Object parameter) {
    return place(o, box.getX(), box.getY(), (Point) parameter);
  }

  private static Geometry place(Orientation o, double x, double y, Point offset) {
    return new Geometry(x + offset.getX(), y + offset.getY(), o.getWidth(), o.getHeight(), o.getUpX(), o.getUpY());
  }
}
