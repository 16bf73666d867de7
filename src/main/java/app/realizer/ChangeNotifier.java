/*
 * Keeps change listeners in an EventListenerList and calls each with a fresh ChangeEvent whose
 * source is this notifier, not the object that changed.
 */
package app.realizer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/** Tells its change listeners that something changed. */
class ChangeNotifier {
  private final EventListenerList listeners = new EventListenerList();

  void addChangeListener(ChangeListener listener) {
    listeners.add(ChangeListener.class, listener);
  }

  void notifyChange() {
    ChangeEvent event = new ChangeEvent(this);
    // getListeners returns an array, so listeners added or removed during the loop do not affect
    // this round.
    for (ChangeListener l : listeners.getListeners(ChangeListener.class)) {
      l.stateChanged(event);
    }
  }
}
