/*
 * Represents one segment of an edge path as a spatial item whose bounds grow by the spacing on
 * every side. Path candidates carry the index, movability and spacing, while overlap-graph
 * candidates carry only a tag vertex. The blocked flag starts false and can only be set, never
 * cleared.
 */
package app.label.place;

import app.geom.Edge;
import app.geom.Port;
import app.geom.Segment;
import app.graph.Node;
import app.graph.Vertex;

/** One segment of an edge path, a place its label may take unless it is blocked. */
class Candidate implements Edge {
	private final Node edge;
	private final Segment segment;
	private final boolean movable;
	private final int index;
	private final double spacing;
	private final Vertex tag;
	private boolean blocked;

	/** movable tells whether the edge may be rerouted; the bounds keep spacing around the segment. */
	Candidate(Node edge, Segment segment, boolean movable, int index, double spacing) {
		this(edge, segment, movable, index, spacing, null);
	}

	/** A segment that stands for the node tag of a temporary overlap graph. */
	Candidate(Node edge, Segment segment, Vertex tag) {
		// Tag candidates have zero spacing, so their bounds are the segment's own box, which is
		// flat for an axis-parallel segment.
		this(edge, segment, false, 0, 0, tag);
	}

	private Candidate(Node edge, Segment segment, boolean movable, int index, double spacing, Vertex tag) {
		this.edge = edge;
		this.segment = segment;
		this.movable = movable;
		this.index = index;
		this.spacing = spacing;
		this.tag = tag;
	}

	public Port getBounds() {
		// The bounds cover the segment plus the spacing: a segment from (10, 5) to (10, 25) with
		// spacing 2 gives a box at (8, 3) of width 4 and height 24.
		double x = Math.min(segment.getStart().getX(), segment.getEnd().getX());
		double y = Math.min(segment.getStart().getY(), segment.getEnd().getY());
		return new Port(x - spacing, y - spacing, Math.abs(segment.getEnd().getX() - segment.getStart().getX()) + 2 * spacing,
				Math.abs(segment.getEnd().getY() - segment.getStart().getY()) + 2 * spacing);
	}

	Node getEdge() {
		return edge;
	}

	Segment getSegment() {
		return segment;
	}

	static Segment segmentOf(Candidate candidate) {
		return candidate.segment;
	}

	/** The segment's index in its path. */
	int getIndex() {
		return index;
	}

	/** The fixed coordinate of the segment: its y when horizontal, else its x. */
	double getOffset() {
		// Depends on PathRouter.horizontal, so any segment it does not call horizontal reports its
		// start's x.
		return PathRouter.horizontal(segment)? segment.getStart().getY(): segment.getStart().getX();
	}

	boolean isMovable() {
		return movable;
	}

	boolean isBlocked() {
		return blocked;
	}

	void block() {
		blocked = true;
	}

	Vertex getTag() {
		return tag;
	}
}
