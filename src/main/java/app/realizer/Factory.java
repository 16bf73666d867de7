/*
 * The private constructor means no instance can be made outside this class.
 */
package app.realizer;

/** The token of the ContextRegistry constructor that only ClassCache calls. */
final class Factory {
  private Factory() {
  }
}
