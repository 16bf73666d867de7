/*
 * Pairs painting into a Graphics2D with a bounding Rectangle.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something a view paints in world coordinates. */
public interface Paintable {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
