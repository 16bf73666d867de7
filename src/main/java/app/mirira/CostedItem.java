package app.mirira;

import app.layout.EdgeLabelLayout;

/**
 * Wraps an item together with a cost value.
 */
class CostedItem
{
  /** The actual cost value. */
  private final double cost;

  /** The actual item value. */
  private final Object value;

  private CostedItem(final Object value, final double cost) {
    this.value = value;
    this.cost = cost;
  }

  /**
   * Returns the actual item value.
   */
  Object getValue() {
    return this.value;
  }

  /**
   * Returns the item as edge label layout or null, if the item is no
   * edge label layout.
   */
  EdgeLabelLayout getRoute() {
    // Returns null for any value that is not an edge label layout.
    return this.value instanceof EdgeLabelLayout
            ? (EdgeLabelLayout) this.value
            : null;
  }

  /**
   * The token is not used; this constructor only forwards to the private one.
   */
  CostedItem(final Object value, final double cost, final ConstructorToken token) {
    this(value, cost);
  }

  /**
   * Static accessors read the fields directly and throw on a null item.
   */
  static Object valueOf(final CostedItem item) {
    return item.value;
  }

  static double costOf(final CostedItem item) {
    return item.cost;
  }

}
