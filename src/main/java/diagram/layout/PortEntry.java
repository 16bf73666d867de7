/*
 * Holds one candidate port and converts its side and offset into the frame of a given orientation.
 * The stored values never change, because each getter rotates on the fly.
 */
package diagram.layout;

/**
 * A possible port for an edge end: a side of the node (0 top, 1 right, 2 bottom, 3 left), an
 * optional offset from the node centre and a cost, lower being better. The orientation turns
 * side and offset clockwise by that many quarter turns.
 */
class PortEntry {
    private final int side;
    private final diagram.geom.Point offset;
    private final double cost;

    PortEntry(int side, diagram.geom.Point offset, double cost) {
        this.side = side;
        this.offset = offset;
        this.cost = cost;
    }

    int getSide(byte orientation) {
        // The & 3 keeps the result within 0..3, even for a negative orientation. Example: side 2
        // with orientation 3 gives 5 & 3 = 1, the right side.
        return (side + orientation) & 3;
    }

    boolean hasOffset() {
        return offset != null;
    }

    double getOffsetX(byte orientation, int flags) {
        // Only orientation & 3 matters, and flags is unused. A quarter turn maps offset (4, 1) to
        // (-1, 4). A null offset throws here, so hasOffset must be checked first.
        switch (orientation & 3) {
            case 1:
                return -offset.y;
            case 2:
                return -offset.x;
            case 3:
                return offset.y;
            default:
                return offset.x;
        }
    }

    double getOffsetY(byte orientation, int flags) {
        switch (orientation & 3) {
            case 1:
                return offset.x;
            case 2:
                return -offset.y;
            case 3:
                return -offset.x;
            default:
                return offset.y;
        }
    }

    double getCost() {
        return cost;
    }
}
