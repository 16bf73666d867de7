/*
 * A Point2D.Double carrying an enabled flag, which the two-argument constructor sets to true.
 */
package app.label.place;

import java.awt.geom.Point2D;

class WeightedPoint extends Point2D.Double {
   boolean enabled;

   WeightedPoint(double x, double y) {
      this(x, y, true);
   }

   WeightedPoint(double x, double y, boolean enabled) {
      super(x, y);
      this.enabled = enabled;
   }
}
