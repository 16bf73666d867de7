/*
 * An immutable plane direction, built from components or as the difference between two points.
 */
package app.geom;

/** A direction in the plane. */
public class Vector {
  private final double x;
  private final double y;

  public Vector(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /** The vector from one point to another. */
  public Vector(Point from, Point to) {
    this(to.x - from.x, to.y - from.y);
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  /** The counter-clockwise angle from a to b, in [0, 2π). */
  public static double angle(Vector a, Vector b) {
    // atan2 of the cross and dot products gives a value in (-π, π], and negative values are raised
    // by 2π. For a=(1,0) and b=(0,-1), -π/2 becomes 3π/2.
    double r = Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
    return r < 0 ? r + 2 * Math.PI : r;
  }
}
