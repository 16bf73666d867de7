/*
 * Immutable pair of bytes for an edge end, fixed at construction.
 */
package diagram.layout;

/**
 * The type and position of the edge end an item belongs to.
 */
class EndInfo {
    private final byte type;
    private final byte position;

    EndInfo(byte type, byte position) {
        this.type = type;
        this.position = position;
    }

    byte getType() {
        return type;
    }

    byte getPosition() {
        return position;
    }
}
