/*
 * An ArrayList of vertices that can be filled from a cursor and hands out a snapshot cursor of its
 * own.
 */
package app.graph;

import java.util.ArrayList;

/** A list of vertices. */
public class NodeList extends ArrayList<Vertex> {
  public NodeList() {
  }

  public NodeList(NodeListCursor cursor) {
    // Rewinds first, so the whole sequence is copied whatever the cursor's position, and the
    // cursor is left past the end.
    for (cursor.toFirst(); cursor.ok(); cursor.next()) {
      add(cursor.current());
    }
  }

  public NodeListCursor nodes() {
    return ListCursor.ofVertices(this);
  }

  public Vertex first() {
    // Throws on an empty list.
    return get(0);
  }
}
