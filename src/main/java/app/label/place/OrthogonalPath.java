/*
 * Rebuilds an edge path as a point chain that copies the axis-parallel segments and splits each
 * diagonal segment into two axis-parallel legs.
 */
package app.label.place;

import app.geom.Point;
import app.geom.Polyline;
import app.geom.Segment;
import app.graph.EdgeChain;
import app.graph.Node;
import app.label.LayoutGraph;

/** The orthogonal form of a path whose segments are axis-parallel or at 45 degrees. */
final class OrthogonalPath {
	private OrthogonalPath() {
	}

	/** The path's points with an elbow in each diagonal segment that goes on in the direction before it. */
	static EdgeChain compute(Node edge, LayoutGraph g) {
		Polyline path = g.getPath(edge);
		EdgeChain result = new EdgeChain();
		result.add(path.getSegment(0).getStart());
		boolean horizontal = PathRouter.horizontal(path.getSegment(0));
		for (int i = 0; i < path.segmentCount(); i++) {
			Segment s = path.getSegment(i);
			Point a = s.getStart(), b = s.getEnd();
			if (PathRouter.axisParallel(a, b))
				horizontal = PathRouter.horizontal(s);
			else {
				// After a horizontal run, the diagonal from (0, 0) to (10, 10) gets the elbow (10,
				// 0). The direction then flips to vertical, so the next diagonal bends the other
				// way unless an axis-parallel segment resets it first.
				result.add(horizontal? new Point(b.getX(), a.getY()): new Point(a.getX(), b.getY()));
				horizontal = !horizontal;
			}
			result.add(b);
		}
		return result;
	}
}
