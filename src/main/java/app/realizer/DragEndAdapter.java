/*
 * Drag source listener that clears the controller's dragged item whenever a drag-and-drop
 * operation ends, whether or not the drop succeeded.
 */
package app.realizer;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndAdapter extends DragSourceAdapter {

  private final DragController controller;

  DragEndAdapter(DragController controller) {
    this.controller = controller;
  }

  public void dragDropEnd(DragSourceDropEvent dsde) {
    DragController.setDraggedItem(controller, null);
  }

}
