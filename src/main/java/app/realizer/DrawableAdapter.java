package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Exposes a Paintable as a DrawableLayer. Both paint methods draw the same way, and the bounds come
 * straight from the wrapped drawable.
 */
class DrawableAdapter implements DrawableLayer {
    private final Paintable drawable;

    DrawableAdapter(Paintable drawable) {
        this.drawable = drawable;
    }

    public void paintDrawable(Graphics2D graphics) {
        this.drawable.paint(graphics);
    }

    public void paint(Graphics2D graphics) {
        this.drawable.paint(graphics);
    }

    public Rectangle getBounds() {
        return this.drawable.getBounds();
    }
}
