/*
 * Three-way double comparison; NaN against anything, and 0.0 against -0.0, yield 0.
 */
package app.util;

/** Compares numbers, answering -1, 0 or 1. */
public final class NumberComparator {
  private NumberComparator() {
  }

  public static int compare(double a, double b) {
    return a < b ? -1 : a > b ? 1 : 0;
  }
}
