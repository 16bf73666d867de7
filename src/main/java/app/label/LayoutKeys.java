/*
 * Holds the constant keys under which the edge-to-group-id maps are stored, separately for source
 * and target ends and for their ports; the private constructor prevents instances.
 */
package app.label;

/** Keys of the edge-to-group-id maps: edges with equal ids at a shared node form a group. */
public final class LayoutKeys {
  public static final Object SOURCE_GROUP_KEY = "LayoutKeys.SOURCE_GROUP_KEY";
  public static final Object TARGET_GROUP_KEY = "LayoutKeys.TARGET_GROUP_KEY";
  public static final Object SOURCE_PORT_GROUP_KEY = "LayoutKeys.SOURCE_PORT_GROUP_KEY";
  public static final Object TARGET_PORT_GROUP_KEY = "LayoutKeys.TARGET_PORT_GROUP_KEY";

  private LayoutKeys() {
  }
}
