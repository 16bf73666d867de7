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
    double wx = -g.upY * g.width;
    double wy = g.upX * g.width;
    return new Point[] {g.anchor, new Point(ax + hx, ay + hy), new Point(ax + hx + wx, ay + hy + wy), new Point(ax + wx, ay + wy)};
  }

  /** The smallest axis-parallel box holding the corners. */
  public Port getBounds() {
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

  public boolean equals(Object o) {
    if (!(o instanceof Geometry)) {
      return false;
    }
    Geometry g = (Geometry) o;
    return g.anchor.equals(anchor) && g.width == width && g.height == height && g.upX == upX && g.upY == upY;
  }

  public int hashCode() {
    return anchor.hashCode() * 31 + Double.hashCode(width) * 7 + Double.hashCode(height);
  }
}
