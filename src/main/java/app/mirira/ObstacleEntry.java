/*
 * Immutable record pairing an obstacle's box with the data it was added with, as ObstaclePartition
 * stores and returns it.
 */
package app.mirira;

import app.geom.Port;

/**
 * An obstacle of a partition: its bounds and the data it was added with.
 */
class ObstacleEntry
{
  private final Port bounds;
  private final Object data;

  ObstacleEntry( final Port bounds, final Object data ) {
    this.bounds = bounds;
    this.data = data;
  }

  Port getBounds() {
    return this.bounds;
  }

  Object getData() {
    return this.data;
  }
}
