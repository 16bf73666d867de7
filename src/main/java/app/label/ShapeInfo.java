/*
 * Wraps an edge's Polyline, as built by LayoutGraph.getShapeInfo, so label models can read the
 * path's segments.
 */
package app.label;

import app.geom.Polyline;

/** The shape of an edge as the label models see it: its path. */
public class ShapeInfo {
  private final Polyline path;

  public ShapeInfo(Polyline path) {
    this.path = path;
  }

  public Polyline getPath() {
    return path;
  }
}
