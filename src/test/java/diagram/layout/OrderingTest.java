/*
 * Checks the comparators and small helpers that order layout data by building inputs in scrambled
 * order and comparing the sorted result, or a single compare value, with the expected outcome. The
 * three vertices come from one LayoutGraph and are recreated for every test, so edges and lookups
 * added in one test never reach another.
 */
package diagram.layout;

import static org.junit.Assert.*;

import diagram.base.Node;
import diagram.base.NodeMap;
import diagram.base.Vertex;
import diagram.geom.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import org.junit.Test;

public class OrderingTest {
    private final LayoutGraph g = new LayoutGraph();
    private final Vertex v0 = g.createNode();
    private final Vertex v1 = g.createNode();
    private final Vertex v2 = g.createNode();

    /**
     * Sorts a fresh list built from the arguments, so the call order of the items does not change
     * the order the test expects.
     */
    private static List sorted(Comparator c, Object... items) {
        List l = new ArrayList(Arrays.asList(items));
        l.sort(c);
        return l;
    }

    @Test
    public void entriesOrderByOffsetAndVerticesByRankThenOffset() {
        PortEntry p = new PortEntry(1, new Point(10, 5), 0);
        PortEntry q = new PortEntry(1, new Point(4, 8), 0);
        PortEntry r = new PortEntry(1, null, 0);
        PortAssigner pa = new PortAssigner(null, null, (byte) 0, 0, false);
        // Modes 0 and 3 put q before p, and modes 1 and 2 reverse them; in every mode the entry
        // with a null point ends up last.
        List[] expected = {Arrays.asList(q, p, r), Arrays.asList(p, q, r), Arrays.asList(p, q, r), Arrays.asList(q, p, r)};
        for (int mode = 0; mode < 4; mode++) {
            assertEquals(expected[mode], sorted(new ModeComparator(pa, mode), r, p, q));
        }
        NodeMap lookup = new NodeMap();
        lookup.set(v0, p);
        lookup.set(v1, new EntryRef(q, 1));
        lookup.set(v2, new PortEntry(0, new Point(9, 9), 0));
        // Only v2's entry carries 0 as its first argument instead of 1, so v2 leads; v1 is reached
        // through an EntryRef to q and still sorts after v0, which maps to p.
        assertEquals(Arrays.asList(v2, v0, v1), sorted(new LookupComparator(pa, lookup), v1, v0, v2));
    }

    private static LayoutItem end(int type, int position) {
        return new LayoutItem(0, 0, 0, new EndInfo((byte) type, (byte) position));
    }

    @Test
    public void endpointOrderPutsTypeOneFirstAndTypeTwoLast() {
        LayoutItem a = end(0, 64), b = end(0, -128), c = end(0, 0), d = end(1, 0), e = end(2, 0);
        // Type 1 comes first and type 2 last, with the three type-0 items kept as a, b, c between
        // them.
        assertEquals(Arrays.asList(d, a, b, c, e), sorted(new EndpointOrder(false), a, b, c, d, e));
        // The true flag yields the exact reverse of the order above.
        assertEquals(Arrays.asList(e, c, b, a, d), sorted(new EndpointOrder(true), a, b, c, d, e));
    }

    @Test
    public void routeItemsOrderByXThenCriticalEdgeFirst() {
        Node critical = g.createEdge(v0, v1);
        Node other = g.createEdge(v1, v2);
        CriticalComparator c = new CriticalComparator(new EdgeOrdering(), critical);
        // x 10 against x 5 makes the first item compare greater.
        assertEquals(1, c.compare(new RouteItem(new Point(10, 0), critical), new RouteItem(new Point(5, 0), other)));
        // At equal x the critical edge sorts first, even though its y of 9 is larger.
        assertEquals(1, c.compare(new RouteItem(new Point(5, 0), other), new RouteItem(new Point(5, 9), critical)));
    }

    @Test
    public void verticesOrderByPositionOrRankAndMapToThemselves() {
        NodeSorter sorter = new NodeSorter(Arrays.asList(v2, v0, v1));
        // The comparator follows the order of the list given to NodeSorter.
        assertEquals(Arrays.asList(v2, v0, v1), sorted(new IndexComparator(sorter), v0, v1, v2));
        // Ranks 2, 0 and 1 belong to v0, v1 and v2, so ascending rank gives v1, v2, v0.
        assertEquals(Arrays.asList(v1, v2, v0), sorted(new RankArrayComparator(new int[] {2, 0, 1}), v0, v1, v2));
        assertSame(v1, new IdentityMapper(new MapperHost()).get(v1));
    }

    @Test
    public void recordsOfOneModeOrderByCoordinateThenFixedFirst() {
        RecordComparator c = new RecordComparator((RecordAccess) null);
        SegmentRecord r1 = new SegmentRecord(0, new Point(5, 9), false);
        // In mode 0 with equal x of 5, the fixed record sorts first despite its smaller y, so r1
        // compares greater.
        assertEquals(1, c.compare(r1, new SegmentRecord(0, new Point(5, 1), true)));
        // In mode 1, y of 9 against 1 decides, even though the x values 5 and 7 point the other
        // way.
        assertEquals(1, c.compare(new SegmentRecord(1, new Point(5, 9), false), new SegmentRecord(1, new Point(7, 1), true)));
        try {
            // Comparing records of different modes throws IllegalStateException.
            c.compare(r1, new SegmentRecord(1, new Point(5, 9), false));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void weightedKeysPollLowestKeyFirst() {
        PriorityQueue queue = new PriorityQueue(Arrays.asList(new WeightedKey(3.0, "a"), new WeightedKey(1.5, "b")));
        // The key with the lower weight, 1.5, is polled before 3.0.
        assertEquals("b", ((WeightedKey) queue.poll()).payload);
    }
}
