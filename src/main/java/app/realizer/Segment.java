/*
 * Mutable segment between a start point and an end point, which can be replaced one at a time
 * through the setters.
 */
package app.realizer;

import app.geom.Point;

public class Segment implements Boundable {
    private Point start;
    private Point end;

    /**
     * The no-argument form spans from the origin to (Double.MAX_VALUE, Double.MAX_VALUE).
     */
    public Segment() {
        this(0.0D, 0.0D, Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public Segment(double x1, double y1, double x2, double y2) {
        this(new Point(x1, y1), new Point(x2, y2));
    }

    /**
     * Stores the given Point objects themselves and makes no copies.
     */
    public Segment(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public void setStart(Point start) {
        this.start = start;
    }

    public Point getStart() {
        return this.start;
    }

    public void setEnd(Point end) {
        this.end = end;
    }

    public Point getEnd() {
        return this.end;
    }
}
