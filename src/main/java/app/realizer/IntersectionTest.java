package app.realizer;

import java.awt.geom.Point2D;

/** Finds where a line leaves a configured realizer. */
public interface IntersectionTest {
  /**
   * Stores in result where the line from (px, py) inside the realizer towards (vx, vy) crosses
   * its border, and returns whether there is such a point. Port is the port the realizer draws, or
   * null.
   */
  boolean findIntersection(NodeRealizer realizer, NodePort port, double px, double py, double vx, double vy, Point2D result);
}
