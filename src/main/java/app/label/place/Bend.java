/*
 * Makes a node label's geometry an obstacle item, reading its bounds from the geometry on each
 * call.
 */
package app.label.place;

import app.geom.Edge;
import app.geom.Geometry;
import app.geom.Port;

/** A node label as an obstacle to edge paths. */
class Bend implements Edge {
	private final Geometry geometry;

	Bend(Geometry geometry) {
		this.geometry = geometry;
	}

	public Port getBounds() {
		return geometry.getBounds();
	}
}
