package app.label.grid;

/** A row of the partition grid, spanning the x-extent from its position. */
public class RowBox {
  private final double position;
  private final double size;
  private double storedPosition;
  private double storedSize;

  public RowBox(double position, double size) {
    this.position = position;
    this.size = size;
  }

  public double getPosition() {
    return position;
  }

  public double getSize() {
    return size;
  }

  public double getStoredPosition() {
    return storedPosition;
  }

  public void setStoredPosition(double position) {
    storedPosition = position;
  }

  public double getStoredSize() {
    return storedSize;
  }

  public void setStoredSize(double size) {
    storedSize = size;
  }
}
