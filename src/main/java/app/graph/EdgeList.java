/*
 * An ArrayList of edges that hands out a snapshot cursor over them.
 */
package app.graph;

import java.util.ArrayList;

/** A list of edges. */
public class EdgeList extends ArrayList<Node> {
  public NodeCursor edges() {
    return ListCursor.ofEdges(this);
  }
}
