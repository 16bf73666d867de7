/*
 * Declares access to the layout that a decorating stage wraps.
 */
package app.label;

/** A layout stage that wraps another layout. */
public interface LayoutDecorator extends LayoutParent {
  LayoutParent getDecorated();
}
