/*
 * Draws a round magnifier over a graph view: a second canvas renders the owner's graph centred on
 * viewport at a higher zoom, and the result is cut to a circle and outlined in black. Each drawing
 * pass copies the host view's paintables into that canvas with updateNodes and takes them out
 * again with clearNodes, holding the copies in chain in between. By default the content goes into
 * a reusable off-screen image whose pixels outside the circle are overwritten; when the view's
 * noDoubleBuffering client property is set, it is rendered straight into a circular clip. At zoom
 * 1 only the border is drawn.
 */
package app.realizer;

import app.geom.Point;
import app.graph.EdgeChain;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Paints a circular magnified view around viewport, rendered by magnifiedView at zoom times the
 * view's zoom.
 */
class MagnifierPainter implements Paintable {
  private final MagnifierMode owner;
  /**
   * Alternates between re-registering with the view and painting.
   */
  private boolean painting;
  /**
   * Paintables temporarily added to the magnifying view.
   */
  EdgeChain chain;
  /**
   * Stores the magnification.
   */
  private double zoom;
  /**
   * Radius in screen pixels; it is divided by the view zoom for the world-space size and doubled
   * for the buffer side.
   */
  private int radius;
  /**
   * Location for magnifier in world coordinates.
   */
  private Point viewport;
  /**
   * The view that renders the magnified content.
   */
  private GraphCanvas magnifiedView;
  /**
   * Reused between passes and replaced only when too small, so it never shrinks.
   */
  private BufferedImage buffer;
  private static final int WHITE = 16777215;

  MagnifierPainter(MagnifierMode owner, GraphCanvas magnifiedView) {
    this.owner = owner;
    painting = true;
    chain = new EdgeChain();
    zoom = 2D;
    radius = 100;
    viewport = Point.ORIGIN;
    this.magnifiedView = magnifiedView;
  }

  /**
   * Calls alternate: with painting set, the painter adds and at once removes itself from the
   * view's paintables, clears the flag and draws nothing; the next call draws and sets the flag
   * again.
   */
  public void paint(Graphics2D gfx) {
    if (painting) {
      owner.view.addPaintable(this);
      owner.view.removePaintable(this);
      painting = false;
    } else {
      painting = true;
      Graphics2D trayed = (Graphics2D) gfx.create();
      Rectangle2D r = this.getBoundsRect();
      Ellipse2D.Double circ = new Ellipse2D.Double();
      circ.setFrame(r);
      double vZoom = owner.view.getZoom();
      double inverseZoom = 1D / vZoom;
      // magnify the graph in an off-screen buffer
      if (zoom != 1D) {
        Shape clip = trayed.getClip();
        AffineTransform t = trayed.getTransform();
        Object noDB = owner.view.getClientProperty("MagnifierViewMode.noDoubleBuffering");
        if (null == noDB) {
          // Moves the origin to the box corner, so the buffer drawn at 0,0 covers the magnifier's
          // area.
          trayed.translate(r.getX(), r.getY());
          int off = this.radius;
          int side = 2 * off;
          if (null == this.buffer || this.buffer.getWidth() < side || this.buffer.getHeight() < side) {
            this.buffer = this.createBuffer(trayed, side, side);
          }
          // paint the magnified view into the buffer
          Graphics2D g = this.buffer.createGraphics();
          // Copies the target's hints so the buffer is rendered with the same quality settings.
          g.addRenderingHints(trayed.getRenderingHints());
          g.setClip(0, 0, side, side);
          this.updateNodes();
          Graph2D graph = owner.getGraph();
          magnifiedView.setGraph(graph);
          magnifiedView.setSize(side, side);
          // At view zoom 1.5 and magnification 2, the canvas renders at zoom 3.
          magnifiedView.setZoom(this.zoom * vZoom);
          magnifiedView.setCenter(viewport.x, viewport.y);
          magnifiedView.render(g);
          graph.removeView(magnifiedView);
          this.clearNodes();
          g.dispose();

          // strip rect of pixel outside of the current oval
          int sqRadius = off * off;
          // Each column is scanned from the top, and pixels outside the circle are overwritten. At
          // the first pixel inside, y jumps to its mirror side - y, which skips the interior by
          // symmetry. With off 100, column 0 finds only y=100 inside, then overwrites 101 to 199.
          // Reaching side moves on to the next column.
          loop:

          for (int x = 0; x < side; ++x) {
            int y = 0;

            while (true) {
              while (true) {
                if (y >= side) {
                  continue loop;
                }

                int xx = x - off;
                int yy = y - off;
                if (xx * xx + yy * yy > sqRadius) {
                  this.buffer.setRGB(x, y, WHITE);
                } else {
                  y = Math.max(y, side - y);
                }

                ++y;
              }
            }
          }

          // paint buffer
          trayed.scale(inverseZoom, inverseZoom);
          // After scaling by inverseZoom each buffer pixel maps to one screen pixel.
          trayed.drawImage(this.buffer, 0, 0, side, side, 0, 0, side, side, null);
        } else {
          // simple painting without double buffering
          trayed.clip(circ);
          trayed.translate(r.getX(), r.getY());
          this.paintContent(trayed);
        }

        // Restores the world transform and clip so the border circle is drawn at its true position
        // and is not clipped.
        trayed.setTransform(t);
        trayed.setClip(clip);
      }

      // paint border
      trayed.setColor(Color.BLACK);
      // Keeps the border 1.5 screen pixels wide; at view zoom 2 the stroke is 0.75 world units.
      trayed.setStroke(new BasicStroke((float) (1.5D * inverseZoom)));
      trayed.draw(circ);
      trayed.dispose();
    }
  }

  private void paintContent(Graphics2D gfx) {
    this.updateNodes();
    Graph2D graph = owner.getGraph();
    magnifiedView.setGraph(graph);
    // The size is radius over the view zoom in both directions; the second setSize, after zoom and
    // centre are set, adds 20 over the view zoom to the height.
    double nodeGap = 20 / owner.view.getZoom();
    magnifiedView.setSize((int) (2 * radius / owner.view.getZoom()), (int) (2 * radius / owner.view.getZoom()));
    magnifiedView.setZoom(zoom);
    magnifiedView.setCenter(viewport.x, viewport.y);
    magnifiedView.setSize((int) (2 * radius / owner.view.getZoom()), (int) (2 * radius / owner.view.getZoom() + nodeGap));

    magnifiedView.render(gfx);
    graph.removeView(magnifiedView);
    this.clearNodes();
  }

  public Rectangle2D getBoundsRect() {
    Rectangle2D.Double box = new Rectangle2D.Double();
    // With radius 100 and view zoom 2, clipLength is 50, so the box is 100 world units square,
    // centred on viewport.
    double clipLength = radius / owner.view.getZoom();
    box.setFrame(viewport.x - clipLength, viewport.y - clipLength, 2.0D * clipLength, 2.0D * clipLength);
    return box;
  }

  public void updateNodes() {
    // Skips the magnifier itself so the canvas does not paint it; every other paintable is also
    // pushed onto chain so clearNodes can undo the addition.
    for (Paintable paintable : owner.view.getPaintables()) {
      if (paintable == MagnifierMode.getMagnifier(owner)) {
        continue;
      }
      chain.add(paintable);
      magnifiedView.addPaintable(paintable);
    }
  }

  public void clearNodes() {
    // Empties chain, so each updateNodes call must be matched by one clearNodes call, or entries
    // pile up twice.
    while (!chain.isEmpty()) {
      Paintable paintable = (Paintable) chain.pop();
      magnifiedView.removePaintable(paintable);
    }
  }

  public Rectangle getBounds() {
    Rectangle bounds = new Rectangle();
    bounds.setFrame(this.getBoundsRect());
    return bounds;
  }

  public void setViewport(Point view) {
    viewport = view;
  }

  public Point getViewport() {
    return viewport;
  }

  public int getRadius() {
    return radius;
  }

  public void setRadius(int r) {
    radius = r;
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double z) {
    zoom = z;
  }

  private BufferedImage createBuffer(Graphics2D g, int width, int height) {
    GraphicsConfiguration config = g.getDeviceConfiguration();
    // The image is translucent; without a device configuration it is a TYPE_INT_ARGB image.
    return config != null ? config.createCompatibleImage(width, height, Transparency.TRANSLUCENT) : new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
  }
}
