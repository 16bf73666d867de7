/*
 * A forward-only walk over a path's segments, one Segment per step.
 */
package app.geom;

/** Walks the segments of a path. */
public interface PointCursor {
  boolean ok();

  void next();

  Segment current();
}
