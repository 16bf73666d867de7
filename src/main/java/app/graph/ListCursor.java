/*
 * A cursor over an array copied from a collection at creation; its position starts at 0 and may
 * leave the range in either direction. Edges and Vertices only attach the typed cursor interfaces,
 * whose current() the generic T satisfies.
 */
package app.graph;

import java.util.Collection;

/**
 * Walks a snapshot of a collection, so removing the current element from its source does not
 * disturb the walk.
 */
class ListCursor<T> implements Cursor {
  private final Object[] items;
  private int pos;

  ListCursor(Collection<? extends T> source) {
    items = source.toArray();
  }

  static NodeCursor ofEdges(Collection<Node> edges) {
    return new Edges(edges);
  }

  static NodeListCursor ofVertices(Collection<Vertex> vertices) {
    return new Vertices(vertices);
  }

  public boolean ok() {
    // Moving before the start or past the end makes ok false, and current then throws.
    return pos >= 0 && pos < items.length;
  }

  @SuppressWarnings("unchecked")
  public T current() {
    return (T) items[pos];
  }

  public void next() {
    pos++;
  }

  public void prev() {
    pos--;
  }

  public void toFirst() {
    pos = 0;
  }

  public void toLast() {
    // On an empty source this sets -1, which ok reports as out of range.
    pos = items.length - 1;
  }

  public int size() {
    return items.length;
  }

  private static final class Edges extends ListCursor<Node> implements NodeCursor {
    Edges(Collection<Node> edges) {
      super(edges);
    }
  }

  private static final class Vertices extends ListCursor<Vertex> implements NodeListCursor {
    Vertices(Collection<Vertex> vertices) {
      super(vertices);
    }
  }
}
