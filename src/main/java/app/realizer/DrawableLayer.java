/*
 * Extends Paintable with a second paint method for the layer's content alone.
 */
package app.realizer;

import java.awt.Graphics2D;

/** A paintable layer whose content can also be painted on its own. */
public interface DrawableLayer extends Paintable {
  void paintDrawable(Graphics2D g);
}
