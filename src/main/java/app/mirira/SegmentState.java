package app.mirira;

import app.geom.Edge;
import app.geom.Port;

/**
 * State of a segment.
 */
class SegmentState implements Edge
{
  /** Kind indicator for a default state. */
  static final int KIND_DEFAULT = 0;

  /** Kind indicator for a state holding costs. */
  static final int KIND_COST = 1;

  /** Kind indicator for a bounds-holding state. */
  static final int KIND_BOUNDS = 2;

  /** Kind indicator for bounds-holding flagged state. */
  static final int KIND_BOUNDS_FLAGGED = 3;

  /** The second counter. */
  private int secondCount;

  /** The third counter. */
  private int thirdCount;

  /** The first counter. */
  private int firstCount;

  /** Stores the cost value for this segment. */
  private double cost;

  /** The kind of segment state: default, cost or bounds. */
  private final int kind;

  /** The bounds of this state. */
  private final Port bounds;

  /**
   * Creates a new segment state for the given bounds and cost.
   */
  SegmentState(final Port bounds, final double cost) {
    // Only this constructor sets a cost; the others leave it at 0.0.
    this.kind = KIND_COST;
    this.bounds = bounds;
    this.cost = cost;
  }

  /**
   * Creates a new segment state for the bounds of the given cell.
   */
  SegmentState(final PartitionCell bounds) {
    this.kind = KIND_DEFAULT;
    // Keeps the cell's bounds as they are at construction.
    this.bounds = bounds.getBounds();
  }

  /**
   * Creates a new segment state for the given bounds.
   */
  SegmentState(final Port bounds, final boolean flagged) {
    // The flag only chooses between KIND_BOUNDS and KIND_BOUNDS_FLAGGED.
    this.kind = flagged ? KIND_BOUNDS_FLAGGED : KIND_BOUNDS;
    this.bounds = bounds;
  }

  public Port getBounds() {
    return this.bounds;
  }

  public int getKind() {
    return this.kind;
  }

  static int getSecondCount(final SegmentState s) {
    return s.secondCount;
  }

  static int getThirdCount(final SegmentState s) {
    return s.thirdCount;
  }

  static double getCost(final SegmentState s) {
    return s.cost;
  }

  static int getFirstCount(final SegmentState s) {
    return s.firstCount;
  }

  /**
   * The counters start at 0, and each increment returns the value before it: the first call
   * returns 0 and leaves 1.
   */
  static int incrementSecondCount(final SegmentState s) {
    return s.secondCount ++;
  }

  static int incrementThirdCount(final SegmentState s) {
    return s.thirdCount ++;
  }

  static int incrementFirstCount(final SegmentState s) {
    return s.firstCount ++;
  }
}
