/*
 * Two-method switch; each implementation defines what its two settings apply.
 */
package app.realizer;

/** Switches something between two settings. */
interface ModeToggle {
  void applyFirst();

  void applySecond();
}
