/*
 * Immutable width and height pair, fixed at construction and returned unchanged by its getters.
 */
package diagram.layout;

class NodeShape {
    private final double width;
    private final double height;

    NodeShape(double width, double height) {
        this.width = width;
        this.height = height;
    }

    double getWidth() {
        return width;
    }

    double getHeight() {
        return height;
    }
}
