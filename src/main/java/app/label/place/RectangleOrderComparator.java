/*
 * Orders rectangles by y, then by x, both ascending; rectangles with x 5, y 2 and x 1, y 2 tie on
 * y, so x 1 comes first.
 */
package app.label.place;

import app.util.NumberComparator;

import java.awt.geom.Rectangle2D;
import java.util.Comparator;

class RectangleOrderComparator implements Comparator {
	private final GraphHolder holder;

	RectangleOrderComparator(GraphHolder holder) {
		this.holder = holder;
	}

	public int compare(Object o0, Object o1) {
		Rectangle2D.Double rect0 = (Rectangle2D.Double)o0;
		Rectangle2D.Double rect1 = (Rectangle2D.Double)o1;
		int compare = NumberComparator.compare(rect0.y, rect1.y);
		return compare != 0?compare:NumberComparator.compare(rect0.x, rect1.x);
	}
}
