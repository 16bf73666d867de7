/*
 * Callback that receives each overlapping pair found, as two plain objects.
 */
package app.geom;

/** Is told about each pair of overlapping items. */
public interface EdgeVisitor {
  void visit(Object first, Object second);
}
