/*
 * Extends NodeGraph with maps from vertices and edges to their realizers, filled when elements are
 * created here or set through setRealizer. Selection is read and written through those realizers,
 * and each change fires a SelectionEvent to the listeners. It also keeps a GroupModel that sets
 * drawing order and a list of registered views it repaints. A begin/end update counter delays
 * change notices until the outermost update ends.
 */
package app.realizer;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGraph;
import app.graph.NodeList;
import app.graph.NodeListCursor;
import app.graph.Vertex;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.event.ChangeListener;

/** A graph whose vertices and edges carry realizers; selection lives in the realizers. */
public class Graph2D extends NodeGraph {
  /**
   * A vertex made by a parent-class method, or never given a realizer, has no entry, and the
   * lookups below return null for it.
   */
  private final Map<Vertex, NodeRealizer> nodeRealizers = new HashMap<>();
  private final Map<Node, EdgeRealizer> edgeRealizers = new HashMap<>();
  private final List<Graph2DSelectionListener> selectionListeners = new ArrayList<>();
  private final GroupModel groupModel = new GroupModel();
  private final List<GraphCanvas> views = new ArrayList<>();
  private final ChangeNotifier notifier = new ChangeNotifier();
  private int updateDepth;
  private boolean changed;

  public Vertex createNode() {
    Vertex v = super.createNode();
    // Each new vertex gets its own default realizer: a 30 by 30 box at the origin.
    nodeRealizers.put(v, new NodeRealizer());
    return v;
  }

  /** Creates a vertex drawn by the given realizer. */
  public Vertex createNode(NodeRealizer realizer) {
    Vertex v = super.createNode();
    nodeRealizers.put(v, realizer);
    return v;
  }

  public Node createEdge(Vertex source, Vertex target) {
    Node e = super.createEdge(source, target);
    edgeRealizers.put(e, new EdgeRealizer());
    return e;
  }

  public NodeRealizer getRealizer(Vertex v) {
    return nodeRealizers.get(v);
  }

  public EdgeRealizer getEdgeRealizer(Node e) {
    return edgeRealizers.get(e);
  }

  public void setRealizer(Vertex v, NodeRealizer realizer) {
    nodeRealizers.put(v, realizer);
  }

  public void setRealizer(Node e, EdgeRealizer realizer) {
    edgeRealizers.put(e, realizer);
  }

  public boolean isSelected(Vertex v) {
    return getRealizer(v).isSelected();
  }

  public boolean isSelected(Node e) {
    return getEdgeRealizer(e).isSelected();
  }

  public void setSelected(Vertex v, boolean selected) {
    // Only a real change is written and announced; setting the current value fires nothing.
    if (isSelected(v) != selected) {
      getRealizer(v).setSelected(selected);
      fireSelectionEvent(v);
    }
  }

  public void setSelected(Node e, boolean selected) {
    if (isSelected(e) != selected) {
      getEdgeRealizer(e).setSelected(selected);
      fireSelectionEvent(e);
    }
  }

  /** Listeners are told of each vertex or edge whose selection changes. */
  public void addGraph2DSelectionListener(Graph2DSelectionListener listener) {
    selectionListeners.add(listener);
  }

  private void fireSelectionEvent(Object subject) {
    SelectionEvent event = new SelectionEvent(this, subject);
    // Listeners are iterated over a copy, so one may add or remove listeners while handling the
    // event.
    for (Graph2DSelectionListener l : new ArrayList<>(selectionListeners)) {
      l.onGraph2DSelectionEvent(event);
    }
  }

  public void setEdgesSelected(NodeCursor edges, boolean selected) {
    for (edges.toFirst(); edges.ok(); edges.next()) {
      setSelected(edges.current(), selected);
    }
  }

  public NodeListCursor selectedNodes() {
    // The result is a fresh list built now, so later selection changes do not alter it.
    NodeList selection = new NodeList();
    for (NodeListCursor c = nodes(); c.ok(); c.next()) {
      if (isSelected(c.current())) {
        selection.add(c.current());
      }
    }
    return selection.nodes();
  }

  /**
   * Keeps copies of the realizers of the given vertices and edges (either cursor may be null);
   * undo puts the copies in, redo the realizers they replaced. With restoreValues the realizer put
   * in first takes the values of the one it replaces.
   */
  public AbstractUndoEdit createRealizerEdit(NodeListCursor vertices, NodeCursor edges, boolean restoreValues) {
    return new RealizerUndoEdit(this, vertices, edges, restoreValues);
  }

  /** The edit of inserting v: undo removes v with its edges, redo inserts them again. */
  public AbstractUndoEdit createInsertionEdit(Vertex v) {
    return new NodeRemovalEdit(this, v);
  }

  public GroupModel getGroupModel() {
    return groupModel;
  }

  /** The nodes in drawing order: each node after the groups that hold it. */
  public NodeListCursor orderedNodes() {
    NodeList order = new NodeList(nodes());
    // Depth is the number of groups above a node: 0 for a top-level group, 1 for its child, 2 for
    // a child of that child. Every group therefore sorts before the nodes it holds.
    order.sort(Comparator.comparingInt(this::depth));
    return order.nodes();
  }

  private int depth(Vertex v) {
    int depth = 0;
    // Follows parent links up to the top level, counting one per link.
    for (Vertex p = groupModel.getParentNode(v); p != null; p = groupModel.getParentNode(p)) {
      depth++;
    }
    return depth;
  }

  void addView(GraphCanvas view) {
    // A view registered twice stays at its first position.
    if (!views.contains(view)) {
      views.add(view);
    }
  }

  public void removeView(GraphCanvas view) {
    views.remove(view);
  }

  /** The view registered last, or null. */
  public View getCurrentView() {
    // Views are added by GraphCanvas.setGraph, so this is normally the canvas that took the graph
    // most recently.
    return views.isEmpty() ? null : views.get(views.size() - 1);
  }

  public void updateViews() {
    for (GraphCanvas view : views) {
      view.repaint();
    }
  }

  public void addChangeListener(ChangeListener listener) {
    notifier.addChangeListener(listener);
  }

  /**
   * Calls nest; each must be matched by endUpdate.
   */
  public void beginUpdate() {
    updateDepth++;
  }

  public void endUpdate() {
    // Example: beginUpdate twice, then fireGraphChanged three times only sets changed. The inner
    // endUpdate drops the depth to 1 and does nothing; the outer one drops it to 0 and sends one
    // notice.
    if (--updateDepth == 0 && changed) {
      fireGraphChanged();
    }
  }

  /** Tells the listeners that the graph changed; inside an update, once at its end. */
  public void fireGraphChanged() {
    // Inside an update this only records the change; at depth 0 it clears the flag and notifies at
    // once.
    changed = updateDepth > 0;
    if (!changed) {
      notifier.notifyChange();
    }
  }
}
