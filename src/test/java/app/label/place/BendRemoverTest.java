/*
 * Tests the bend remover made by ControlFlags.createBendRemover. The edge helper here builds a
 * diagonal or bent edge between point-sized vertices and is reused by the other tests in the
 * package. Paths are compared through the string form of their point lists. Scope 2 limits changes
 * to edges marked in the map registered under the selection key, and a key with no map changes
 * nothing.
 */
package app.label.place;

import static org.junit.Assert.assertEquals;

import app.geom.Point;
import app.graph.EdgeChain;
import app.graph.HashNodeMap;
import app.graph.Node;
import app.graph.Vertex;
import app.label.LayoutGraph;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BendRemoverTest {
	/** An edge between two point-sized vertices at the first and last point, bent at the others. */
	static Node edge(LayoutGraph g, double... xy) {
		Vertex s = g.createNode();
		Vertex t = g.createNode();
		g.setCenter(s, xy[0], xy[1]);
		g.setCenter(t, xy[xy.length - 2], xy[xy.length - 1]);
		Node e = g.createEdge(s, t);
		EdgeChain points = new EdgeChain();
		for (int i = 0; i < xy.length; i += 2) {
			points.add(new Point(xy[i], xy[i + 1]));
		}
		g.setPoints(e, points);
		return e;
	}

	static String points(LayoutGraph g, Node e) {
		List<Object> list = new ArrayList<>();
		for (Object p : g.getPoints(e)) {
			list.add(p);
		}
		return list.toString();
	}

	@Test
	public void insertsElbowsSoPathsAreOrthogonal() {
		LayoutGraph g = new LayoutGraph();
		Node e = edge(g, 0, 0, 2, 5, 10, 5);
		Node f = edge(g, 0, 0, 5, 2);
		ControlFlags.createBendRemover().doLayout(g);
		// e gains the corner (0, 5), going vertical first and then into its horizontal run. f's
		// single diagonal turns horizontal first, at (5, 0).
		assertEquals("[(0.0,0.0), (0.0,5.0), (2.0,5.0), (10.0,5.0)]", points(g, e));
		assertEquals("[(0.0,0.0), (5.0,0.0), (5.0,2.0)]", points(g, f));
	}

	@Test
	public void scopeTwoChangesOnlyTheSelectedEdges() {
		LayoutGraph g = new LayoutGraph();
		Node e = edge(g, 0, 0, 2, 5, 10, 5);
		Node f = edge(g, 0, 0, 5, 2);
		HashNodeMap sel = new HashNodeMap();
		sel.setBool(e, true);
		g.putData("SEL", sel);
		ControlFlags remover = ControlFlags.createBendRemover();
		remover.setScope((byte) 2);
		remover.setSelectionKey("MISSING");
		remover.doLayout(g);
		assertEquals("[(0.0,0.0), (2.0,5.0), (10.0,5.0)]", points(g, e));
		remover.setSelectionKey("SEL");
		remover.doLayout(g);
		// Once SEL is present, only e, which is marked true in it, gains an elbow; f keeps its
		// diagonal.
		assertEquals("[(0.0,0.0), (0.0,5.0), (2.0,5.0), (10.0,5.0)]", points(g, e));
		assertEquals("[(0.0,0.0), (5.0,2.0)]", points(g, f));
	}
}
