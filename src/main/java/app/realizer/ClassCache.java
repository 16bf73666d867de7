/*
 * Extends EdgeRealizer with a routing context and a dirty flag. All instances share one static
 * ContextRegistry. Each new instance starts in that registry's default context, and copies keep
 * the source's context.
 */
package app.realizer;

/**
 * An edge realizer routed through a routing context of the one ContextRegistry this class holds.
 * It starts in the registry's default context.
 */
public class ClassCache extends EdgeRealizer {
  private static final ContextRegistry registry = new ContextRegistry(null);

  private RoutingContext context = registry.getDefaultContext();
  private boolean dirty;

  public static ContextRegistry getContextRegistry() {
    return registry;
  }

  static RoutingContext getContext(ClassCache realizer) {
    return realizer.context;
  }

  static void setContext(ClassCache realizer, RoutingContext context) {
    realizer.context = context;
  }

  public EdgeRealizer copy() {
    ClassCache c = new ClassCache();
    // setState copies only the EdgeRealizer part; the context is set on the next line, and the
    // copy starts not dirty.
    c.setState(this);
    c.context = context;
    return c;
  }

  /** Marks the route for recalculation, as after a change of context. */
  public void reset() {
    // This only raises the flag; setDirty(false) clears it.
    dirty = true;
  }

  public boolean isDirty() {
    return dirty;
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }
}
