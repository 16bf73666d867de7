/*
 * Adds an up vector, kept exactly as given, to a Size; LabelBox fills it from a Geometry, whose up
 * vector is already unit length.
 */
package app.geom;

/** The extent and direction of a label box: its size and up vector. */
public class Orientation extends Size {
  private final double upX;
  private final double upY;

  public Orientation(double width, double height, double upX, double upY) {
    super(width, height);
    this.upX = upX;
    this.upY = upY;
  }

  public double getUpX() {
    return upX;
  }

  public double getUpY() {
    return upY;
  }
}
