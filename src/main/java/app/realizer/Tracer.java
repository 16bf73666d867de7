package app.realizer;

/** Follows the edge realizers a routing context is attached to. */
public interface Tracer {
  /** Called when the realizer changes to the tracer's context. */
  void attach(ClassCache realizer);
}
