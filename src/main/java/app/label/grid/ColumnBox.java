/*
 * Names the column kind of grid strip, keeping its position and size in GridBox.
 */
package app.label.grid;

/** A column of the partition grid, spanning the y-extent from its position. */
public class ColumnBox extends GridBox {
  public ColumnBox(double position, double size) {
    super(position, size);
  }
}
