/*
 * Runs when the listener's timer fires: it takes the listener's pending event, empties the slot,
 * then fires the event through the listener's owning tracker.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the pending event of a DelayedSelectionListener to its tracker when the timer fires. */
class TimerAction implements ActionListener {
  private final DelayedSelectionListener listener;

  TimerAction(DelayedSelectionListener listener) {
    this.listener = listener;
  }

  public void actionPerformed(ActionEvent e) {
    SelectionEvent event = DelayedSelectionListener.pendingEventOf(listener);
    // Cleared before firing, so the slot is empty even if a listener throws; if nothing was
    // pending, null is passed on.
    DelayedSelectionListener.setPendingEvent(listener, null);
    DelayedSelectionListener.ownerOf(listener).fireSelectionChanged(event);
  }
}
