package app.realizer;

/**
 * Ordered by rating alone, and the bound passed up is always null.
 */
final class ScoredSegment extends ScoredEntry {
	final double upper;
	final boolean enabled;
	final double weight;

	public ScoredSegment(double rating, double max, double sum, boolean flag) {
		super(rating, (Bound)null);
		this.upper = max;
		this.weight = sum;
		this.enabled = flag;
	}
}
