/*
 * Callback interface whose one method receives the RealizerRegistry being set up.
 */
package app.realizer;

/** Sets up a realizer each time a configuration is applied to it. */
public interface Configurator {
  void configure(RealizerRegistry realizer);
}
