/*
 * Undoable edit that keeps a graph and one vertex; undo removes the vertex from the graph and redo
 * reinserts it.
 */
package app.realizer;

import app.graph.NodeGraph;
import app.graph.Vertex;

class NodeRemovalEdit extends AbstractUndoEdit {

  Vertex node;

  NodeGraph graph;

  NodeRemovalEdit(NodeGraph graph, Vertex node) {
    this.node = node;
    this.graph = graph;
  }

  public void undo() {
    graph.removeNode(node);
  }

  public void redo() {
    graph.reInsertNode(node);
  }

}
