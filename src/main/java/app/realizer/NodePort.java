/*
 * A port attached to its owning node realizer, with its own selection flag. Painting and hit
 * testing go to the painter and hit tester of its PortConfiguration. That configuration starts as
 * the default of a registry shared by all ports. The static accessors let package classes read the
 * owner and the selection.
 */
package app.realizer;

import java.awt.Graphics2D;

/**
 * A port of a node realizer. It is painted and hit-tested through its port configuration, taken
 * from the one PortConfigurationRegistry this class holds.
 */
public class NodePort {
  /**
   * Shared by every port and created when the class is loaded.
   */
  private static final PortConfigurationRegistry registry = new PortConfigurationRegistry(null);

  /**
   * Package-visible, so package classes can bind another configuration to this port.
   */
  PortConfiguration portConfiguration = registry.getDefaultConfiguration();
  private final NodeRealizer owner;
  private boolean selected;

  public NodePort(NodeRealizer owner) {
    this.owner = owner;
  }

  public static PortConfigurationRegistry getConfigurationRegistry() {
    return registry;
  }

  static Object ownerOf(NodePort port) {
    return port.owner;
  }

  /** Whether the port is drawn selected in gfx. */
  static boolean isSelectedIn(NodePort port, Graphics2D gfx) {
    return port.selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /** False when the configuration binds no hit tester. */
  public boolean contains(double x, double y) {
    HitTester tester = portConfiguration.hitTester;
    // With a tester bound, the answer is the tester's alone.
    return tester != null && tester.contains(this, x, y);
  }

  /** Paints nothing when the configuration binds no painter. */
  public void paint(Graphics2D gfx) {
    if (portConfiguration.portPainter != null) {
      portConfiguration.portPainter.paint(this, gfx);
    }
  }
}
