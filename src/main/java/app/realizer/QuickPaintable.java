/*
 * Adds a simplified paintQuick alongside the full paint method.
 */
package app.realizer;

import java.awt.Graphics2D;

/** A paintable that also has a fast, simplified way to paint itself. */
public interface QuickPaintable extends Paintable {
  void paintQuick(Graphics2D g);
}
