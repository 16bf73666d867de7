/*
 * Holds the fixed size of a label box, its distance from the strip axis and its EndInfo. All are
 * set once in the constructor, and only gap is read directly as a field within the package.
 */
package diagram.layout;

/**
 * A label box placed in a strip: its size, its gap from the axis and the edge end it belongs to.
 */
class LayoutItem {
    private final double width;
    private final double height;
    final double gap;
    private final EndInfo endInfo;

    LayoutItem(double width, double height, double gap, EndInfo endInfo) {
        this.width = width;
        this.height = height;
        this.gap = gap;
        this.endInfo = endInfo;
    }

    double getWidth() {
        return width;
    }

    double getHeight() {
        return height;
    }

    EndInfo getEndInfo() {
        return endInfo;
    }
}
