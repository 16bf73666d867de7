/*
 * Tests DelegatingNode as a proxy around a PairNode or a ValueNode: it reports its own type code
 * 4, kind WRAPPED and mode PROXY, and passes other queries and setIndex on to the wrapped node. It
 * also builds side segments from a NodeShape and keeps them.
 */
package diagram.layout;

import static org.junit.Assert.*;

import diagram.base.Node;
import diagram.base.Vertex;
import diagram.geom.Segment;
import org.junit.Test;

public class DelegatingNodeTest {
    @Test
    public void proxyFixesKindModeAndTypeAndPassesTheRestThrough() {
        LayoutGraph g = new LayoutGraph();
        Vertex v = g.createNode();
        Node e = g.createEdge(v, g.createNode());
        Swimlane lane = new Swimlane();
        PairNode pair = new PairNode(v, e, lane);
        DelegatingNode proxy = new DelegatingNode(pair);
        assertEquals(2, pair.getTypeCode());
        assertEquals(4, proxy.getTypeCode());
        assertSame(NodeKind.WRAPPED, proxy.getKind());
        assertSame(NodeMode.PROXY, proxy.getMode());
        assertSame(v, proxy.getNode());
        assertSame(e, proxy.getEdge());
        assertSame(lane, proxy.getLane());
        assertNull(proxy.getParentGroup());
        // setIndex on the proxy writes into the wrapped pair.
        proxy.setIndex(7);
        assertEquals(7, pair.getIndex());
        // No segment is stored for side 2 before one is requested.
        assertNull(proxy.peekSegment(2));
        Segment right = proxy.segmentAt(1, new NodeShape(30, 20));
        // For a 30×20 shape, side 1 runs from 0 to the height 20 at 30, the width; side 0 runs
        // from 0 to the width 30 at 0.
        assertArrayEquals(new double[] {0, 20, 30}, new double[] {right.from, right.to, right.at}, 0);
        Segment top = proxy.segmentAt(0, new NodeShape(30, 20));
        assertArrayEquals(new double[] {0, 30, 0}, new double[] {top.from, top.to, top.at}, 0);
        // Once built, a side's segment is kept: asking again with a 99×99 shape returns the same
        // object.
        assertSame(right, proxy.segmentAt(1, new NodeShape(99, 99)));
    }

    @Test
    public void proxyRefusesALaneAndNeedsANodeViewForPaths() {
        ValueNode value = new ValueNode("o", null);
        DelegatingNode proxy = new DelegatingNode(value);
        assertEquals(6, value.getTypeCode());
        assertEquals("o", proxy.getValue());
        // setLane is refused with UnsupportedOperationException, and getPath(null) fails with
        // ClassCastException.
        try {
            proxy.setLane(null);
            fail();
        } catch (UnsupportedOperationException ex) {
            assertEquals("swimlane cannot be set", ex.getMessage());
        }
        try {
            proxy.getPath(null);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
