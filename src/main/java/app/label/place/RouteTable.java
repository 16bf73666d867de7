/*
 * Holds two value arrays, one per segment direction, indexed by slot position and reached through
 * static accessors that return the arrays themselves.
 */
package app.label.place;

/** The values of the route slots, one row for downward and one for upward segments. */
class RouteTable {
	private final double[] downRows;
	private final double[] upRows;

	RouteTable(double[] downRows, double[] upRows) {
		this.downRows = downRows;
		this.upRows = upRows;
	}

	static double[] downRowsOf(RouteTable table) {
		return table.downRows;
	}

	static double[] upRowsOf(RouteTable table) {
		return table.upRows;
	}
}
