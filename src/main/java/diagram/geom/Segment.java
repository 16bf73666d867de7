/*
 * Immutable interval; from and to are stored as given, so from may exceed to.
 */
package diagram.geom;

/**
 * An interval from one value to another, lying at a fixed coordinate on the other axis.
 */
public class Segment {
    public final double from;
    public final double to;
    public final double at;

    public Segment(double from, double to, double at) {
        this.from = from;
        this.to = to;
        this.at = at;
    }
}
