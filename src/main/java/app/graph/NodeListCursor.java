/*
 * A vertex cursor whose current() returns a Vertex.
 */
package app.graph;

/** A cursor over vertices. */
public interface NodeListCursor extends Cursor {
  Vertex current();
}
