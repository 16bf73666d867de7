/*
 * Only configures its base: the required overlap is the router's epsilon, read once at
 * construction.
 */
package app.label.place;

import app.graph.NodeGraph;

/** Joins the tags of the end segments of a port group that run along each other further than the router's epsilon. */
class SortComparator extends SegmentOverlapVisitor {
	SortComparator(PathRouter router, NodeGraph graph) {
		super(graph);
		minOverlap = router.epsilon;
	}
}
