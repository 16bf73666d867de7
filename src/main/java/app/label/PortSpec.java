/*
 * Holds a node label's box, the LabelModel that places it, and the parameter that model reads, all
 * fixed at construction; LabelModel casts that parameter to Point.
 */
package app.label;

/** The layout of a node label: its box, its model and the model parameter that places it. */
public class PortSpec {
  private final LabelBox box;
  private final LabelModel model;
  private final Object parameter;

  public PortSpec(LabelBox box, LabelModel model, Object parameter) {
    this.box = box;
    this.model = model;
    this.parameter = parameter;
  }

  public LabelBox getBox() {
    return box;
  }

  public LabelModel getModel() {
    return model;
  }

  public Object getParameter() {
    return parameter;
  }
}
