/*
 * Checks path ends against their nodes. isMirrored tests whether an end sits on the node's centre
 * line. apply marks, for active edges, the end candidates that are not locked, do not leave their
 * node, and cannot be shifted.
 */
package app.label.place;

import app.geom.Point;
import app.geom.Polyline;
import app.geom.Port;
import app.geom.Segment;
import app.graph.Node;
import app.graph.NodeCursor;
import app.label.LayoutGraph;

/** Rules for the ends of edge paths at the sides of their nodes. */
class SideChecker {
	SideChecker(LayoutGraph graph) {
	}

	/**
	 * Whether the end lies on its node's centre line across its segment (on the centre for a
	 * diagonal segment): there the node, not the grid, places the segment, and the end stays put.
	 */
	boolean isMirrored(Node edge, LayoutGraph g, Polyline path, boolean atSource) {
		Segment segment = path.getSegment(atSource? 0: path.segmentCount() - 1);
		Point p = atSource? segment.getStart(): segment.getEnd();
		Port b = g.getBounds(atSource? edge.source(): edge.target());
		// An end counts as on the centre when within PathRouter.overlapMargin of it: for a box at
		// x 100 with width 40, an end at x 120 lies on the vertical centre line.
		boolean onX = Math.abs(p.getX() - b.getX() - b.getWidth() / 2) < PathRouter.overlapMargin;
		boolean onY = Math.abs(p.getY() - b.getY() - b.getHeight() / 2) < PathRouter.overlapMargin;
		// A horizontal segment's position is its y, so only the y test counts; for a vertical
		// segment only the x test counts, and a diagonal segment needs both.
		if (PathRouter.horizontal(segment))
			return onY;
		if (PathRouter.vertical(segment))
			return onX;
		return onX && onY;
	}

	/**
	 * Rejects the end segments of active edges that run into their own node where the end cannot
	 * be slid out straight. Ends that can be slid are left to the overlap search.
	 */
	void apply(LayoutGraph g, PathRouter router) {
		SlideHelper slider = PathRouter.sliderOf(router);
		for (NodeCursor edges = g.edges(); edges.ok(); edges.next()) {
			Node edge = edges.current();
			if (!router.labelInfo(edge).isActive())
				continue;
			Candidate[] row = router.candidatesOf(edge);
			for (int end = 0; end < 2; end++) {
				// End 0 is the source and takes the first candidate, while end 1 takes the last,
				// so a one-segment path checks the same candidate from both ends.
				Candidate cand = row[end == 0? 0: row.length - 1];
				if (!PathRouter.isLocked(router, cand) && !slider.leavesNode(edge, cand.getSegment(), end == 0)
						&& !slider.canShift(edge, end == 0))
					PathRouter.markCandidateOf(router, cand);
			}
		}
	}
}
