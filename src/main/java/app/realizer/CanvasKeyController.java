/*
 * Defers one task for a canvas until a key release, through a listener it attaches on first use.
 * defer stores the task and installs a CanvasKeyReleaseListener only once. commit hands the task
 * off and clears both the task and the listener, so the next defer installs a fresh listener. The
 * static accessors give that listener class the flag, the listener and the release key.
 */
package app.realizer;

import java.awt.event.KeyListener;

/**
 * Holds a task for its canvas until the release key goes up, then commits it. Nothing is committed
 * while an interaction with the canvas is in progress.
 */
class CanvasKeyController {
  final GraphCanvas canvas;
  private final int releaseKey;
  boolean interacting;
  private KeyListener listener;
  private Runnable pending;

  CanvasKeyController(GraphCanvas canvas, int releaseKey) {
    this.canvas = canvas;
    this.releaseKey = releaseKey;
  }

  /** Holds the task, replacing one held before, until the release key goes up. */
  void defer(Runnable task) {
    // A later call before the release replaces the held task, so only the last one runs.
    pending = task;
    // The listener is added only once, however many tasks are deferred before the release.
    if (listener == null) {
      listener = new CanvasKeyReleaseListener(this);
      canvas.addKeyListener(listener);
    }
  }

  /** Runs the held task; the release listener then leaves the canvas. */
  void commit() {
    // Pending and listener are cleared before the task runs, so the task may call defer again and
    // get a new listener.
    Runnable task = pending;
    pending = null;
    listener = null;
    task.run();
  }

  static boolean isInteracting(CanvasKeyController controller) {
    return controller.interacting;
  }

  static boolean hasListener(CanvasKeyController controller) {
    return controller.listener != null;
  }

  static int getReleaseKey(CanvasKeyController controller) {
    return controller.releaseKey;
  }

  static void setListener(CanvasKeyController controller, KeyListener listener) {
    controller.listener = listener;
  }
}
