/*
 * Holds one anchor point and builds SnapHandler rules bound to this context, passing the weight
 * and bend through.
 */
package app.realizer;

import app.geom.Point;

/** Snaps dragged points to an anchor. */
class SnapContext {
  private final Point anchor;

  SnapContext(Point anchor) {
    this.anchor = anchor;
  }

  Point getAnchor() {
    return anchor;
  }

  /** A rule that snaps to the anchor's y. */
  SnapRule createRule(double weight, Paintable bend) {
    return new SnapHandler(this, weight, bend);
  }
}
