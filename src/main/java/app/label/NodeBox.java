/*
 * Gives node bounds their own type by passing x, y, width and height straight to Port.
 */
package app.label;

import app.geom.Port;

/** The box of a node as the label models see it. */
public class NodeBox extends Port {
  public NodeBox(double x, double y, double width, double height) {
    super(x, y, width, height);
  }
}
