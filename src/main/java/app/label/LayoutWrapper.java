/*
 * Keeps one optional core layout and exposes it as the decorated layout. When no core is set it
 * accepts any graph; otherwise canLayout defers to the core.
 */
package app.label;

/** A stage around a core layout, which may be missing. */
public abstract class LayoutWrapper implements LayoutDecorator {
  private LayoutParent core;

  public LayoutWrapper() {
  }

  public LayoutWrapper(LayoutParent core) {
    this.core = core;
  }

  public LayoutParent getCore() {
    return core;
  }

  public void setCore(LayoutParent core) {
    this.core = core;
  }

  public LayoutParent getDecorated() {
    return getCore();
  }

  public boolean canLayout(LayoutGraph graph) {
    return core == null || core.canLayout(graph);
  }
}
