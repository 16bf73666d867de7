/*
 * Tests PasteController's copy and paste actions: copy records the selected nodes and the edges
 * between them, and paste appends selected copies at the point stored under PASTE_LOCATION, then
 * advances that point. A target group policy picks which group node becomes the parent of pasted
 * nodes, and both actions are enabled or disabled according to the selection and the clipboard.
 * The node helper adds a node with the given frame and selection state, and nodeAt walks the node
 * cursor to a position.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.graph.Node;
import app.graph.NodeListCursor;
import app.graph.Vertex;
import javax.swing.Action;
import org.junit.Test;

public class PasteControllerTest {
  private final Graph2D g = new Graph2D();

  private Vertex node(double x, double y, double w, double h, boolean selected) {
    NodeRealizer r = new NodeRealizer();
    r.setFrame(x, y, w, h);
    r.setSelected(selected);
    return g.createNode(r);
  }

  @Test
  public void copyThenPasteAppendsSelectedCopiesAndAdvancesLocation() {
    Vertex a = node(0, 0, 30, 30, true);
    Vertex b = node(100, 0, 30, 30, true);
    g.createEdge(a, b);
    PasteController pc = new PasteController(g);
    pc.getCopyAction().actionPerformed(null);
    Action paste = pc.getPasteAction();
    // Right after copying, the paste point starts at 20,20.
    assertEquals(new Point(20, 20), paste.getValue("PASTE_LOCATION"));
    paste.actionPerformed(null);
    assertEquals(4, g.nodeCount());
    assertEquals(2, g.edgeCount());
    for (int i = 2; i < 4; i++) {
      NodeRealizer r = g.getRealizer(nodeAt(i));
      assertTrue(r.isSelected());
      // Copies keep their relative layout: a at x 0 goes to 20 and b at x 100 goes to 120, and
      // both land at y 20.
      assertEquals(i == 2 ? 20 : 120, r.getX(), 0);
      assertEquals(20, r.getY(), 0);
    }
    // The copied edge joins the two copies, not the originals, and is selected as well.
    Node copy = nodeAt(2).outEdges().current();
    assertSame(nodeAt(3), copy.target());
    assertTrue(g.getEdgeRealizer(copy).isSelected());
    // Each paste moves the paste point by 20 on both axes, from 20,20 to 40,40.
    assertEquals(new Point(40, 40), paste.getValue("PASTE_LOCATION"));
  }

  private Vertex nodeAt(int index) {
    NodeListCursor c = g.nodes();
    for (int i = 0; i < index; i++) {
      c.next();
    }
    return c.current();
  }

  /**
   * Adds two unselected 100×100 group nodes at x 0 and x 200 (nodes 0 and 1), then a selected
   * 10×10 node (node 2), which is the only one copied.
   */
  private PasteController groupsAndCopy(byte policy) {
    for (int x = 0; x <= 200; x += 200) {
      g.getGroupModel().setGroupNode(node(x, 0, 100, 100, false), true);
    }
    node(500, 500, 10, 10, true);
    PasteController pc = new PasteController(g);
    pc.setTargetGroupPolicy(policy);
    pc.getCopyAction().actionPerformed(null);
    return pc;
  }

  /**
   * Pastes at x, y and returns the group parent of the newly appended last node.
   */
  private Vertex pasteAt(PasteController pc, double x, double y) {
    pc.getPasteAction().putValue("PASTE_LOCATION", new Point(x, y));
    pc.getPasteAction().actionPerformed(null);
    return g.getGroupModel().getParentNode(nodeAt(g.nodeCount() - 1));
  }

  @Test
  public void nearestGroupPolicyPrefersContainingGroup() {
    // With policy 2, point 60,60 lies inside group 0 (x 0..100), so group 0 is the parent. Point
    // 180,50 lies in neither group, and group 1's edge at 200 is 20 away against 80 to group 0's
    // edge at 100, so group 1 is the parent and the copy keeps x 180.
    PasteController pc = groupsAndCopy((byte) 2);
    assertSame(nodeAt(0), pasteAt(pc, 60, 60));
    assertSame(nodeAt(1), pasteAt(pc, 180, 50));
    assertEquals(180, g.getRealizer(nodeAt(4)).getX(), 0);
  }

  @Test
  public void hiddenLocationMovesToViewCentreWhereHitGroupTakesPaste() {
    // With policy 1, a 100×100 view at zoom 2 centred on 250,50 shows world x 225..275 and y
    // 25..75. Point 60,60 is off screen, so the paste moves to the centre 250,50 inside group 1.
    // Point 260,30 is visible and inside group 1, so it is kept.
    PasteController pc = groupsAndCopy((byte) 1);
    GraphCanvas view = new GraphCanvas();
    view.setGraph(g);
    view.setSize(100, 100);
    view.setZoom(2);
    view.setCenter(250, 50);
    assertSame(nodeAt(1), pasteAt(pc, 60, 60));
    assertEquals(250, g.getRealizer(nodeAt(3)).getX(), 0);
    assertSame(nodeAt(1), pasteAt(pc, 260, 30));
    assertEquals(260, g.getRealizer(nodeAt(4)).getX(), 0);
  }

  @Test
  public void actionsFollowSelectionAndClipboard() {
    Vertex a = node(0, 0, 30, 30, false);
    PasteController pc = new PasteController(g);
    // With nothing selected, copy is disabled, and paste is disabled while the clipboard is empty.
    // Selecting enables copy, copying enables paste, and deselecting disables copy again.
    assertFalse(pc.getCopyAction().isEnabled());
    assertFalse(pc.getPasteAction().isEnabled());
    g.setSelected(a, true);
    assertTrue(pc.getCopyAction().isEnabled());
    pc.getCopyAction().actionPerformed(null);
    assertTrue(pc.getPasteAction().isEnabled());
    g.setSelected(a, false);
    assertFalse(pc.getCopyAction().isEnabled());
  }
}
