/*
 * Mouse listener that, while active, keeps a MagnifierPainter as a paintable of the view and moves
 * its viewport to the world point under the mouse. The painter gets its own GraphCanvas and
 * reaches the view and graph through this mode.
 */
package app.realizer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Shows a magnifier lens over a view that follows the mouse. */
public class MagnifierMode extends MouseAdapter {
  final GraphCanvas view;
  private final MagnifierPainter magnifier;

  public MagnifierMode(GraphCanvas view) {
    this.view = view;
    // The lens is given a separate canvas, not the view it sits on.
    magnifier = new MagnifierPainter(this, new GraphCanvas());
  }

  static Paintable getMagnifier(MagnifierMode mode) {
    return mode.magnifier;
  }

  Graph2D getGraph() {
    return view.getGraph();
  }

  /** Shows the lens and lets it follow the mouse, or takes it away. */
  public void setActive(boolean active) {
    if (active) {
      view.addPaintable(magnifier);
      view.addMouseMotionListener(this);
    } else {
      view.removePaintable(magnifier);
      view.removeMouseMotionListener(this);
    }
    // Repainting shows or clears the lens at once.
    view.repaint();
  }

  public void mouseMoved(MouseEvent e) {
    // The mouse position is turned into world coordinates with the view's current zoom and centre.
    magnifier.setViewport(view.toWorld(e.getX(), e.getY()));
    view.repaint();
  }

  public void mouseDragged(MouseEvent e) {
    // Dragging moves the lens just as plain movement does.
    mouseMoved(e);
  }
}
