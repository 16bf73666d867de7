/*
 * Ties an editor to a view and its graph. Zooms are posted to the AWT event queue as ZoomTasks,
 * and snapshots wrap a vertex's current realizer in a NodeLocationSnapshot.
 */
package app.realizer;

import app.graph.Vertex;
import java.awt.EventQueue;

/** Holds a graph and its view for the editor: deferred zooms and location snapshots. */
class GraphEditorHost {
  final GraphCanvas view;
  private final Graph2D graph;

  GraphEditorHost(GraphCanvas view, Graph2D graph) {
    this.view = view;
    this.graph = graph;
  }

  /** Zooms the view once the events queued so far have been handled. */
  void zoomLater(double zoom) {
    // invokeLater runs the task on the event dispatch thread, after the events already queued.
    EventQueue.invokeLater(new ZoomTask(this, zoom));
  }

  /** Records where the vertex's realizer is now, so it can be cleared away and put back. */
  Restorable snapshot(Vertex v) {
    return new NodeLocationSnapshot(this, graph.getRealizer(v));
  }
}
