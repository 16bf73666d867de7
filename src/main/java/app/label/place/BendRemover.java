/*
 * Makes edge paths orthogonal by walking each selected item's stored point chain and inserting one
 * elbow point wherever two consecutive points differ in both x and y. With scope 0 every item is
 * processed; otherwise only items that the selection map marks true are processed. A chain is
 * written back only when a point was inserted into it.
 */
package app.label.place;

import app.geom.Point;
import app.graph.EdgeChain;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.label.LayoutGraph;

class BendRemover extends ControlFlags {
	private BendRemover() {
	}

	public void doLayout(LayoutGraph graph) {
		super.doLayout(graph);
		NodeMap selection = graph.getDataProvider(this.getSelectionKey());
		NodeCursor edges = graph.edges();

		while (edges.ok()) {
			Node node = edges.current();
			if (this.getScope() == 0 || selection != null && selection.getBool(node)) {
				straightenNode(graph, node);
			}

			edges.next();
			if (flag != 0) {
				break;
			}
		}


	}

	private static boolean sharesCoordinate(Point p0, Point p1) {
		return p0.getX() == p1.getX() || p0.getY() == p1.getY();
	}

	// Inserts an elbow point between consecutive points that share neither coordinate.
	private static void straightenNode(LayoutGraph graph, Node node) {
		EdgeChain edgeChain = graph.getPoints(node);
		boolean rebuild;
		boolean changed = false;
		EdgeCursor cursor = edgeChain.firstEntry();

		while (true) {
			if (cursor.successor() != null) {
				Point p0 = (Point) cursor.value();
				Point p1 = (Point) cursor.successor().value();
				rebuild = sharesCoordinate(p0, p1);
				if (flag != 0) {
					break;
				}

				if (!rebuild) {
					Point p2 = elbowPoint(p0, p1);
					edgeChain.insertBefore(cursor.successor(), p2);
					changed = true;
				}

				// Moving to the successor lands on a just-inserted elbow, so the next check pairs
				// the elbow with the old successor, which already shares a coordinate with it.
				cursor = cursor.successor();
				if (flag == 0) {
					continue;
				}
			}

			rebuild = changed;
			break;
		}

		if (rebuild) {
			graph.setPoints(node, edgeChain);
		}

	}

	private static Point elbowPoint(Point p0, Point p1) {
		// The elbow keeps the first point's coordinate along the shorter offset: for (0,0) and
		// (3,10), |dx| 3 < |dy| 10 gives (0,10), a vertical then a horizontal step.
		return Math.abs(p0.getX() - p1.getX()) < Math.abs(p0.getY() - p1.getY()) ?  new Point(p0.getX(), p1.getY()) :  new Point(p1.getX(), p0.getY());
	}

	BendRemover(BendRemoverAccess access) {
		this();
	}
}
