/*
 * Starts a drag from a gesture event and remembers the dragged item. DragEndAdapter, built with
 * this controller, receives the drag source events and can reset the item through setDraggedItem.
 */
package app.realizer;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceListener;

/** Drags an item out of a view; the item is known until the drop ends. */
class DragController {
  final DragSourceListener dragEnd = new DragEndAdapter(this);
  private Object draggedItem;

  void startDrag(DragGestureEvent trigger, Object item, Transferable data) {
    // The item is stored before the drag starts, so it can be read once drag source events arrive.
    draggedItem = item;
    // A null cursor asks AWT for its default drag cursor handling.
    trigger.startDrag(null, data, dragEnd);
  }

  Object getDraggedItem() {
    return draggedItem;
  }

  static void setDraggedItem(DragController controller, Object item) {
    controller.draggedItem = item;
  }
}
