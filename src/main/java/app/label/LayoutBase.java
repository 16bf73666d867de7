/*
 * Runs prepare, then the core if one is set, then restore, so subclasses override the two empty
 * hooks to change the graph around the core layout.
 */
package app.label;

/** A stage that prepares the graph, runs its core, then restores what it prepared. */
public class LayoutBase extends LayoutWrapper {
  public void doLayout(LayoutGraph graph) {
    prepare(graph);
    if (getCore() != null) {
      getCore().doLayout(graph);
    }
    restore(graph);
  }

  protected void prepare(LayoutGraph graph) {
  }

  protected void restore(LayoutGraph graph) {
  }
}
