/*
 * Callback interface through which state events reach their listeners.
 */
package app.event;

import java.util.EventListener;

/** Receives state events. */
public interface StateListener extends EventListener {
  void onEvent(StateEvent event);
}
