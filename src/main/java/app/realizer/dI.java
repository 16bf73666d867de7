package app.realizer;

/** Sets up a realizer each time a configuration is applied to it. */
public interface dI {
  void configure(RealizerRegistry realizer);
}
