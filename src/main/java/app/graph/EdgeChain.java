/*
 * A doubly linked list of values whose cells (EdgeCursor) are exposed, so callers can insert
 * before a cell they hold. first, last and size must stay in step. cursor and iterator work on a
 * copied list, so changes made after they are created do not show in them.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A doubly linked list whose cells are EdgeCursors. */
public class EdgeChain implements Iterable {
  private EdgeCursor first;
  private EdgeCursor last;
  private int size;

  public void add(Object value) {
    insertBefore(null, value);
  }

  /** Inserts the value before the given cell, or at the end when the cell is null. */
  public EdgeCursor insertBefore(EdgeCursor cell, Object value) {
    EdgeCursor c = new EdgeCursor(value);
    c.succ = cell;
    // Appending links after last; otherwise the new cell takes over cell's predecessor. A null
    // predecessor makes the new cell the head.
    c.pred = cell == null ? last : cell.pred;
    if (c.pred == null) {
      first = c;
    } else {
      c.pred.succ = c;
    }
    if (cell == null) {
      last = c;
    } else {
      cell.pred = c;
    }
    size++;
    return c;
  }

  /** Removes and returns the first value. */
  public Object pop() {
    // The chain must not be empty; the removed cell keeps its own links.
    EdgeCursor c = first;
    first = c.succ;
    if (first == null) {
      last = null;
    } else {
      first.pred = null;
    }
    size--;
    return c.value;
  }

  public EdgeCursor firstEntry() {
    return first;
  }

  public int size() {
    return size;
  }

  public boolean isEmpty() {
    return size == 0;
  }

  public Cursor cursor() {
    return new ListCursor<Object>(toList());
  }

  public Iterator iterator() {
    return toList().iterator();
  }

  private List<Object> toList() {
    List<Object> values = new ArrayList<>(size);
    for (EdgeCursor c = first; c != null; c = c.succ) {
      values.add(c.value);
    }
    return values;
  }
}
