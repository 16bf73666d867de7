/*
 * Comparable base entry ordered by its double value through NumberComparator, so subclasses sort
 * by their score.
 */
package app.realizer;

import app.util.NumberComparator;

class ScoredEntry implements Comparable {
	double value;

	private ScoredEntry(double value) {
		this.value = value;
	}

	/**
	 * Casts its argument, so comparing against an object that is not a ScoredEntry throws
	 * ClassCastException.
	 */
	public int compareTo(Object that) {
		ScoredEntry c = (ScoredEntry)that;
		return NumberComparator.compare(this.value, c.value);
	}

	ScoredEntry(double value, Bound bound) {
		this(value);
	}
}
