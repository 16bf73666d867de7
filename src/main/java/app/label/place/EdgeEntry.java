/*
 * Pairs a segment with a new Slot that holds its position in a RouteTable row; the slot index is
 * fixed and reached only through slotOf.
 */
package app.label.place;

import app.geom.Segment;

/** A segment of an edge and the route slot it takes. */
class EdgeEntry {
	private final Segment segment;
	private final Slot slot;

	EdgeEntry(Segment segment, int slotIndex) {
		this.segment = segment;
		this.slot = new Slot(slotIndex);
	}

	Segment getSegment() {
		return segment;
	}

	static Slot slotOf(EdgeEntry entry) {
		return entry.slot;
	}

	/** A position in a row of the RouteTable. */
	static final class Slot {
		private final int index;

		Slot(int index) {
			this.index = index;
		}

		int getIndex() {
			return index;
		}
	}
}
