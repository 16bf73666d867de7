/*
 * Snapshots vertex bounds from a LayoutGraph with record and writes them back with undo, size
 * first and then location.
 */
package app.util;

import app.geom.Point;
import app.geom.Port;
import app.graph.NodeList;
import app.graph.Vertex;
import app.layout.LayoutGraph;
import java.util.LinkedHashMap;
import java.util.Map;

/** Saves the boxes of vertices and puts them back. */
public class UndoRecorder {
  private final LayoutGraph graph;
  /**
   * Insertion-ordered; recording a vertex again replaces its saved box but keeps its first place
   * in the order.
   */
  private final Map<Vertex, Port> boxes = new LinkedHashMap<>();

  public UndoRecorder(LayoutGraph graph) {
    this.graph = graph;
  }

  public void record(NodeList vertices) {
    for (Vertex v : vertices) {
      boxes.put(v, graph.getBounds(v));
    }
  }

  /**
   * The saved boxes are not cleared, so undo can be repeated, and later record calls add to the
   * same set.
   */
  public void undo() {
    for (Map.Entry<Vertex, Port> e : boxes.entrySet()) {
      Port box = e.getValue();
      graph.setSize(e.getKey(), box.getWidth(), box.getHeight());
      graph.setLocation(e.getKey(), new Point(box.getX(), box.getY()));
    }
  }
}
