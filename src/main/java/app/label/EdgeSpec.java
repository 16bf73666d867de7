/*
 * Ties a label's box and model to the parameter that places it; box and model are fixed, and only
 * the parameter can be replaced.
 */
package app.label;

/** The layout of an edge label: its box, its model and the model parameter that places it. */
public class EdgeSpec {
  private final LabelBox box;
  private final LabelModel model;
  private Object parameter;

  public EdgeSpec(LabelBox box, LabelModel model, Object parameter) {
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

  public void setParameter(Object parameter) {
    this.parameter = parameter;
  }
}
