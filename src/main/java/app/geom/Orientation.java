package app.geom;

/** The extent and direction of a label box: its width, height and up vector. */
public class Orientation {
  private final double width;
  private final double height;
  private final double upX;
  private final double upY;

  public Orientation(double width, double height, double upX, double upY) {
    this.width = width;
    this.height = height;
    this.upX = upX;
    this.upY = upY;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public double getUpX() {
    return upX;
  }

  public double getUpY() {
    return upY;
  }
}
