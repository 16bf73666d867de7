/*
 * An immutable plane point with public final coordinates, value equality and a text form of (x,y).
 */
package app.geom;

/** An immutable point in the plane; 0.0 and -0.0 are the same coordinate. */
public final class Point {
  public static final Point ORIGIN = new Point();

  public final double x;
  public final double y;

  public Point() {
    this(0, 0);
  }

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double distanceTo(double px, double py) {
    return Math.hypot(px - x, py - y);
  }

  public static double distance(Point a, Point b) {
    return a.distanceTo(b.x, b.y);
  }

  public boolean equals(Object o) {
    // Compares with ==, so 0.0 and -0.0 match and NaN coordinates never do.
    return o instanceof Point && ((Point) o).x == x && ((Point) o).y == y;
  }

  public int hashCode() {
    // Adding 0.0 turns -0.0 into 0.0, so points that equals treats as equal also hash equal.
    return Double.hashCode(x + 0.0) * 31 + Double.hashCode(y + 0.0);
  }

  public String toString() {
    return "(" + x + "," + y + ")";
  }
}
