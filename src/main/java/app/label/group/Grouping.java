package app.label.group;

/** Data keys of the group structure. */
public final class Grouping {
  /** The key of a vertex-to-boolean map that marks the group nodes. */
  public static final Object BLOCKED_KEY = "Grouping.BLOCKED_KEY";

  private Grouping() {
  }
}
