/*
 * Commits the controller when a key is released, but only if the controller is not
 * mid-interaction, still holds a listener, and the released key code equals its release key.
 */
package app.realizer;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class CanvasKeyReleaseListener implements KeyListener {
    private final CanvasKeyController controller;

    CanvasKeyReleaseListener(CanvasKeyController controller) {
        this.controller = controller;
    }

    public void keyTyped(KeyEvent event) {
    }

    public void keyPressed(KeyEvent event) {
    }

    public void keyReleased(KeyEvent event) {
        if (!CanvasKeyController.isInteracting(this.controller)) {
            if (CanvasKeyController.hasListener(this.controller) && event.getKeyCode() == CanvasKeyController.getReleaseKey(this.controller)) {
                this.controller.commit();
            }
        }

        // Detach once the controller no longer holds a listener.
        if (!CanvasKeyController.hasListener(this.controller)) {
            // Once the controller holds no listener, this listener removes itself from the canvas
            // and clears the controller's listener slot, so later releases are no longer seen.
            this.controller.canvas.removeKeyListener(this);
            CanvasKeyController.setListener(this.controller, null);
        }

    }
}
