/*
 * Checks four comparators by sorting small lists and comparing the result with a fixed expected
 * order.
 */
package app.label.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.geom.Segment;
import app.graph.HashNodeMap;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class OrderingsTest {
	@SuppressWarnings("unchecked")
	@Test
	public void comparatorsOrderTheirItems() {
		HashNodeMap sets = new HashNodeMap();
		HashNodeMap ranks = new HashNodeMap();
		sets.set("a", Set.of(1, 2));
		sets.set("c", Set.of(3));
		ranks.setInt("a", 5);
		ranks.setInt("b", 2);
		ranks.setInt("c", 1);
		List<Object> items = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
		// The expected order agrees with sorting by set size and then by rank. d and b have no
		// set, and d has no rank while b has 2; c follows with one element and a with two.
		items.sort(new BackboneRankComparator(null, sets, ranks));
		assertEquals(Arrays.asList("d", "b", "c", "a"), items);

		EdgeEntry e0 = new EdgeEntry(new Segment(new Point(0, 10), new Point(0, 0)), 0);
		EdgeEntry e1 = new EdgeEntry(new Segment(new Point(0, 0), new Point(0, 10)), 0);
		EdgeEntry e2 = new EdgeEntry(new Segment(new Point(0, 4), new Point(9, 4)), 1);
		items = new ArrayList<>(Arrays.asList(e0, e1, e2));
		// Expected: the horizontal entry e2 first, then e1 running from y 0 to 10, then e0 running
		// from 10 to 0.
		items.sort(new EdgeOrientationComparator(new RouteTable(new double[] {5, 1}, new double[] {3, 0})));
		assertEquals(Arrays.asList(e2, e1, e0), items);

		LayoutKeyComparator keys = new LayoutKeyComparator();
		// Fields are compared in order, and a later field counts only when the earlier ones tie.
		// So 3 beats 2 in the second field, despite 0 against 9 in the third.
		assertTrue(keys.compare(new LayoutKey(1, 2, 3), new LayoutKey(1, 2, 4)) < 0);
		assertTrue(keys.compare(new LayoutKey(1, 3, 0), new LayoutKey(1, 2, 9)) > 0);

		Rectangle2D.Double r0 = new Rectangle2D.Double(10, 5, 1, 1);
		Rectangle2D.Double r1 = new Rectangle2D.Double(0, 5, 1, 1);
		Rectangle2D.Double r2 = new Rectangle2D.Double(0, 0, 1, 1);
		items = new ArrayList<>(Arrays.asList(r0, r1, r2));
		items.sort(new RectangleOrderComparator(null));
		assertEquals(Arrays.asList(r2, r1, r0), items);
	}
}
