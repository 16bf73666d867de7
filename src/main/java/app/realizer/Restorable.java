/*
 * Two-step contract: clear and hide, then put back at the old location.
 */
package app.realizer;

/** Something that can be cleared away and later put back where it was. */
interface Restorable {
  void clearAndHide();

  void restoreLocation();
}
