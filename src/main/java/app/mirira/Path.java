/*
 * Fixed sequence of steps held in the array passed in, stored as given rather than copied.
 */
package app.mirira;

/**
 * A path through the cells of a partition, from the source side to the target side.
 */
class Path
{
  private final PathSegment[] segments;

  Path( final PathSegment... segments ) {
    this.segments = segments;
  }

  int getSegmentCount() {
    return this.segments.length;
  }

  PathSegment getSegment( final int i ) {
    return this.segments[ i ];
  }
}
