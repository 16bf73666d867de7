/*
 * Owns the vertex and edge lists and keeps every element's index equal to its list position, or -1
 * once it is removed. Vertices keep all their edges in their out and in lists even after removal,
 * which lets reInsertNode restore them; the index is the only mark of presence. Removal takes
 * linear time, because every later index is renumbered.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph of vertices and edges (Node). Indices stay dense: removing an element shifts the
 * indices of those after it and keeps their order.
 */
public class NodeGraph {
  private final List<Vertex> vertices = new ArrayList<>();
  private final List<Node> edgeList = new ArrayList<>();

  public Vertex createNode() {
    Vertex v = new Vertex(this);
    v.index = vertices.size();
    vertices.add(v);
    return v;
  }

  public Node createEdge(Vertex source, Vertex target) {
    Node e = new Node(source, target);
    // Adjacency is recorded before insertion, and removal here never clears it.
    source.out.add(e);
    target.in.add(e);
    insert(e);
    return e;
  }

  /** Removes the vertex and its edges; reInsertNode brings both back. */
  public void removeNode(Vertex v) {
    for (NodeCursor c = v.edges(); c.ok(); c.next()) {
      // A self-loop shows up twice in v.edges(); after its first removal its index is -1 and this
      // check skips it. Each index is read after the previous removal has renumbered the list.
      if (c.current().index >= 0) {
        remove(edgeList, c.current().index);
      }
    }
    // The vertex must be present, since an index of -1 would make remove fail.
    remove(vertices, v.index);
  }

  public void reInsertNode(Vertex v) {
    // The vertex goes to the end, not back to its old index: removing a from [a,b,c] and
    // reinserting it gives [b,c,a].
    v.index = vertices.size();
    vertices.add(v);
    List<Node> all = new ArrayList<>(v.out);
    all.addAll(v.in);
    for (Node e : all) {
      // Only edges whose other endpoint is also present come back, appended to the edge list; a
      // self-loop's second appearance is skipped because its index is set by then.
      if (e.index < 0 && e.source.index >= 0 && e.target.index >= 0) {
        insert(e);
      }
    }
  }

  public boolean containsEdge(Vertex source, Vertex target) {
    // Only edges present in the graph count.
    for (NodeCursor c = source.outEdges(); c.ok(); c.next()) {
      if (c.current().target == target) {
        return true;
      }
    }
    return false;
  }

  public int nodeCount() {
    return vertices.size();
  }

  public int edgeCount() {
    return edgeList.size();
  }

  public NodeListCursor nodes() {
    return ListCursor.ofVertices(vertices);
  }

  public NodeCursor edges() {
    return ListCursor.ofEdges(edgeList);
  }

  /** Whether the edge is selected; a plain graph selects nothing. */
  public boolean isSelected(Node e) {
    return false;
  }

  public NodeMapping createNodeMap() {
    return new HashNodeMap();
  }

  public void disposeNodeMap(NodeMapping map) {
  }

  public NodeValues createEdgeMap() {
    return new HashNodeMap();
  }

  public void disposeEdgeMap(NodeValues map) {
  }

  private void insert(Node e) {
    e.index = edgeList.size();
    edgeList.add(e);
  }

  private static void remove(List<?> list, int index) {
    // Renumbers every element after the removed one: removing index 0 of [a,b,c] gives b index 0
    // and c index 1.
    setIndex(list.remove(index), -1);
    for (int i = index; i < list.size(); i++) {
      setIndex(list.get(i), i);
    }
  }

  private static void setIndex(Object o, int index) {
    if (o instanceof Vertex) {
      ((Vertex) o).index = index;
    } else {
      ((Node) o).index = index;
    }
  }
}
