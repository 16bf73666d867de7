package app.label;

/** Space kept free around a node, per side. */
public class Insets {
  /** The key of the vertex-to-Insets map. */
  public static final Object DATA_KEY = "Insets.DATA_KEY";

  public static final Insets EMPTY = new Insets(0, 0, 0, 0);

  public final double left;
  public final double top;
  public final double right;
  public final double bottom;

  public Insets(double left, double top, double right, double bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
