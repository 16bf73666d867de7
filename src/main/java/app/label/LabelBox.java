/*
 * Holds a label's current Geometry, which can be replaced at any time, and derives the box's size
 * and up vector from it.
 */
package app.label;

import app.geom.Geometry;
import app.geom.Orientation;

/** The box of a label, where it currently stands. */
public class LabelBox {
  private Geometry geometry;

  public LabelBox(Geometry geometry) {
    this.geometry = geometry;
  }

  /** The box's extent and direction, which a label model keeps wherever it puts the box. */
  public Orientation getOrientation() {
    // Built anew from the geometry on each call, so it reflects the latest setGeometry; the anchor
    // is left out.
    return new Orientation(geometry.getWidth(), geometry.getHeight(), geometry.getUpX(), geometry.getUpY());
  }

  public void setGeometry(Geometry geometry) {
    this.geometry = geometry;
  }
}
