/*
 * Holds an edge's selection flag. copy, getState and setState move that flag between instances,
 * and subclasses add their own fields.
 */
package app.realizer;

/** The drawing of an edge. Its state is a copy of its values. */
public class EdgeRealizer {
  private boolean selected;

  public EdgeRealizer() {
  }

  public EdgeRealizer(EdgeRealizer other) {
    setState(other);
  }

  public EdgeRealizer copy() {
    return new EdgeRealizer(this);
  }

  /**
   * Returning a copy means later changes to this realizer do not alter the saved state.
   */
  public Object getState() {
    return copy();
  }

  public void setState(Object state) {
    selected = ((EdgeRealizer) state).selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
