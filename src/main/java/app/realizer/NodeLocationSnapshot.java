package app.realizer;

import app.base.Positioned;

/**
 * A snapshot of a <code>NodeRealizer</code>'s location
 * that was taken at construction time.
 */
final class NodeLocationSnapshot implements Positioned, Restorable {

  private final double x;
  private final double y;
  private final NodeRealizer node;
  private final GraphEditorHost host;

  NodeLocationSnapshot(GraphEditorHost host, NodeRealizer node) {
    this.host = host;
    // Coordinates are captured once, so later moves of the node do not change getX or getY.
    x = node.getX();
    y = node.getY();
    this.node = node;
  }

  /**
   * Returns the x-coordinate that was recorded at construction time.
   */
  public double getX() {
    return x;
  }

  /**
   * Returns the y-coordinate that was recorded at construction time.
   */
  public double getY() {
    return y;
  }

  public void clearAndHide() {
    // Moves the node to the origin and marks it dirty. restoreLocation puts back the recorded
    // position.
    node.setLocation(0, 0);
    node.setDirty(true);
  }

  public void restoreLocation() {
    node.setLocation(x,y);
  }
}
