/*
 * Its source is the graph and its subject the changed element; isNodeEvent checks for Vertex and
 * isEdgeEvent for Node, so any other subject answers false to both.
 */
package app.realizer;

import app.graph.Node;
import app.graph.Vertex;
import java.util.EventObject;

/** Tells that the selection of a vertex or an edge of a graph changed. */
public class SelectionEvent extends EventObject {
  private final Object subject;

  public SelectionEvent(Graph2D graph, Object subject) {
    super(graph);
    this.subject = subject;
  }

  /** The vertex or edge whose selection changed. */
  public Object getSubject() {
    return subject;
  }

  public boolean isNodeEvent() {
    return subject instanceof Vertex;
  }

  public boolean isEdgeEvent() {
    return subject instanceof Node;
  }
}
