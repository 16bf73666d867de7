/*
 * Carries a source and an int type code naming the state change; both are fixed at construction.
 */
package app.event;

import java.util.EventObject;

/** Tells of a change of its source's state; the type says which change. */
public class StateEvent extends EventObject {
  private final int type;

  public StateEvent(Object source, int type) {
    super(source);
    this.type = type;
  }

  public int getType() {
    return type;
  }
}
