/*
 * Checks that a CanvasKeyController holds a deferred ZoomTask until the key given to its
 * constructor (Shift here) is released while interacting is false, then runs the task and removes
 * itself from the canvas. The release helper sends a key-released event to every key listener the
 * canvas has at that moment.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import org.junit.Test;

public class CanvasKeyControllerTest {
  private final GraphCanvas canvas = new GraphCanvas();
  private final CanvasKeyController controller = new CanvasKeyController(canvas, KeyEvent.VK_SHIFT);

  private void release(int key) {
    for (KeyListener l : canvas.getKeyListeners()) {
      l.keyReleased(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }
  }

  @Test
  public void releaseOfTheConfiguredKeyCommits() {
    controller.defer(new ZoomTask(new GraphEditorHost(canvas, new Graph2D()), 2));
    // Releasing another key leaves the zoom at 1.
    release(KeyEvent.VK_A);
    assertEquals(1, canvas.getZoom(), 0);
    // While interacting is true a Shift release is ignored and the task stays pending.
    controller.interacting = true;
    release(KeyEvent.VK_SHIFT);
    assertEquals(1, canvas.getZoom(), 0);
    controller.interacting = false;
    release(KeyEvent.VK_SHIFT);
    assertEquals(2, canvas.getZoom(), 0);
    // After committing, the controller has unregistered its key listener, leaving the canvas with
    // none.
    assertEquals(0, canvas.getKeyListeners().length);
  }
}
