package app.label.grid;

/** A row of the partition grid, spanning the x-extent from its position. */
public class RowBox extends GridBox {
  public RowBox(double position, double size) {
    super(position, size);
  }
}
