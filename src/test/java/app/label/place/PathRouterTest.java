/*
 * Tests BasicPathRouter on the edges marked in imp. For each edge it either keeps the given path,
 * possibly adjusted, or flags the edge as rerouted. Helpers build sized nodes and edges with
 * explicit points, and place resets the router on g before every run, so one router can be reused
 * across the steps of a test. The cases cover blocked groups, label conflicts, port groups, grid
 * alignment, diagonal ends, ends inside nodes and end mode.
 */
package app.label.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.geom.Geometry;
import app.geom.Point;
import app.graph.EdgeChain;
import app.graph.Node;
import app.graph.NodeMap;
import app.graph.NodeValueSource;
import app.graph.NodeValues;
import app.graph.Vertex;
import app.label.EdgeSpec;
import app.label.LabelBox;
import app.label.LabelModel;
import app.label.LayoutGraph;
import app.label.LayoutKeys;
import app.label.group.Grouping;
import app.util.HashMaps;
import app.util.MapFactory;
import app.util.Pair;
import org.junit.Test;

public class PathRouterTest {
	private final LayoutGraph g = new LayoutGraph();
	private final NodeValues imp = MapFactory.createEdgeMap();
	private final BasicPathRouter r = new BasicPathRouter(10);

	private Vertex node(double x, double y, double w, double h) {
		Vertex v = g.createNode();
		g.setSize(v, w, h);
		g.setLocation(v, new Point(x, y));
		return v;
	}

	private Node edge(Vertex s, Vertex t, double... xy) {
		Node e = g.createEdge(s, t);
		EdgeChain points = new EdgeChain();
		for (int i = 0; i < xy.length; i += 2)
			points.add(new Point(xy[i], xy[i + 1]));
		g.setPoints(e, points);
		imp.setBool(e, true);
		return e;
	}

	private NodeMap place() {
		r.reset(g);
		return r.place(g, null, imp);
	}

	private boolean rerouted(Node e) {
		return r.labelInfo(e).isRerouted();
	}

	private void block(Vertex group) {
		NodeValueSource blocked = HashMaps.createMap();
		blocked.setBool(group, true);
		g.putData(Grouping.BLOCKED_KEY, blocked);
	}

	private LabelInfo fixedSettings() {
		LabelInfo fixed = new LabelInfo(r.getDefaults());
		fixed.setFixed(true);
		return fixed;
	}

	@Test
	public void segmentThroughGroupReroutesEdgeOrIsRecorded() {
		Vertex a = node(0, 0, 30, 30), b = node(200, 0, 30, 30);
		block(node(100, -20, 30, 70));
		// The segment at y 15 crosses the blocked group, which spans x 100 to 130 and y -20 to 50.
		Node e = edge(a, b, 30, 15, 200, 15);
		r.getDefaults().setNodeWeight(1);
		NodeMap result = place();
		assertTrue(rerouted(e));
		assertNull(result.get(e));

		r.getDefaults().setChecksAllSegments(true);
		NodeValueSource records = HashMaps.createMap();
		g.putData("AUTO_SCOPE_INFO_DPKEY", records);
		// With every segment checked and a record map registered, e is kept and marked true. Its
		// record holds the segment pair (0, 0) in slot 1.
		result = place();
		assertFalse(rerouted(e));
		assertTrue(result.getBool(e));
		assertEquals(1, r.labelInfo(e).getSegmentIndices().size());
		assertEquals(Pair.of(0, 0), ((Object[]) records.get(e))[1]);
	}

	@Test
	public void labelRejectsForeignSegmentUnlessForcedOrLocked() {
		Vertex a = node(0, 0, 30, 30), b = node(200, 0, 30, 30), c = node(35, -80, 30, 30), d = node(35, 50, 30, 30);
		// e2 runs vertically at x 50, across e1's horizontal segment at y 15 and past e1's label.
		Node e1 = edge(a, b, 30, 15, 200, 15), e2 = edge(c, d, 50, -50, 50, 50);
		g.setEdgeSpecs(e1, new EdgeSpec(new LabelBox(new Geometry(40, 15, 20, 10, 0, -1)), new LabelModel(), new Point(10, 0)));
		r.getDefaults().setOptionWeight(1);
		place();
		assertTrue(rerouted(e2));
		assertFalse(r.labelInfo(e1).isLabelMoved(0));

		// Forcing keeps e2 and moves e1's label instead, which also sets changed.
		r.forced = true;
		place();
		assertFalse(rerouted(e2));
		assertTrue(r.labelInfo(e1).isLabelMoved(0));
		assertTrue(r.changed);

		r.forced = false;
		// Fixed settings on e1 also keep e2, and the label is mirrored rather than moved.
		r.setSettings(e1, fixedSettings());
		place();
		assertFalse(rerouted(e2));
		assertTrue(r.labelInfo(e1).isMirrored(0));
	}

	@Test
	public void portGroupKeepsLargestBundle() {
		Vertex a = node(0, 0, 30, 30);
		Node e1 = edge(a, node(100, 5, 10, 10), 30, 10, 100, 10);
		Node e2 = edge(a, node(55, 80, 10, 10), 30, 10, 60, 10, 60, 80);
		// e3 leaves a at (30, 20), while e1 and e2 share (30, 10). So the group's bundle of two
		// stays and e3 is rerouted.
		Node e3 = edge(a, node(100, 15, 10, 10), 30, 20, 100, 20);
		NodeValueSource groups = HashMaps.createMap();
		for (Node e : new Node[] {e1, e2, e3})
			groups.set(e, "g");
		g.putData(LayoutKeys.SOURCE_GROUP_KEY, groups);
		place();
		assertFalse(rerouted(e1));
		assertFalse(rerouted(e2));
		assertTrue(rerouted(e3));
	}

	@Test
	public void onlyOneComponentOfBlockedPathsStays() {
		block(node(70, -50, 10, 300));
		Node e1 = edge(node(-10, -5, 10, 10), node(100, -5, 10, 10), 0, 0, 100, 0);
		Node e2 = edge(node(40, -5, 10, 10), node(150, -5, 10, 10), 50, 0, 150, 0);
		// All three cross the blocked strip at x 70 to 80. e1 and e2 overlap at y 0 between x 50
		// and 100, while e3 runs alone at y 200.
		Node e3 = edge(node(-10, 195, 10, 10), node(100, 195, 10, 10), 0, 200, 100, 200);
		r.getDefaults().setNodeWeight(1);
		r.getDefaults().setChecksAllSegments(true);
		place();
		assertFalse(rerouted(e1));
		assertFalse(rerouted(e2));
		assertTrue(rerouted(e3));

		// Fixing e3 makes its component the one that stays, so e1 and e2 are rerouted.
		r.setSettings(e3, fixedSettings());
		NodeMap result = place();
		assertTrue(rerouted(e1));
		assertTrue(rerouted(e2));
		assertFalse(rerouted(e3));
		assertTrue(result.getBool(e3));
	}

	@Test
	public void segmentsOffTheGridAreRejected() {
		Vertex a = node(30, 0, 20, 20), b = node(30, 100, 20, 20);
		// With grid spacing 10, vertical segments within 1e-7 of x 30 count as on the grid, while
		// x 35 lies between grid lines.
		Node on = edge(a, b, 30.0000001, 20, 30.0000001, 100), off = edge(a, b, 35, 20, 35, 100);
		Node below = edge(a, b, 29.9999999, 20, 29.9999999, 100);
		r.setGrid(10, Point.ORIGIN);
		place();
		assertFalse(rerouted(on));
		assertFalse(rerouted(below));
		assertTrue(rerouted(off));
	}

	@Test
	public void diagonalEndSlidesStraightElseSegmentIsRejected() {
		Node slid = edge(node(0, 0, 30, 30), node(10, 100, 30, 30), 20, 30, 35, 100);
		// slid's end moves from x 35 to 20, still within its target's span of x 10 to 40, so the
		// segment becomes vertical. diagonal would need x 250, which is outside its target's span
		// of 300 to 330.
		Node diagonal = edge(node(200, 0, 30, 30), node(300, 100, 30, 30), 230, 15, 250, 15, 310, 100);
		place();
		assertFalse(rerouted(slid));
		assertEquals(new Point(20, 100), g.getPath(slid).getSegment(0).getEnd());
		assertTrue(rerouted(diagonal));
	}

	@Test
	public void endsLeaveTheirNodeOrTheEdgeIsRerouted() {
		Vertex a = node(0, 0, 30, 30), b = node(100, 0, 30, 30), c = node(10, 100, 30, 30);
		// back starts on a's left border and runs through a, so its start is moved to the right
		// border at (30, 15).
		Node back = edge(a, b, 0, 15, 100, 15);
		// inside runs from (15, 15) to (25, 15) without leaving a, which spans x 0 to 30, so it is
		// rerouted.
		Node inside = edge(a, c, 15, 15, 25, 15, 25, 100);
		place();
		assertFalse(rerouted(back));
		assertEquals(new Point(30, 15), g.getPath(back).getSegment(0).getStart());
		assertTrue(rerouted(inside));
	}

	@Test
	public void endModeReroutesOrthogonalPathsOnly() {
		r.setMode(PathRouter.MODE_END);
		Node straight = edge(node(0, 0, 30, 30), node(200, 0, 30, 30), 30, 15, 200, 15);
		// In end mode the straight path is rerouted, while the one with the diagonal segment from
		// (100, 115) to (150, 145) is left as is.
		Node bent = edge(node(0, 100, 30, 30), node(200, 130, 30, 30), 30, 115, 100, 115, 150, 145, 200, 145);
		place();
		assertTrue(rerouted(straight));
		assertFalse(rerouted(bent));
	}
}
