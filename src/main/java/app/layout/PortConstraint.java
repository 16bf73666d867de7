/*
 * Immutable pair of a side code and a strength flag.
 */
package app.layout;

/**
 * Where an edge end must meet its vertex: a side (1 north, 2 south, 4 east, 8 west, or 0 for any
 * side); a strong constraint also keeps the current port location.
 */
public final class PortConstraint {
  private final int side;
  private final boolean strong;

  public PortConstraint(int side, boolean strong) {
    this.side = side;
    this.strong = strong;
  }

  public int getSide() {
    return side;
  }

  /**
   * Only side 0 counts as any side.
   */
  public boolean isAtAnySide() {
    return side == 0;
  }

  public boolean isStrong() {
    return strong;
  }
}
