/*
 * Callback that receives a GraphLayer together with its new bounds.
 */
package app.realizer;

import java.awt.geom.Rectangle2D;

public interface BoundsChangeListener {
	void boundsChanged(GraphLayer container, Rectangle2D bounds);
}
