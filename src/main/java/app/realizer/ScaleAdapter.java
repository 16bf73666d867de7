/*
 * Implements Scaling by returning the x and y factors of the wrapped Scaling, alongside a stored
 * RouteTable.
 */
package app.realizer;

import app.util.Scaling;

class ScaleAdapter implements Scaling {

	private final RouteTable table;
	private final Scaling scale;

	ScaleAdapter(RouteTable table, Scaling scale) {
		this.table = table;
		this.scale = scale;
	}

	public double getScaleX() {
		// Returns the wrapped scaling's factor unchanged.
		return scale.getScaleX();
	}

	public double getScaleY() {
		return scale.getScaleY();
	}
}
