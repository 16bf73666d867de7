/*
 * Scored entry ordered by its rating, which also carries an upper value, a weight and an enabled
 * flag.
 */
package app.realizer;

final class ScoredSegment extends ScoredEntry {
	final double upper;
	final boolean enabled;
	final double weight;

	public ScoredSegment(double rating, double upper, double weight, boolean enabled) {
		super(rating, null);
		this.upper = upper;
		this.weight = weight;
		this.enabled = enabled;
	}
}
