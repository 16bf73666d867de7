/*
 * Immutable pair of bounds; its length is max minus min, negative if the two are swapped.
 */
package app.mirira;

/**
 * A closed range of coordinates.
 */
class Interval
{
  private final double min;
  private final double max;

  Interval( final double min, final double max ) {
    this.min = min;
    this.max = max;
  }

  double getMin() {
    return this.min;
  }

  double getLength() {
    return this.max - this.min;
  }

  boolean contains( final double value ) {
    return value >= this.min && value <= this.max;
  }

  /**
   * Whether the two ranges share a part at least minLength long.
   */
  boolean overlaps( final Interval other, final double minLength ) {
    // The shared length is the smaller max minus the larger min: [0,10] and [5,20] share 5.
    // Disjoint ranges give a negative value, while touching ones give 0 and pass a minLength of 0.
    return Math.min( this.max, other.max ) - Math.max( this.min, other.min ) >= minLength;
  }
}
