/*
 * Straightens the first or last segment of an edge path by moving that end point along its end
 * vertex's box until the segment is horizontal or vertical. Every check and move reads the current
 * points from the graph and finds the border point that lines up with the neighbouring point. When
 * that point differs from the present end by more than the router's epsilon, the whole point list
 * is written back. canSlide tries the source end before the target end and rereads the path
 * between them, so the second end sees the first move.
 */
package app.label.place;

import app.geom.Geometry;
import app.geom.Point;
import app.geom.Polyline;
import app.geom.Port;
import app.geom.Segment;
import app.graph.EdgeChain;
import app.graph.Node;
import app.graph.Vertex;
import app.label.LayoutGraph;

import java.util.ArrayList;

/**
 * Moves the ends of edge paths along the border of their end nodes, so that an end segment leaves
 * its node axis-parallel.
 */
class SlideHelper {
	/**
	 * Source of the edge points and vertex boxes; moves are written back to it.
	 */
	private final LayoutGraph graph;
	/**
	 * Read here only for its epsilon, the smallest move that counts as a change.
	 */
	private final PathRouter router;

	SlideHelper(LayoutGraph graph, PathRouter router) {
		this.graph = graph;
		this.router = router;
	}

	/** Makes the diagonal segment at the given end axis-parallel; true if the path changed. */
	boolean slideEnd(Node edge, boolean atSource) {
		ArrayList points = points(edge);
		// The neighbour of the end is the second point for the source and the second-to-last for
		// the target; on a path of two points that is the other port.
		return moveEnd(edge, points, atSource, (Point) points.get(atSource? 1: points.size() - 2));
	}

	/** Lines the axis-parallel end segment up exactly with its next point; true if the path changed. */
	boolean alignEnd(Node edge, Segment segment, boolean atSource) {
		// Aligns with the segment's far point: its end point for the source side, its start point
		// for the target side.
		return moveEnd(edge, points(edge), atSource, atSource? segment.getEnd(): segment.getStart());
	}

	/**
	 * Slides the diagonal ends of the path that the side checker does not pin, so that the path
	 * becomes orthogonal; true if the path changed.
	 */
	boolean canSlide(Node edge, SideChecker checker) {
		boolean moved = false;
		for (int end = 0; end < 2; end++) {
			// Read again on every pass, because a slide at the source rewrites the path the target
			// end must test.
			Polyline path = graph.getPath(edge);
			Segment segment = path.getSegment(end == 0? 0: path.segmentCount() - 1);
			// The && order matters: slideEnd runs, and changes the path, only for a diagonal end
			// the checker does not report as mirrored.
			if (!PathRouter.axisParallel(segment.getStart(), segment.getEnd()) && !checker.isMirrored(edge, graph, path, end == 0)
					&& slideEnd(edge, end == 0))
				moved = true;
		}
		return moved;
	}

	/**
	 * Whether the segment at the given end meets its end node on the border only, as a segment
	 * leaving the node does, rather than running into the node.
	 */
	boolean leavesNode(Node edge, Segment segment, boolean atSource) {
		return !Geometry.intersects(graph.getBounds(endOf(edge, atSource)), segment, -PathRouter.overlapMargin);
	}

	/** Whether the end can move along its node's border to where its segment leaves the node axis-parallel. */
	boolean canShift(Node edge, boolean atSource) {
		ArrayList points = points(edge);
		// Runs the same border search as moveEnd without writing, so true means a point exists,
		// though moveEnd may still report no change if that point is within epsilon.
		return borderPoint(endOf(edge, atSource), (Point) points.get(atSource? 1: points.size() - 2)) != null;
	}

	private boolean moveEnd(Node edge, ArrayList points, boolean atSource, Point next) {
		Point p = borderPoint(endOf(edge, atSource), next);
		int i = atSource? 0: points.size() - 1;
		// No border point, or one within epsilon of the current end, leaves the graph untouched
		// and yields false.
		if (p == null || Point.distance(p, (Point) points.get(i)) <= router.epsilon)
			return false;
		points.set(i, p);
		// setPoints takes an EdgeChain, so the edited list is copied into a new chain holding
		// every point, with only the end replaced.
		EdgeChain chain = new EdgeChain();
		for (int j = 0; j < points.size(); j++)
			chain.add(points.get(j));
		graph.setPoints(edge, chain);
		return true;
	}

	/** The point on the node's border from which a straight axis-parallel line reaches next, or null. */
	private Point borderPoint(Vertex node, Point next) {
		Port b = graph.getBounds(node);
		// A neighbour inside the box has no straight way out.
		if (b.contains(next))
			return null;
		// Neighbour within the box's x span: the end goes on the top or bottom side at the
		// neighbour's x, making a vertical segment. Box (0,0,10,10) and neighbour (4,20) give
		// (4,10).
		if (next.getX() >= b.getX() && next.getX() <= b.getX() + b.getWidth())
			return new Point(next.getX(), next.getY() < b.getY()? b.getY(): b.getY() + b.getHeight());
		// Neighbour within the y span: the end goes on the left or right side at its y, making a
		// horizontal segment.
		if (next.getY() >= b.getY() && next.getY() <= b.getY() + b.getHeight())
			return new Point(next.getX() < b.getX()? b.getX(): b.getX() + b.getWidth(), next.getY());
		// Neighbour lies off a corner, outside both spans, so no single axis-parallel segment
		// reaches it.
		return null;
	}

	private static Vertex endOf(Node edge, boolean atSource) {
		return atSource? edge.source(): edge.target();
	}

	private ArrayList points(Node edge) {
		// A mutable copy, so moveEnd can replace one end with set.
		ArrayList points = new ArrayList();
		for (Object p : graph.getPoints(edge))
			points.add(p);
		return points;
	}
}
