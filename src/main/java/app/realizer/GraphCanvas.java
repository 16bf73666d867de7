package app.realizer;

import javax.swing.JComponent;

/** The view of a graph. */
public class GraphCanvas extends JComponent {
  private double zoom = 1;

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
    repaint();
  }
}
