package app.realizer;

import J.graph.Graph;
import J.graph.Vertex;

class NodeRemovalEdit extends UndoableOperation {

  Vertex node;

  Graph graph;

  NodeRemovalEdit(Graph graph, Vertex node) {
    this.node = node;
    this.graph = graph;
  }

  /**
   * Undo removes the node and redo reinserts the same Vertex object.
   */
  public void undo() {
    graph.removeNode(node);
  }

  public void redo() {
    graph.reInsertNode(node);
  }

}
