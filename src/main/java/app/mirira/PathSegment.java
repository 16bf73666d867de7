/*
 * Immutable pairing of a cell with the border line crossed to enter it; the first step has no
 * line.
 */
package app.mirira;

/**
 * A step of a path: the cell it passes and the border line by which it entered that cell (null for
 * the first step).
 */
class PathSegment
{
  private final PartitionCell cell;
  private final SegmentLine line;

  PathSegment( final PartitionCell cell, final SegmentLine line ) {
    this.cell = cell;
    this.line = line;
  }

  PartitionCell getCell() {
    return this.cell;
  }

  SegmentLine getLine() {
    return this.line;
  }
}
