/*
 * A Swing component that shows one Graph2D through a GraphLayer, under a view transform set by the
 * zoom and a world centre. toWorld and getVisibleRect invert the transform that render applies, so
 * hit tests and painting agree. Painters find the graph, the viewport and this view through
 * rendering hints set in render. Extra painting goes through the paintable list, after the graph.
 */
package app.realizer;

import app.geom.Point;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import javax.swing.JComponent;

/**
 * A view of a Graph2D: the world point at its centre is shown in the middle of the component, at
 * its zoom. It paints the graph, then its paintables in the order they were added.
 */
public class GraphCanvas extends JComponent implements View, Viewport {
  private final List<Paintable> paintables = new ArrayList<>();
  private Graph2D graph;
  private GraphLayer layer;
  private double zoom = 1;
  private double centerX;
  private double centerY;

  public Graph2D getGraph() {
    return graph;
  }

  /** Shows the graph and registers this view with it. */
  public void setGraph(Graph2D graph) {
    // The old graph forgets this view before the new one takes it.
    if (this.graph != null) {
      this.graph.removeView(this);
    }
    this.graph = graph;
    // A new layer is made for each graph, so a printing flag set on the old layer is not carried
    // over.
    layer = new GraphLayer(graph);
    graph.addView(this);
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    // Zoom is the number of component pixels per world unit; nothing is repainted here.
    this.zoom = zoom;
  }

  public void setCenter(double x, double y) {
    centerX = x;
    centerY = y;
  }

  public Point2D getViewCenter() {
    return new Point2D.Double(centerX, centerY);
  }

  /** The world rectangle that the view shows. */
  public Rectangle getVisibleRect() {
    // Example: a 200 by 100 component at zoom 2, centred on (50, 50), shows the world rectangle
    // from (0, 25), 100 wide and 50 high. getBounds rounds outward to whole numbers.
    double w = getWidth() / zoom;
    double h = getHeight() / zoom;
    return new Rectangle2D.Double(centerX - w / 2, centerY - h / 2, w, h).getBounds();
  }

  /** The world point at a component location. */
  public Point toWorld(int x, int y) {
    // Inverse of the transform in render; with the example above, component point (0, 0) maps to
    // world (0, 25) and (100, 50) maps to the centre (50, 50).
    return new Point(centerX + (x - getWidth() / 2.0) / zoom, centerY + (y - getHeight() / 2.0) / zoom);
  }

  public ClickWrapper hitTest(double x, double y, int mode, boolean firstOnly) {
    // A new filter is made for every test, from the mode bits.
    return new ClickWrapper(graph, new HitFilterFactory().create(graph, mode), x, y, firstOnly);
  }

  /** Adds at the end; a paintable added twice is painted twice. */
  public void addPaintable(Paintable p) {
    paintables.add(p);
  }

  /** Removes the first occurrence. */
  public void removePaintable(Paintable p) {
    paintables.remove(p);
  }

  public Collection<Paintable> getPaintables() {
    // Returns a copy, so callers and paintables can change the list while it is read.
    return new ArrayList<>(paintables);
  }

  protected void paintComponent(Graphics g) {
    render((Graphics2D) g);
  }

  /** Paints the whole component area: background, graph, paintables. */
  public void render(Graphics2D g) {
    // Painting into a copy keeps the clip, transform and hints off the Graphics passed in; the
    // copy is disposed at the end.
    Graphics2D gfx = (Graphics2D) g.create();
    gfx.clipRect(0, 0, getWidth(), getHeight());
    gfx.setColor(Color.WHITE);
    gfx.fillRect(0, 0, getWidth(), getHeight());
    // Read the three steps from last to first: shift the world centre to the origin, scale by
    // zoom, then move the origin to the component's middle.
    gfx.translate(getWidth() / 2.0, getHeight() / 2.0);
    gfx.scale(zoom, zoom);
    gfx.translate(-centerX, -centerY);
    // Painters read the graph, the viewport and this view back from these hints.
    gfx.setRenderingHint(GraphHintKey.INSTANCE, GraphHintKey.create(graph, this));
    gfx.setRenderingHint(GraphicsContext.KEY, new GraphicsContext(this));
    // Before setGraph there is no layer, and only the background and the paintables are drawn.
    if (layer != null) {
      layer.paint(gfx);
    }
    // Iterating over a copy lets a paintable add or remove paintables while painting.
    for (Paintable p : getPaintables()) {
      p.paint(gfx);
    }
    gfx.dispose();
  }
}
