/*
 * Keeps three immutable double values for ordering: a tie on primary is settled by secondary, then
 * by tertiary.
 */
package app.label.place;

/** Three sort keys, most significant first. */
class LayoutKey {
	private final double primary;
	private final double secondary;
	private final double tertiary;

	LayoutKey(double primary, double secondary, double tertiary) {
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}

	double getPrimary() {
		return primary;
	}

	double getSecondary() {
		return secondary;
	}

	double getTertiary() {
		return tertiary;
	}
}
