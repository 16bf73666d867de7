/*
 * Static and initially false, so one value is shared by every pass.
 */
package app.mirira;

/**
 * Flags the stages read once per pass.
 */
final class RouterFlags
{
  /** When set, the stages stop early. Nothing sets it. */
  static boolean abort;

  private RouterFlags() {
  }
}
