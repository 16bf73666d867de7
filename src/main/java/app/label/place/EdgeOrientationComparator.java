/*
 * Orders edge entries by a per-slot number from the RouteTable, taken from downRowsOf when the
 * segment's start y is at least its end y and from upRowsOf otherwise, each indexed by the entry's
 * slot index.
 */
package app.label.place;

import app.geom.Segment;
import app.util.NumberComparator;

import java.util.Comparator;

class EdgeOrientationComparator implements Comparator {
	private final RouteTable table;

	EdgeOrientationComparator(RouteTable table) {
		this.table = table;
	}

	public int compare(Object o0, Object o1) {
		EdgeEntry edgeEntry0 = (EdgeEntry)o0;
		Segment segment0 = edgeEntry0.getSegment();
		// A horizontal segment, with start y equal to end y, counts as down.
		boolean isDown0 = segment0.getStart().getY() >= segment0.getEnd().getY();
		EdgeEntry edgeEntry1 = (EdgeEntry)o1;
		Segment segment1 = edgeEntry1.getSegment();
		boolean isDown1 = segment1.getStart().getY() >= segment1.getEnd().getY();
		return NumberComparator.compare(isDown0?RouteTable.downRowsOf(this.table)[EdgeEntry.slotOf(edgeEntry0).getIndex()]:RouteTable.upRowsOf(this.table)[EdgeEntry.slotOf(edgeEntry0).getIndex()],
				isDown1?RouteTable.downRowsOf(this.table)[EdgeEntry.slotOf(edgeEntry1).getIndex()]:RouteTable.upRowsOf(this.table)[EdgeEntry.slotOf(edgeEntry1).getIndex()]);
	}
}
