/*
 * Immutable description of where an edge end may attach, made only through the factories. Free
 * candidates carry a side and a cost; fixed ones carry a side and an offset, with cost zero.
 * Equality covers every field, so separately built candidates with the same values are
 * interchangeable as set or map keys.
 */
package app.layout;

/**
 * A place where an edge may meet a vertex: a direction (1 north, 2 south, 4 east, 8 west, 255 any;
 * codes may be or-ed) and, for a fixed candidate, an offset from the vertex's centre.
 */
public final class PortCandidate {
  private final int direction;
  private final boolean fixed;
  private final double xOffset;
  private final double yOffset;
  private final double cost;

  /**
   * Private, so instances come only from the factories, which keep offsets zero for free
   * candidates and cost zero for fixed ones.
   */
  private PortCandidate(int direction, boolean fixed, double xOffset, double yOffset, double cost) {
    this.direction = direction;
    this.fixed = fixed;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
    this.cost = cost;
  }

  /** A free candidate: any point on the given side. */
  public static PortCandidate createCandidate(int direction) {
    // Cost defaults to zero.
    return createCandidate(direction, 0);
  }

  public static PortCandidate createCandidate(int direction, double cost) {
    return new PortCandidate(direction, false, 0, 0, cost);
  }

  /** A fixed candidate at the offset from the vertex's centre. */
  public static PortCandidate createCandidateAt(double dx, double dy, int direction) {
    return new PortCandidate(direction, true, dx, dy, 0);
  }

  public int getDirection() {
    return direction;
  }

  public boolean hasDirection(int d) {
    // Tests for any shared bit: direction 5 (north or east) matches 4 but not 2, and 255 matches
    // every single code.
    return (direction & d) != 0;
  }

  public boolean isFixed() {
    return fixed;
  }

  public double getXOffset() {
    return xOffset;
  }

  public double getYOffset() {
    return yOffset;
  }

  public double getCost() {
    return cost;
  }

  public boolean equals(Object o) {
    if (!(o instanceof PortCandidate)) {
      return false;
    }
    PortCandidate c = (PortCandidate) o;
    // Doubles compare with ==, so -0.0 equals 0.0 here; hashCode adds 0.0 to agree.
    return c.direction == direction && c.fixed == fixed && c.xOffset == xOffset && c.yOffset == yOffset && c.cost == cost;
  }

  public int hashCode() {
    // By precedence: direction*31 plus xOffset's hash*7, then ^ yOffset's hash, then ^ (cost's
    // hash*131 plus the fixed bit).
    return direction * 31 + Double.hashCode(xOffset + 0.0) * 7 ^ Double.hashCode(yOffset + 0.0) ^ Double.hashCode(cost + 0.0) * 131 + (fixed ? 1 : 0);
  }
}
