/*
 * Declares the two calls of a layout: checking whether a graph can be laid out, and laying it out.
 */
package app.label;

/** A layout algorithm. */
public interface LayoutParent {
  void doLayout(LayoutGraph graph);

  boolean canLayout(LayoutGraph graph);
}
