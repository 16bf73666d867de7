/*
 * Orders layout keys by primary, then secondary, then tertiary value, each ascending; keys (1,5,0)
 * and (1,2,9) are ordered by their secondary values, so 2 comes first.
 */
package app.label.place;

import app.util.NumberComparator;

import java.util.Comparator;

class LayoutKeyComparator implements Comparator {
	public int compare(Object o0, Object o1) {
		int compare = NumberComparator.compare(((LayoutKey)o0).getPrimary(), ((LayoutKey)o1).getPrimary());
		return compare != 0?compare:(compare = NumberComparator.compare(((LayoutKey)o0).getSecondary(), ((LayoutKey)o1).getSecondary())) != 0?compare:NumberComparator.compare(((LayoutKey)o0).getTertiary(), ((LayoutKey)o1).getTertiary());
	}
}
