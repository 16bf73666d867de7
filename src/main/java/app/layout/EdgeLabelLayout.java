/*
 * Holds final references to a placed label box and to the model and parameter that produced it; it
 * computes nothing itself.
 */
package app.layout;

import app.geom.Geometry;

/** An edge label: its oriented box, and the model and parameter that place it. */
public class EdgeLabelLayout {
  private final Geometry box;
  private final EdgeLabelModel model;
  private final Object param;

  public EdgeLabelLayout(Geometry box, EdgeLabelModel model, Object param) {
    this.box = box;
    this.model = model;
    this.param = param;
  }

  public Geometry getBox() {
    return box;
  }

  public EdgeLabelModel getLabelModel() {
    return model;
  }

  public Object getModelParameter() {
    return param;
  }
}
