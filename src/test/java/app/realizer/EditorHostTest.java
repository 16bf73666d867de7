/*
 * Checks small listener objects: EditorHost's collapse listener forwarding state events,
 * DragController's drop-end handler, and ModeSwitcher toggling a realizer flag.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.event.StateEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EditorHostTest {
  @Test
  public void onlyStateChangesOfType4AreNotified() {
    EditorHost host = new EditorHost();
    List<Object> changes = new ArrayList<>();
    host.notifier.addChangeListener(changes::add);
    // A state event of type 3 is dropped, while type 4 reaches the change listener exactly once.
    host.collapseListener.onEvent(new StateEvent(this, 3));
    assertEquals(0, changes.size());
    host.collapseListener.onEvent(new StateEvent(this, 4));
    assertEquals(1, changes.size());
  }

  @Test
  public void dropEndClearsTheDraggedItemAndModeSwitcherSetsTheMode() {
    DragController drag = new DragController();
    DragController.setDraggedItem(drag, "item");
    // Ending a drop, even with a null event, clears the dragged item that setDraggedItem stored.
    drag.dragEnd.dragDropEnd(null);
    assertNull(drag.getDraggedItem());
    NodeRealizer r = new NodeRealizer();
    ModeSwitcher mode = new ModeSwitcher(r, true);
    // With true passed to the constructor, applySecond enables the mode (a copy of the realizer
    // shows it too) and applyFirst disables it.
    mode.applySecond();
    assertTrue(r.copy().isModeEnabled());
    mode.applyFirst();
    assertFalse(r.isModeEnabled());
  }
}
