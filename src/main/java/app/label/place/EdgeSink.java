/*
 * Holds one edge label's box, geometry, spec and index as a spatial item. Conflicting items are
 * collected in a list that exists only after the first conflict is added.
 */
package app.label.place;

import app.geom.Edge;
import app.geom.Geometry;
import app.geom.Port;
import app.graph.Node;
import app.label.EdgeSpec;

import java.util.ArrayList;

/** The box of one edge label, with the items found to overlap it. */
class EdgeSink implements Edge {
	private final Node edge;
	private final EdgeSpec spec;
	private final Port bounds;
	private final Geometry geometry;
	private final int index;
	private ArrayList conflicts;

	EdgeSink(Node edge, EdgeSpec spec, Port bounds, Geometry geometry, int index) {
		this.edge = edge;
		this.spec = spec;
		this.bounds = bounds;
		this.geometry = geometry;
		this.index = index;
	}

	public Port getBounds() {
		return bounds;
	}

	Node getEdge() {
		return edge;
	}

	/** The label's index among its edge's labels. */
	int getIndex() {
		return index;
	}

	Geometry getGeometry() {
		return geometry;
	}

	EdgeSpec getSpec() {
		return spec;
	}

	/** The overlapping items, or null when there are none. */
	ArrayList getConflicts() {
		return conflicts;
	}

	void addConflict(Edge item) {
		// The list is made lazily, so a label with no conflicts keeps null rather than an empty
		// list.
		if (conflicts == null)
			conflicts = new ArrayList();
		conflicts.add(item);
	}

	void clearConflicts() {
		// Drops the list rather than emptying it, so getConflicts reads null again until the next
		// addConflict.
		conflicts = null;
	}
}
