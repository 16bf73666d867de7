/*
 * Immutable point with an integer mode and a fixed flag. Its values are read only through the
 * static accessors modeOf, pointOf and isFixed, each of which takes the record as its argument.
 */
package diagram.layout;

/**
 * A segment point with its mode and whether it is fixed.
 */
class SegmentRecord {
    private final int mode;
    private final diagram.geom.Point point;
    private final boolean fixed;

    SegmentRecord(int mode, diagram.geom.Point point, boolean fixed) {
        this.mode = mode;
        this.point = point;
        this.fixed = fixed;
    }

    static int modeOf(SegmentRecord r) {
        return r.mode;
    }

    static diagram.geom.Point pointOf(SegmentRecord r) {
        return r.point;
    }

    static boolean isFixed(SegmentRecord r) {
        return r.fixed;
    }
}
