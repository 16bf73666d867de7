/*
 * Checks that the rendering hint keys GraphHintKey.INSTANCE and GraphicsContext.KEY accept only
 * their own value types on a Graphics2D. gr is a context on a 1×1 image shared by both tests, and
 * refused asserts that storing a wrong value throws IllegalArgumentException.
 */
package app.realizer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class GraphHintKeyTest {
  private final Graphics2D gr = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

  @Test
  public void graphHintTakesOnlyGraphValues() {
    Graph2D g = new Graph2D();
    // create wraps the graph in a GraphHintValue, which is then read back with getGraph.
    Object value = GraphHintKey.create(g, new GraphCanvas());
    gr.setRenderingHint(GraphHintKey.INSTANCE, value);
    assertSame(g, ((GraphHintValue) gr.getRenderingHint(GraphHintKey.INSTANCE)).getGraph());
    // Setting null clears the hint, so reading it afterwards gives null.
    gr.setRenderingHint(GraphHintKey.INSTANCE, null);
    assertNull(gr.getRenderingHint(GraphHintKey.INSTANCE));
    refused(GraphHintKey.INSTANCE, "graph");
  }

  @Test
  public void graphicsContextKeyExistsOnce() {
    GraphCanvas view = new GraphCanvas();
    gr.setRenderingHint(GraphicsContext.KEY, new GraphicsContext(view));
    assertSame(view, ((GraphicsContext) gr.getRenderingHint(GraphicsContext.KEY)).getView());
    refused(GraphicsContext.KEY, "context");
    // A second GraphicsContextKey cannot be made: the constructor throws IllegalArgumentException.
    try {
      new GraphicsContextKey();
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  /**
   * Fails the test unless setRenderingHint rejects value for key with IllegalArgumentException.
   */
  private void refused(RenderingHints.Key key, Object value) {
    try {
      gr.setRenderingHint(key, value);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
