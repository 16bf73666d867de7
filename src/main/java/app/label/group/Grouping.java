/*
 * Holds the key of the group-node marks; the private constructor prevents instances.
 */
package app.label.group;

/** Keys of the grouping data of a layout graph. */
public final class Grouping {
  /** The key of the vertex-to-boolean map that marks group nodes, which paths must not cross. */
  public static final Object BLOCKED_KEY = "Grouping.BLOCKED_KEY";

  private Grouping() {
  }
}
