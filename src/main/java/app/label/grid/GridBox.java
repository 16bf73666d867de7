/*
 * Serves as the base of RowBox and ColumnBox. Position and size are fixed at construction, while
 * the stored pair is a separate mutable copy that reads zero until it is set.
 */
package app.label.grid;

/** A strip of the partition grid: where it starts, how far it spans, and the stored copy of both. */
abstract class GridBox {
  private final double position;
  private final double size;
  /**
   * The stored values are set independently, and nothing here keeps them in step with position and
   * size.
   */
  private double storedPosition;
  private double storedSize;

  GridBox(double position, double size) {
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

  public void setStoredPosition(double storedPosition) {
    this.storedPosition = storedPosition;
  }

  public double getStoredSize() {
    return storedSize;
  }

  public void setStoredSize(double storedSize) {
    this.storedSize = storedSize;
  }
}
