package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * {@link QuickPaintable} that paints a {@link GraphLayer} with its printing flag set.
 */
final class BoundsPainter implements QuickPaintable {
  private final GraphLayer target;
  private final Rectangle bounds;

  BoundsPainter(GraphLayer target) {
    this.target = target;
    bounds = new Rectangle();
  }

  public void paintQuick(Graphics2D gfx) {
    // nothing is painted in quick mode
  }

  public void paint(Graphics2D gfx) {
    boolean printing = target.isPrinting();
    // Printing is forced on just for this paint, then the caller's previous flag is restored.
    target.setPrinting(true);
    target.paint(gfx);
    target.setPrinting(printing);
  }

  public Rectangle getBounds() {
    // Resets the reused rectangle to size -1 before computeBounds fills it; every call returns the
    // same instance.
    bounds.width = -1;
    bounds.height = -1;
    target.computeBounds(bounds);
    return bounds;
  }
}
