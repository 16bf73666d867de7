/*
 * INSETS is one shared java.awt.Insets, so a change one caller makes is seen by all others; gapOf
 * reads the item's gap field directly.
 */
package diagram.layout;

/**
 * Label spacing: each item's gap from the axis, and the insets around every strip, which callers
 * change in place.
 */
final class LabelMetrics {
    private static final java.awt.Insets INSETS = new java.awt.Insets(0, 0, 0, 0);

    private LabelMetrics() {
    }

    static double gapOf(LayoutItem item) {
        return item.gap;
    }

    static java.awt.Insets insets() {
        return INSETS;
    }
}
