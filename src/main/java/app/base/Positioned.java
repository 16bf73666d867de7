/*
 * Declares read access to the x and y of anything placed in the plane.
 */
package app.base;

/** Something with a location. */
public interface Positioned {
  double getX();

  double getY();
}
