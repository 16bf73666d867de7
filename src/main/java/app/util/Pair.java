/*
 * Immutable two-value holder whose equality and hash follow both values, nulls included, so it can
 * serve as a map key. Order matters: (a,b) and (b,a) are unequal.
 */
package app.util;

import java.util.Objects;

/** Two values compared by value. */
public final class Pair {
  public final Object first;
  public final Object second;

  private Pair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public static Pair of(Object first, Object second) {
    return new Pair(first, second);
  }

  public boolean equals(Object o) {
    return o instanceof Pair && Objects.equals(((Pair) o).first, first) && Objects.equals(((Pair) o).second, second);
  }

  public int hashCode() {
    // Two nulls hash to 0, and the 31 multiplier keeps (1,0) at 31 apart from (0,1) at 1.
    return Objects.hashCode(first) * 31 + Objects.hashCode(second);
  }

  public String toString() {
    return "(" + first + "," + second + ")";
  }
}
