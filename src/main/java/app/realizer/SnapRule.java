/*
 * Base of snap rules: subclasses decide in matches whether a segment qualifies and in snap how to
 * move the point. A byte of state bits is threaded from call to call, while the weight and bend
 * stay fixed from construction.
 */
package app.realizer;

import app.geom.Point;
import java.awt.geom.Point2D;

/** A rule that snaps a dragged point; the bend is shown while it holds, the weight ranks it. */
abstract class SnapRule {
  final double weight;
  final Paintable bend;

  SnapRule(double weight, Paintable bend) {
    this.weight = weight;
    this.bend = bend;
  }

  /** Whether the rule holds for the segment from source to target, given the snap state bits. */
  public abstract boolean matches(Point source, Point target, byte state);

  /** Snaps the point dragged to drag by moving snap; returns the new state bits. */
  public abstract byte snap(Point drag, Point2D.Double snap, byte state);
}
