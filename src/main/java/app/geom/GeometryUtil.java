/*
 * Static tests for segment crossing and point-to-segment distance on bare doubles; the crossing
 * test rests on the cross-product sign that side computes.
 */
package app.geom;

/** Plane geometry on raw coordinates. */
public final class GeometryUtil {
  private GeometryUtil() {
  }

  /**
   * Whether segment (x1,y1)-(x2,y2) crosses or touches segment (x3,y3)-(x4,y4). Collinear segments
   * do not count, however they lie.
   */
  public static boolean segmentsIntersect(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
    double d1 = side(x3, y3, x4, y4, x1, y1);
    double d2 = side(x3, y3, x4, y4, x2, y2);
    double d3 = side(x1, y1, x2, y2, x3, y3);
    double d4 = side(x1, y1, x2, y2, x4, y4);
    // When both ends of one segment lie on the other's line, the segments are collinear, and that
    // is ruled out before the sign test.
    if (d1 == 0 && d2 == 0 || d3 == 0 && d4 == 0) {
      return false;
    }
    // Opposite or zero signs on both sides mean each segment's ends straddle or touch the other's
    // line. For (0,0)-(2,2) against (0,2)-(2,0), d1=-4 and d2=4.
    return d1 * d2 <= 0 && d3 * d4 <= 0;
  }

  /** The distance from point (px,py) to the segment (ax,ay)-(bx,by). */
  public static double pointSegmentDistance(double px, double py, double ax, double ay, double bx, double by) {
    double dx = bx - ax;
    double dy = by - ay;
    double len2 = dx * dx + dy * dy;
    // Projects p onto the line and clamps to the segment; a zero-length segment measures to a. For
    // p=(1,1) and (0,0)-(2,0), t is 0.5 and the distance is 1.
    double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / len2));
    return Math.hypot(px - ax - t * dx, py - ay - t * dy);
  }

  private static double side(double ax, double ay, double bx, double by, double px, double py) {
    return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
  }
}
