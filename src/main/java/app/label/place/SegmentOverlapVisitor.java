/*
 * Receives pairs of tag candidates from a spatial search. It adds an edge between their tag
 * vertices in the overlap graph when the two segments lie on one axis-parallel line and share more
 * than minOverlap.
 */
package app.label.place;

import app.geom.EdgeVisitor;
import app.geom.Segment;
import app.graph.NodeGraph;

/** Joins the tags of segments of different edges that run along each other. */
class SegmentOverlapVisitor implements EdgeVisitor {
	private final NodeGraph graph;
	/** The length two segments must share, exceeded, to be joined. */
	double minOverlap;

	SegmentOverlapVisitor(NodeGraph graph) {
		this.graph = graph;
	}

	public void visit(Object o0, Object o1) {
		Candidate c0 = (Candidate) o0, c1 = (Candidate) o1;
		// Same-tag pairs are skipped, so no tag gets a self-loop, and with minOverlap at 0
		// segments that only touch end to end share 0 and are not joined.
		if (c0.getTag() != c1.getTag() && overlap(c0.getSegment(), c1.getSegment()) > minOverlap)
			graph.createEdge(c0.getTag(), c1.getTag());
	}

	/** The length two collinear axis-parallel segments share, or -1 when they do not lie on one line. */
	private static double overlap(Segment a, Segment b) {
		// The shared length is the smaller of the two maxima minus the larger of the two minima: x
		// spans 0 to 10 and 6 to 20 share 10 - 6 = 4, and disjoint spans give a negative value.
		if (PathRouter.horizontal(a) && PathRouter.horizontal(b) && PathRouter.sameY(a.getStart(), b.getStart()))
			return Math.min(Math.max(a.getStart().getX(), a.getEnd().getX()), Math.max(b.getStart().getX(), b.getEnd().getX()))
					- Math.max(Math.min(a.getStart().getX(), a.getEnd().getX()), Math.min(b.getStart().getX(), b.getEnd().getX()));
		if (PathRouter.vertical(a) && PathRouter.vertical(b) && PathRouter.sameX(a.getStart(), b.getStart()))
			return Math.min(Math.max(a.getStart().getY(), a.getEnd().getY()), Math.max(b.getStart().getY(), b.getEnd().getY()))
					- Math.max(Math.min(a.getStart().getY(), a.getEnd().getY()), Math.min(b.getStart().getY(), b.getEnd().getY()));
		return -1;
	}
}
