/*
 * An axis-parallel rectangle given by corner, width and height, with closed containment and
 * overlap tests and value equality.
 */
package app.geom;

/** An axis-parallel rectangle; its border belongs to it. */
public class Port {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public Port(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public boolean contains(double px, double py) {
    // Borders count: for (0,0,10,10), the point (10,5) is inside.
    return px >= x && px <= x + width && py >= y && py <= y + height;
  }

  public boolean contains(Point p) {
    return contains(p.x, p.y);
  }

  public boolean intersects(Port o) {
    // Touching counts as intersecting: (0,0,10,10) and (10,0,5,5) share the line x = 10 and
    // intersect.
    return o.x <= x + width && x <= o.x + o.width && o.y <= y + height && y <= o.y + o.height;
  }

  public boolean equals(Object o) {
    if (!(o instanceof Port)) {
      return false;
    }
    Port p = (Port) o;
    // Exact double comparison, so -0.0 and 0.0 match here.
    return p.x == x && p.y == y && p.width == width && p.height == height;
  }

  public int hashCode() {
    // Adding 0.0 maps -0.0 to 0.0, which keeps the hash equal for rectangles that equals matches.
    return Double.hashCode(x + 0.0) ^ Double.hashCode(y + 0.0) * 7 ^ Double.hashCode(width + 0.0) * 31 ^ Double.hashCode(height + 0.0) * 131;
  }

  public String toString() {
    return "(" + x + "," + y + "," + width + "," + height + ")";
  }
}
