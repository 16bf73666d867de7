/*
 * A graph node that holds its outgoing and incoming edges, removed ones included, and filters them
 * by edge index when it hands them out. Each call returns a cursor over a fresh list.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

/** A node of a graph. Its index is its dense position among the graph's nodes. */
public class Vertex {
  final NodeGraph graph;
  int index = -1;
  final List<Node> out = new ArrayList<>();
  final List<Node> in = new ArrayList<>();

  Vertex(NodeGraph graph) {
    this.graph = graph;
  }

  public int index() {
    return index;
  }

  public NodeGraph getGraph() {
    return graph;
  }

  /** Outgoing, then incoming edges present in the graph. */
  public NodeCursor edges() {
    // A self-loop is in both out and in, so it appears twice here.
    List<Node> all = live(out);
    all.addAll(live(in));
    return ListCursor.ofEdges(all);
  }

  public NodeCursor outEdges() {
    return ListCursor.ofEdges(live(out));
  }

  public NodeCursor inEdges() {
    return ListCursor.ofEdges(live(in));
  }

  private static List<Node> live(List<Node> edges) {
    List<Node> result = new ArrayList<>();
    for (Node e : edges) {
      // An index of -1 marks an edge removed from the graph.
      if (e.index >= 0) {
        result.add(e);
      }
    }
    return result;
  }
}
