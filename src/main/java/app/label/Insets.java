/*
 * Per-side free space with a left, top, right, bottom constructor over NodeInsets.
 */
package app.label;

import app.layout.NodeInsets;

/** Space kept free around a node, per side. */
public class Insets extends NodeInsets {
  /** The key of the vertex-to-Insets map. */
  public static final Object DATA_KEY = "Insets.DATA_KEY";

  public static final Insets EMPTY = new Insets(0, 0, 0, 0);

  public Insets(double left, double top, double right, double bottom) {
    // NodeInsets takes top, left, bottom, right, so the arguments are reordered here.
    super(top, left, bottom, right);
  }
}
