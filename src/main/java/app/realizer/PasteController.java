/*
 * Keeps one clipboard graph per controller: captureSelection replaces it with unselected copies of
 * the chosen nodes and the edges among them, and paste appends a shifted copy of it to a target
 * graph. Both go through the static copy, which first copies the nodes while recording
 * original-to-copy pairs, then rebuilds group nesting and edges from those pairs. Graph change and
 * selection events recompute the selection-empty flag. The copy and paste actions are built around
 * this controller.
 */
package app.realizer;

import app.geom.Point;
import app.geometry.Bounds;
import app.graph.NodeCursor;
import app.graph.NodeListCursor;
import app.graph.Vertex;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.Action;

/**
 * Copies the selected nodes of a graph, with the edges between them and their realizers, to a
 * clipboard, and pastes them back at a location. It tells its listeners when the boolean
 * properties "selectionEmpty" and "empty" (the clipboard) change.
 */
public class PasteController {
  /** How far each paste location lies from the one before, in both directions. */
  private static final double OFFSET = 20;

  private final Graph2D graph;
  private final PropertyChangeSupport support = new PropertyChangeSupport(this);
  private final Action copyAction;
  private final Action pasteAction;
  private Graph2D clipboard;
  private boolean selectionEmpty;
  private byte targetGroupPolicy;

  public PasteController(Graph2D graph) {
    this.graph = graph;
    // Computed before the listeners are added, so the first event already has a correct old value
    // to compare with.
    selectionEmpty = isSelectionEmpty();
    // Ordinary graph changes and selection events can both change the selected-node count, so both
    // recompute the flag.
    graph.addChangeListener(e -> selectionChanged());
    graph.addGraph2DSelectionListener(e -> selectionChanged());
    copyAction = new CopyAction(this);
    pasteAction = new PasteAction(this);
  }

  private void selectionChanged() {
    boolean old = selectionEmpty;
    selectionEmpty = isSelectionEmpty();
    // PropertyChangeSupport drops the event when the old and new booleans are equal, so listeners
    // hear only real flips.
    support.firePropertyChange("selectionEmpty", old, selectionEmpty);
  }

  public Graph2D getGraph() {
    return graph;
  }

  public Action getCopyAction() {
    return copyAction;
  }

  public Action getPasteAction() {
    return pasteAction;
  }

  public boolean isSelectionEmpty() {
    return graph.selectedNodes().size() == 0;
  }

  /** Whether the clipboard is empty. */
  public boolean isEmpty() {
    // A clipboard never captured counts as empty, as does one captured from an empty node cursor.
    return clipboard == null || clipboard.nodeCount() == 0;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    support.addPropertyChangeListener(listener);
  }

  /** 0 pastes at the top level, 1 into the group hit at the location, 2 into the nearest group. */
  public byte getTargetGroupPolicy() {
    return targetGroupPolicy;
  }

  public void setTargetGroupPolicy(byte policy) {
    targetGroupPolicy = policy;
  }

  /** The graph tracks the views that show it. */
  static Graph2D viewTracker(PasteController controller) {
    return controller.graph;
  }

  void captureSelection(Graph2D source, NodeListCursor nodes) {
    boolean old = isEmpty();
    // A fresh graph each time, so an earlier capture is dropped rather than merged.
    clipboard = new Graph2D();
    // A zero shift keeps the copies at their source positions; with no group given, copies whose
    // parent was not copied get a null parent.
    copy(source, nodes, clipboard, null, 0, 0);
    support.firePropertyChange("empty", old, isEmpty());
  }

  /** Appends a copy of the clipboard to the graph with its top left corner at (x,y). */
  void paste(Graph2D target, Vertex group, double x, double y) {
    // Needs a captured clipboard, since clipboard is null before the first capture. The shift puts
    // the clipboard's bounding box top left at (x,y): bounds at (100,50) pasted at (20,30) give dx
    // -80 and dy -20.
    Rectangle2D bounds = Bounds.boundsOf(clipboard, clipboard.nodes());
    copy(clipboard, clipboard.nodes(), target, group, x - bounds.getX(), y - bounds.getY());
  }

  Object nextPasteLocation(double x, double y) {
    // Each call moves 20 right and 20 down: (40,40) gives (60,60).
    return new Point(x + OFFSET, y + OFFSET);
  }

  /**
   * Copies the nodes, moved by (dx,dy), and the edges between them, unselected. Copies whose
   * group was not copied go into the given group.
   */
  private static void copy(Graph2D from, NodeListCursor nodes, Graph2D to, Vertex group, double dx, double dy) {
    // Insertion order keeps the second pass in the order the cursor gave the nodes.
    Map<Vertex, Vertex> copies = new LinkedHashMap<>();
    for (; nodes.ok(); nodes.next()) {
      NodeRealizer r = from.getRealizer(nodes.current()).copy();
      r.setLocation(r.getX() + dx, r.getY() + dy);
      r.setSelected(false);
      Vertex v = to.createNode(r);
      // Group status is set in the first pass, so every copy is already marked before parents are
      // assigned in the second.
      to.getGroupModel().setGroupNode(v, from.getGroupModel().isGroupNode(nodes.current()));
      copies.put(nodes.current(), v);
    }
    for (Map.Entry<Vertex, Vertex> entry : copies.entrySet()) {
      // A parent that was not copied, or no parent at all, maps to null here and the copy falls
      // back to the given group.
      Vertex parent = copies.get(from.getGroupModel().getParentNode(entry.getKey()));
      to.getGroupModel().setParentNode(entry.getValue(), parent != null ? parent : group);
      // Only out-edges are walked, so each edge between copied nodes is copied once from its
      // source side, and edges leaving the copied set are dropped.
      for (NodeCursor c = entry.getKey().outEdges(); c.ok(); c.next()) {
        Vertex target = copies.get(c.current().target());
        if (target != null) {
          EdgeRealizer r = from.getEdgeRealizer(c.current()).copy();
          r.setSelected(false);
          to.setRealizer(to.createEdge(entry.getValue(), target), r);
        }
      }
    }
  }
}
