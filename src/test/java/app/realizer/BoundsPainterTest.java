/*
 * Checks that a DrawableAdapter wrapping a BoundsPainter reports the bounds of its layer's graph,
 * and that painting through the adapter differs from painting the layer directly. On an empty
 * graph the reported width is -1.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class BoundsPainterTest {
  @Test
  public void paintsLayerInPrintModeAndReportsItsBounds() {
    Graph2D g = new Graph2D();
    GraphLayer layer = new GraphLayer(g);
    DrawableAdapter adapter = new DrawableAdapter(new BoundsPainter(layer));
    assertEquals(-1, adapter.getBounds().width);
    NodeRealizer r = new NodeRealizer();
    r.setFrame(10, 10, 30, 30);
    r.setSelected(true);
    g.createNode(r);
    g.createNode();
    // The union reaches from 0,0 to the framed node's far corner at 10 + 30 = 40 on both axes.
    assertEquals(new Rectangle(0, 0, 40, 40), adapter.getBounds());

    BufferedImage img = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
    adapter.paintDrawable(img.createGraphics());
    // Pixel 42,20 lies 2 pixels right of the selected node's edge at x 40, and adapter painting
    // leaves it transparent and the layer's printing flag false; painting the layer itself turns
    // that pixel blue.
    assertEquals(0, img.getRGB(42, 20));
    assertFalse(layer.isPrinting());
    layer.paint(img.createGraphics());
    assertEquals(Color.BLUE.getRGB(), img.getRGB(42, 20));
  }
}
