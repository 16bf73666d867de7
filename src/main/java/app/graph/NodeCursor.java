/*
 * An edge cursor whose current() returns a Node.
 */
package app.graph;

/** A cursor over edges. */
public interface NodeCursor extends Cursor {
  Node current();
}
