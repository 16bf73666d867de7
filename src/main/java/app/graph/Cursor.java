/*
 * A position in a sequence of graph elements that can move both ways, rewind and report the size.
 */
package app.graph;

/** A position in a sequence of graph elements. */
public interface Cursor {
  boolean ok();

  Object current();

  void next();

  void prev();

  void toFirst();

  void toLast();

  int size();
}
