/*
 * Computes a label box from the source vertex's centre, the edge's source port offset and the
 * parameter offset, ignoring the target entirely.
 */
package app.layout;

import app.geom.Geometry;
import app.geom.Point;
import app.geom.Port;
import app.geom.Size;

/**
 * Places an upright label box whose upper left corner lies at the model parameter, a Point offset
 * from the edge's source port.
 */
public class EdgeLabelModel {
  public Geometry getGeometry(Size size, EdgeLayout edge, NodeLayout source, NodeLayout target, Object param) {
    Port b = source.getBounds();
    Point port = edge.getSourcePoint();
    // The parameter must be a Point, or this cast throws ClassCastException.
    Point offset = (Point) param;
    // Box (0,0,20,10), port (5,0) and offset (1,2) give x = 10+5+1 = 16 and y = 5+0+2 = 7.
    double x = b.getX() + b.getWidth() / 2 + port.x + offset.x;
    double y = b.getY() + b.getHeight() / 2 + port.y + offset.y;
    return new Geometry(x, y + size.getHeight(), size.getWidth(), size.getHeight(), 0, -1);
  }
}
