/*
 * Paints one NodePort into the given Graphics2D.
 */
package app.realizer;

import java.awt.Graphics2D;

/** Paints a port. */
public interface PortPainter {
  void paint(NodePort port, Graphics2D gfx);
}
