package app.label;

/** The layout graph the label stages work on. */
public class LayoutGraph extends app.layout.LayoutGraph {
}
