/*
 * One linked cell of an EdgeChain; its value and neighbour links are package-private, so only code
 * in this package, such as EdgeChain, writes them.
 */
package app.graph;

/** A cell of an EdgeChain. */
public final class EdgeCursor {
  Object value;
  EdgeCursor pred;
  EdgeCursor succ;

  EdgeCursor(Object value) {
    this.value = value;
  }

  /** The next cell, or null at the end. */
  public EdgeCursor successor() {
    return succ;
  }

  public Object value() {
    return value;
  }
}
