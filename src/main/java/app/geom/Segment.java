/*
 * A straight segment between two points, with length, direction, and tests against rectangles and
 * other segments.
 */
package app.geom;

/** A straight line between two points. */
public class Segment {
  private final Point start;
  private final Point end;

  public Segment(Point start, Point end) {
    this.start = start;
    this.end = end;
  }

  public Point getStart() {
    return start;
  }

  public Point getEnd() {
    return end;
  }

  public Vector toVector() {
    return new Vector(start, end);
  }

  public double length() {
    return Point.distance(start, end);
  }

  /** Whether the segment meets the rectangle, borders included. */
  public boolean intersects(Port box) {
    // A widen of 0 tests the exact closed rectangle.
    return Geometry.intersects(box, this, 0);
  }

  /** The point where the two segments meet, or null when they do not meet or are parallel. */
  public static Point intersection(Segment s, Segment t) {
    double rx = s.end.x - s.start.x;
    double ry = s.end.y - s.start.y;
    double qx = t.end.x - t.start.x;
    double qy = t.end.y - t.start.y;
    // d is the cross product of the two directions; zero means parallel, collinear overlaps
    // included, and that gives null.
    double d = rx * qy - ry * qx;
    if (d == 0) {
      return null;
    }
    double wx = t.start.x - s.start.x;
    double wy = t.start.y - s.start.y;
    // a and b are the positions of the crossing along s and along t, and both must lie in [0,1].
    // For (0,0)-(2,2) and (0,2)-(2,0), d=-8 and a=b=0.5, which gives (1,1).
    double a = (wx * qy - wy * qx) / d;
    double b = (wx * ry - wy * rx) / d;
    return a < 0 || a > 1 || b < 0 || b > 1 ? null : new Point(s.start.x + a * rx, s.start.y + a * ry);
  }
}
