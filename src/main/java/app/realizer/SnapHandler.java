package app.realizer;

import app.geom.Point;
import java.awt.geom.Point2D;

/**
 * Snaps a point to the y coordinate of the anchor of its {@link SnapContext}.
 */
class SnapHandler extends SnapRule {
  boolean snapped;
  private final SnapContext owner;

  SnapHandler(SnapContext owner, double weight, Paintable bend) {
    super(weight, bend);
    this.owner = owner;
  }

  public boolean matches(Point source, Point target, byte state) {
    // Matches only after a snap here, for a target level with the anchor but not at its x.
    return snapped && target.x != owner.getAnchor().x && target.y == owner.getAnchor().y;
  }

  public byte snap(Point drag, Point2D.Double snap, byte state) {
    // snapped is set only if bit 2 was clear in state; the returned state always has bit 2 set.
    snapped = (state & 2) == 0;
    snap.y = owner.getAnchor().y;
    return (byte) (state | 2);
  }
}
