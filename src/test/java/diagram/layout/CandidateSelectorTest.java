/*
 * Tests how PortAssigner gives each edge at vertex v a port candidate: registered entries are
 * handed out by their use counts, and a fixed candidate is matched against an edge's entries.
 * chosen returns the entry of the candidate at position i, or null when that slot holds no
 * candidate.
 */
package diagram.layout;

import static org.junit.Assert.*;

import diagram.base.Node;
import diagram.base.NodeMap;
import diagram.base.Vertex;
import diagram.geom.Point;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CandidateSelectorTest {
    private final LayoutGraph g = new LayoutGraph();
    private final Vertex v = g.createNode();
    private final Vertex w = g.createNode();

    private static PortEntry chosen(List candidates, int i) {
        Candidate c = (Candidate) candidates.get(i);
        return c == null ? null : c.entry;
    }

    @Test
    public void registeredEntriesAreOfferedAsOftenAsTheirUseCounts() {
        PortEntry e1 = new PortEntry(0, null, 2);
        PortEntry e2 = new PortEntry(0, null, 5);
        NodeMap registered = new NodeMap();
        // v registers e1 for one use and e2 for two.
        registered.set(v, new EntryList(new EntryRef(e1, 1), new EntryRef(e2, 2)));
        for (int i = 0; i < 4; i++) {
            g.createEdge(v, w);
        }
        for (boolean fallback : new boolean[] {false, true}) {
            List cs = new PortAssigner(registered, null, (byte) 0, 0, fallback).assignPorts(g, v);
            // Four edges use up e1 once and e2 twice, so the fourth edge gets no candidate; the
            // result is the same with fallback on or off.
            assertEquals(Arrays.asList(e1, e2, e2, null), Arrays.asList(chosen(cs, 0), chosen(cs, 1), chosen(cs, 2), chosen(cs, 3)));
        }
    }

    @Test
    public void fixedDefaultIsMatchedOnlyByAnEntryAtTheExactOffset() {
        Node e = g.createEdge(v, w);
        // The edge's source point is set at offset 4,0, where only the entry exact is placed.
        g.setSourcePoint(e, new Point(4, 0));
        PortEntry exact = new PortEntry(0, new Point(4, 0), 3);
        PortEntry elsewhere = new PortEntry(0, new Point(0, 0), 1);
        PortEntry free = new PortEntry(0, null, 1);
        Candidate fixed = new Candidate(null, 0, true, false, true);
        NodeMap infos = new NodeMap();
        infos.set(e, new EdgeInfo(fixed, null, Arrays.asList(free, elsewhere, exact), null));
        PortAssigner pa = new PortAssigner(null, infos, (byte) 0, 0, false);
        // Of the three entries sharing first argument 0, only the one at offset 4,0 matches,
        // although it is listed last.
        assertSame(exact, chosen(pa.assignPorts(g, v), 0));
        Candidate otherSide = new Candidate(null, 1, true, false, true);
        infos.set(e, new EdgeInfo(otherSide, null, Arrays.asList(free, elsewhere, exact), null));
        // A candidate whose second argument is 1 matches none of the entries, so the fixed
        // candidate itself is returned.
        assertSame(otherSide, pa.assignPorts(g, v).get(0));
    }
}
