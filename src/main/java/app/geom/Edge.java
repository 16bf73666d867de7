/*
 * Gives the axis-parallel bounding rectangle that overlap detection compares.
 */
package app.geom;

/** An item with a bounding box. */
public interface Edge {
  Port getBounds();
}
