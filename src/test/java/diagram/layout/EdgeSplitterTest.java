/*
 * Tests EdgeSplitter, which bundles edges at s and, through placeAlongEdge, routes them via a new
 * junction node j; detachEdges restores the graph, and hasConflict compares port candidates. The
 * fixture has f1 from s to x and f2 from y to s, and edges() writes each edge as two letters for
 * its end indices 0..3 as s, x, y, j.
 */
package diagram.layout;

import static org.junit.Assert.*;

import diagram.base.EdgeBundle;
import diagram.base.Node;
import diagram.base.NodeMap;
import diagram.base.Vertex;
import java.util.Arrays;
import org.junit.Test;

public class EdgeSplitterTest {
    private final LayoutGraph g = new LayoutGraph();
    private final Vertex s = g.createNode();
    private final Vertex x = g.createNode();
    private final Vertex y = g.createNode();
    private final Node f1 = g.createEdge(s, x);
    private final Node f2 = g.createEdge(y, s);

    private EdgeSplitter split(Node... edges) {
        EdgeBundle bundle = new EdgeBundle();
        for (Node e : edges) {
            bundle.add(e);
        }
        // The first edge added to the bundle decides which way the junction is linked to s.
        return new EdgeSplitter(s, bundle);
    }

    private String edges() {
        StringBuilder sb = new StringBuilder();
        for (Object o : g.edges()) {
            Node e = (Node) o;
            sb.append(' ').append("sxyj".charAt(e.source().index())).append("sxyj".charAt(e.target().index()));
        }
        return sb.toString().trim();
    }

    @Test
    public void bundleRunsThroughAJunctionAndDetachRestoresTheGraph() {
        EdgeSplitter splitter = split(f1, f2);
        // The junction is appended as the fourth node. f1 leaves s, so s→j is added, and both
        // bundled edges now end at j: j→x and y→j.
        Vertex j = splitter.placeAlongEdge(g, new Layer(), g);
        assertEquals(Arrays.asList(s, x, y, j), g.nodes());
        assertEquals("sj jx yj", edges());
        // Detaching removes j and its edges and brings back f1 and f2 in their original order.
        splitter.detachEdges(g);
        assertEquals(Arrays.asList(s, x, y), g.nodes());
        assertEquals(Arrays.asList(f1, f2), g.edges());
    }

    @Test
    public void firstEdgeIntoSourceLinksJunctionToSource() {
        // With f2 first, which enters s, the junction is linked as j→s.
        split(f2, f1).placeAlongEdge(g, new Layer(), g);
        assertEquals("js yj jx", edges());
    }

    @Test
    public void conflictIsReadAtTheEndTouchingSource() {
        NodeMap infos = new NodeMap();
        infos.set(f1, new EdgeInfo(new Candidate(null, 0, true, false, true), null, null, null));
        // f1 leaves s, so its source candidate is the end at s; f2 enters s, so its second, target
        // candidate is that end. The two differ, and the order in which the edges are bundled
        // changes the answer.
        infos.set(f2, new EdgeInfo(new Candidate(null, 0, true, false, true), new Candidate(null, 0, false, false, false), null, null));
        PortAssigner pa = new PortAssigner(null, infos, (byte) 0, 0, false);
        assertTrue(split(f1, f2).hasConflict(pa));
        assertFalse(split(f2, f1).hasConflict(pa));
    }
}
