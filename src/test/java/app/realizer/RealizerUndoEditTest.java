/*
 * Tests the undo edits built by Graph2D: a realizer edit that saves node realizers, and an
 * insertion edit that removes and re-adds a node with its edges. The fixture is one node v with
 * realizer r0.
 */
package app.realizer;

import static org.junit.Assert.*;

import app.graph.Vertex;
import org.junit.Test;

public class RealizerUndoEditTest {
  private Graph2D graph = new Graph2D();
  private Vertex v = graph.createNode();
  private NodeRealizer r0 = graph.getRealizer(v);

  /**
   * Saves realizers with r0 at 10,10, moves r0 to 50,50 and undoes, so each test starts from the
   * undone state.
   */
  private AbstractUndoEdit moveAfterBackup(boolean restoreValues) {
    r0.setLocation(10, 10);
    AbstractUndoEdit e = graph.createRealizerEdit(graph.nodes(), null, restoreValues);
    r0.setLocation(50, 50);
    e.undo();
    return e;
  }

  @Test
  public void undoPutsBackCopyAndRedoTheMovedRealizer() {
    AbstractUndoEdit e = moveAfterBackup(false);
    // Undo installs a different realizer object holding the saved x 10; redo puts r0 itself back
    // at y 50.
    assertNotSame(r0, graph.getRealizer(v));
    assertEquals(10, graph.getRealizer(v).getX(), 0);
    e.redo();
    assertSame(r0, graph.getRealizer(v));
    assertEquals(50, graph.getRealizer(v).getY(), 0);
  }

  @Test
  public void restoreValuesKeepsShownValues() {
    // With restoreValues true, undo still swaps in another realizer object, but it shows the
    // current x 50, not the saved 10.
    moveAfterBackup(true);
    assertNotSame(r0, graph.getRealizer(v));
    assertEquals(50, graph.getRealizer(v).getX(), 0);
  }

  @Test
  public void insertionEditRemovesAndReinsertsNode() {
    graph.createEdge(v, graph.createNode());
    AbstractUndoEdit e = graph.createInsertionEdit(v);
    // Undo removes v and its edge and leaves only the other node. Redo restores both, with v back
    // at index 1 after the remaining node.
    e.undo();
    assertEquals(1, graph.nodeCount());
    assertEquals(0, graph.edgeCount());
    e.redo();
    assertEquals(2, graph.nodeCount());
    assertEquals(1, graph.edgeCount());
    assertEquals(1, v.index());
  }
}
