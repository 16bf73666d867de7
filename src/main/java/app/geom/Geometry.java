/*
 * Models a rotated rectangle by anchor, width, height and a unit up vector, and tests it against
 * points, segments and axis-parallel rectangles. Every test works in the box's own frame or on
 * projection axes. local turns a point into width and up coordinates, clips tests a segment
 * against an axis-parallel rectangle in the Liang–Barsky way, and overlapOn makes one
 * separating-axis projection. corners feeds both getBounds and intersectsBox. Only the anchor can
 * change after construction.
 */
package app.geom;

/**
 * An oriented label box: its anchor is the lower left corner, the up vector points from there to
 * the upper left corner, and the width runs perpendicular to it. Up (0,-1) is an upright box.
 */
public class Geometry {
  private Point anchor;
  private final double width;
  private final double height;
  private final double upX;
  private final double upY;

  /**
   * The up vector is scaled to length 1, so it must not be zero; width and height are stored as
   * given.
   */
  public Geometry(double anchorX, double anchorY, double width, double height, double upX, double upY) {
    double len = Math.hypot(upX, upY);
    this.anchor = new Point(anchorX, anchorY);
    this.width = width;
    this.height = height;
    this.upX = upX / len;
    this.upY = upY / len;
  }

  public Point getAnchor() {
    return anchor;
  }

  public void setAnchor(Point anchor) {
    this.anchor = anchor;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public Size getSize() {
    return new Size(width, height);
  }

  public double getUpX() {
    return upX;
  }

  public double getUpY() {
    return upY;
  }

  /** The four corners in ring order: anchor, upper left, upper right, lower right. */
  public static Point[] corners(Geometry g) {
    double ax = g.anchor.x;
    double ay = g.anchor.y;
    double hx = g.upX * g.height;
    double hy = g.upY * g.height;
    // The width direction is the up vector turned a quarter: (-upY, upX). For up (0,-1) it is
    // (1,0), so an upright box anchored at (10,20), 4 wide and 2 high, has corners (10,20),
    // (10,18), (14,18), (14,20).
    double wx = -g.upY * g.width;
    double wy = g.upX * g.width;
    return new Point[] {g.anchor, new Point(ax + hx, ay + hy), new Point(ax + hx + wx, ay + hy + wy), new Point(ax + wx, ay + wy)};
  }

  /** The smallest axis-parallel box holding the corners. */
  public Port getBounds() {
    // For that upright box this gives (10,18,4,2); a turned box gives a larger rectangle than its
    // own area.
    Point[] c = corners(this);
    double minX = c[0].x;
    double minY = c[0].y;
    double maxX = minX;
    double maxY = minY;
    for (Point p : c) {
      minX = Math.min(minX, p.x);
      minY = Math.min(minY, p.y);
      maxX = Math.max(maxX, p.x);
      maxY = Math.max(maxY, p.y);
    }
    return new Port(minX, minY, maxX - minX, maxY - minY);
  }

  /** Whether the point lies in the box grown by the margin on every side, borders included. */
  public static boolean containsPoint(Geometry g, Point p, double margin) {
    double[] l = local(g, p);
    // Growing the box means testing against [-margin, width+margin] by [-margin, height+margin] in
    // local coordinates.
    return l[0] >= -margin && l[0] <= g.width + margin && l[1] >= -margin && l[1] <= g.height + margin;
  }

  /**
   * Whether the segment meets the box grown by the margin on every side, borders included. A
   * negative margin shrinks the box, so that merely touching it does not count.
   */
  public static boolean intersectsSegment(Geometry g, Segment s, double margin) {
    double[] a = local(g, s.getStart());
    double[] b = local(g, s.getEnd());
    // A negative margin larger than half the width or height leaves an empty range, which clips
    // reports as no hit.
    return clips(a[0], a[1], b[0], b[1], -margin, -margin, g.width + margin, g.height + margin);
  }

  /** Whether the box grown by the margin on every side meets the rectangle, borders included. */
  public static boolean intersectsBox(Geometry g, Port box, double margin) {
    double wx = -g.upY;
    double wy = g.upX;
    // Moves the anchor back by the margin along both the width and up directions, so the grown box
    // stays centred on the old one.
    Point[] a = corners(new Geometry(g.anchor.x - margin * (wx + g.upX), g.anchor.y - margin * (wy + g.upY), g.width + 2 * margin,
        g.height + 2 * margin, g.upX, g.upY));
    // Expresses the rectangle as an upright Geometry anchored at its lower left corner, (x, y +
    // height), so both shapes yield corners the same way.
    Point[] b = corners(new Geometry(box.getX(), box.getY() + box.getHeight(), box.getWidth(), box.getHeight(), 0, -1));
    // Two rectangles are disjoint only if some edge direction separates them, so the two axis
    // directions and the box's own two directions settle it; the axes need not have unit length.
    return overlapOn(a, b, 1, 0) && overlapOn(a, b, 0, 1) && overlapOn(a, b, wx, wy) && overlapOn(a, b, g.upX, g.upY);
  }

  /** Whether the segment meets the rectangle widened by the given amount on every side. */
  public static boolean intersects(Port box, Segment s, double widen) {
    return clips(s.getStart().x, s.getStart().y, s.getEnd().x, s.getEnd().y, box.getX() - widen, box.getY() - widen,
        box.getX() + box.getWidth() + widen, box.getY() + box.getHeight() + widen);
  }

  /** The point's coordinates along the box's width and up directions, from the anchor. */
  private static double[] local(Geometry g, Point p) {
    double dx = p.x - g.anchor.x;
    double dy = p.y - g.anchor.y;
    // Dot products with the unit width vector (-upY, upX) and the unit up vector. For the upright
    // box at (10,20), the point (12,19) gives dx=2 and dy=-1, and so (2,1), inside a 4 by 2 box.
    return new double[] {-g.upY * dx + g.upX * dy, g.upX * dx + g.upY * dy};
  }

  /** Whether the segment (x0,y0)-(x1,y1) meets the closed axis-parallel rectangle. */
  private static boolean clips(double x0, double y0, double x1, double y1, double minX, double minY, double maxX, double maxY) {
    // An inverted range, such as a shrinking margin can produce, holds nothing.
    if (minX > maxX || minY > maxY) {
      return false;
    }
    // p holds the segment's direction toward each of the four borders and q the start point's
    // distance inside each one; t0 and t1 narrow the part of [0,1] that lies inside. For
    // (0,5)-(10,5) against [2,8] by [0,10], t0 becomes 0.2 and t1 becomes 0.8, so it is a hit.
    double[] p = {x0 - x1, x1 - x0, y0 - y1, y1 - y0};
    double[] q = {x0 - minX, maxX - x0, y0 - minY, maxY - y0};
    double t0 = 0;
    double t1 = 1;
    for (int i = 0; i < 4; i++) {
      // Parallel to this border: the segment lies wholly outside if its start does, and otherwise
      // this border limits nothing.
      if (p[i] == 0) {
        if (q[i] < 0) {
          return false;
        }
      } else if (p[i] < 0) {
        t0 = Math.max(t0, q[i] / p[i]);
      } else {
        t1 = Math.min(t1, q[i] / p[i]);
      }
    }
    return t0 <= t1;
  }

  /** Whether the two point sets overlap when projected on the axis. */
  private static boolean overlapOn(Point[] a, Point[] b, double ax, double ay) {
    double minA = Double.MAX_VALUE;
    double maxA = -Double.MAX_VALUE;
    double minB = Double.MAX_VALUE;
    double maxB = -Double.MAX_VALUE;
    for (int i = 0; i < 4; i++) {
      double pa = a[i].x * ax + a[i].y * ay;
      double pb = b[i].x * ax + b[i].y * ay;
      minA = Math.min(minA, pa);
      maxA = Math.max(maxA, pa);
      minB = Math.min(minB, pb);
      maxB = Math.max(maxB, pb);
    }
    // Closed ranges, so shapes that only touch count as overlapping.
    return minA <= maxB && minB <= maxA;
  }

  public boolean equals(Object o) {
    if (!(o instanceof Geometry)) {
      return false;
    }
    Geometry g = (Geometry) o;
    // Compares with ==, so -0.0 equals 0.0 and a NaN field never matches.
    return g.anchor.equals(anchor) && g.width == width && g.height == height && g.upX == upX && g.upY == upY;
  }

  public int hashCode() {
    // Leaves out the up vector; equal boxes still hash equal, since equals checks it anyway.
    return anchor.hashCode() * 31 + Double.hashCode(width) * 7 + Double.hashCode(height);
  }
}
