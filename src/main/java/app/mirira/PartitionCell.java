/*
 * Wraps a fixed box with its derived edges and a mutable key-value store through which the
 * partition stages annotate the cell.
 */
package app.mirira;

import app.geom.Port;

import java.util.HashMap;

/**
 * A rectangular cell of an obstacle partition, with data stored by key.
 */
class PartitionCell
{
  private final Port bounds;
  /**
   * Keyed by objects such as HandlerFactory's keys; a stored null reads the same as no entry.
   */
  private final HashMap data = new HashMap();

  PartitionCell( final Port bounds ) {
    this.bounds = bounds;
  }

  Port getBounds() {
    return this.bounds;
  }

  double getMinX() {
    return this.bounds.getX();
  }

  double getMaxX() {
    // The right edge is x plus width; the bottom is likewise y plus height.
    return this.bounds.getX() + this.bounds.getWidth();
  }

  double getMinY() {
    return this.bounds.getY();
  }

  double getMaxY() {
    return this.bounds.getY() + this.bounds.getHeight();
  }

  /** The value stored under the key, or null. */
  Object getData( final Object key ) {
    return this.data.get( key );
  }

  void setData( final Object key, final Object value ) {
    this.data.put( key, value );
  }

  void removeData( final Object key ) {
    this.data.remove( key );
  }
}
