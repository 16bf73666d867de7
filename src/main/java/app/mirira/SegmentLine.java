/*
 * Immutable; coordinate fixes the line's position on one axis while range spans the other, with
 * vertical choosing which axis is which.
 */
package app.mirira;

/**
 * An axis-parallel piece of a cell border: x for a vertical line, y for a horizontal one, and the
 * range it covers along the other axis.
 */
class SegmentLine
{
  private final double coordinate;
  private final Interval range;
  private final boolean vertical;

  SegmentLine( final double coordinate, final Interval range, final boolean vertical ) {
    this.coordinate = coordinate;
    this.range = range;
    this.vertical = vertical;
  }

  double getCoordinate() {
    return this.coordinate;
  }

  Interval getRange() {
    return this.range;
  }

  boolean isVertical() {
    return this.vertical;
  }
}
