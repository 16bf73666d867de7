/*
 * Tests that MagnifierMode moves its lens painter to the mouse position and paints a magnified
 * circular view. The 400×400 view is centered on world point 200,200, and a gray 20×20 node sits
 * at 90,90.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Collections;
import org.junit.Test;

public class MagnifierModeTest {
  @Test
  public void lensFollowsMouseAndPaintsMagnifiedCircle() {
    Graph2D g = new Graph2D();
    NodeRealizer r = new NodeRealizer();
    r.setFrame(90, 90, 20, 20);
    r.setFillColor(Color.GRAY);
    g.createNode(r);
    GraphCanvas view = new GraphCanvas();
    view.setGraph(g);
    view.setSize(400, 400);
    view.setCenter(200, 200);
    MagnifierMode mode = new MagnifierMode(view);
    mode.setActive(true);
    mode.mouseMoved(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 100, 100, 0, false));
    MagnifierPainter p = (MagnifierPainter) MagnifierMode.getMagnifier(mode);
    // A mouse position of 100,100 gives lens bounds of 200×200 centred on the pointer, starting at
    // 0,0.
    assertEquals(new Rectangle(0, 0, 200, 200), p.getBounds());

    BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
    Graphics2D gr = img.createGraphics();
    p.paint(gr);
    // The first paint leaves the pixel under the mouse transparent; the node shows only after the
    // second paint.
    assertEquals(0, img.getRGB(100, 100));
    p.paint(gr);
    int node = img.getRGB(100, 100);
    // world 90..110 shows at 80..120 at zoom 2
    assertEquals(node, img.getRGB(85, 85));
    // Pixel 60,100 is inside the lens but outside the magnified node, so it is opaque white
    // background rather than node colour.
    assertNotEquals(node, img.getRGB(60, 100));
    assertEquals(0xFFFFFFFF, img.getRGB(60, 100));
    // The corner pixel 5,5 lies outside the circle, so its alpha is 0; pixel 0,100 on the rim is
    // opaque black.
    assertEquals(0, img.getRGB(5, 5) >>> 24);
    assertEquals(0xFF000000, img.getRGB(0, 100));
    // The lens painter is the view's only paintable.
    assertEquals(Collections.singletonList(p), view.getPaintables());
  }
}
