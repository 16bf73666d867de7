/*
 * Wraps the GraphCanvas being painted; render stores one under KEY so painters can reach the view
 * from the Graphics2D they are given.
 */
package app.realizer;

import java.awt.RenderingHints;

/** The rendering context a view hands to painters under KEY: the view being painted. */
public final class GraphicsContext {
  /** The one GraphicsContextKey; a second one cannot be made. */
  public static final RenderingHints.Key KEY = new GraphicsContextKey();

  private final GraphCanvas view;

  GraphicsContext(GraphCanvas view) {
    this.view = view;
  }

  public GraphCanvas getView() {
    return view;
  }
}
