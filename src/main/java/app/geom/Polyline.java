/*
 * A path held as a point array whose segments are built on demand, by index or through a cursor.
 */
package app.geom;

/** A path through a sequence of points. */
public class Polyline {
  private final Point[] points;

  public Polyline(Point... points) {
    // Keeps the array it is given, so later changes to that array change the path.
    this.points = points;
  }

  public int pointCount() {
    return points.length;
  }

  public int segmentCount() {
    return points.length - 1;
  }

  public Segment getSegment(int index) {
    return new Segment(points[index], points[index + 1]);
  }

  public PointCursor segments() {
    return new PointCursor() {
      private int index;

      public boolean ok() {
        // With no points, segmentCount is -1, so the cursor is empty instead of failing.
        return index < segmentCount();
      }

      public void next() {
        index++;
      }

      public Segment current() {
        return getSegment(index);
      }
    };
  }
}
