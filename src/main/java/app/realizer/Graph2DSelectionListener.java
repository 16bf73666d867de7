/*
 * Callback that Graph2D invokes once for each vertex or edge whose selection actually changes.
 */
package app.realizer;

import java.util.EventListener;

/** Receives the selection events of a graph. */
public interface Graph2DSelectionListener extends EventListener {
  void onGraph2DSelectionEvent(SelectionEvent event);
}
