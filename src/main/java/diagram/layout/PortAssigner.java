/*
 * Picks ports for the edge ends at one vertex by running that vertex's registered entries through
 * a single CandidateSelector. The assigner is also the PortRanker and EdgeInfoProvider that the
 * selector consults. assignPorts keeps the graph edges that touch the vertex and asks the selector
 * for one Candidate per end. createCandidate then turns the chosen PortEntry into a Candidate,
 * with its side rotated by the stored orientation. All fields are fixed at construction, so ranks,
 * info and the fallback switch stay the same for every call.
 */
package diagram.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Assigns ports to the edge ends at a vertex, from the edges' own entries or else from the
 * entries registered for the vertex. It also serves the edges' port data and ranks entries for
 * the port comparators.
 */
class PortAssigner implements PortRanker, EdgeInfoProvider {
    /**
     * Shared answer for edges without stored info, so getInfo never returns null; all four of its
     * parts are null.
     */
    private static final EdgeInfo NO_INFO = new EdgeInfo(null, null, null, null);
    private final diagram.base.NodeMap entryMap;
    private final diagram.base.NodeMap infoMap;
    private final byte orientation;
    private final int flags;
    private final boolean fallback;

    /**
     * entryMap maps a vertex to its EntryList and infoMap an edge to its EdgeInfo; either may be
     * null.
     */
    PortAssigner(diagram.base.NodeMap entryMap, diagram.base.NodeMap infoMap, byte orientation, int flags, boolean fallback) {
        this.entryMap = entryMap;
        this.infoMap = infoMap;
        this.orientation = orientation;
        this.flags = flags;
        this.fallback = fallback;
    }

    /**
     * Chooses a candidate at v for each edge of v, in graph order: the source candidate of an
     * edge leaving v, otherwise the target candidate. One selector serves all of them, so each
     * registered entry is used at most as often as its EntryRef allows; a null candidate means no
     * entry was left.
     */
    List assignPorts(LayoutGraph graph, diagram.base.Vertex v) {
        EntryList registered = entryMap != null ? (EntryList) entryMap.get(v) : null;
        // The selector is given this assigner as owner, and a null entry list when v has no
        // EntryList registered.
        CandidateSelector selector = new CandidateSelector(this, registered != null ? registered.entries() : null, null);
        List result = new ArrayList();
        for (Object o : graph.edges()) {
            diagram.base.Node edge = (diagram.base.Node) o;
            // A self-loop at v matches once and counts as leaving v, because the source test is
            // applied first.
            if (edge.source() == v || edge.target() == v) {
                result.add(CandidateSelector.chooseCandidate(selector, edge, edge.source() == v, graph));
            }
        }
        return result;
    }

    public EdgeInfo getInfo(diagram.base.Node edge) {
        EdgeInfo info = infoMap != null ? (EdgeInfo) infoMap.get(edge) : null;
        return info != null ? info : NO_INFO;
    }

    public byte orientation() {
        return orientation;
    }

    public int flags() {
        return flags;
    }

    /**
     * The rank is the entry's side, clockwise from the top. It doubles as the offset order within
     * the side (x up, y up, x down, y down), so entries of equal rank follow the node's border
     * clockwise.
     */
    public int rank(int a, int b, int c, int d, int e, int f, PortEntry entry) {
        // Example: side 3 under orientation 1 gives (3 + 1) & 3 = 0, so the entry ranks as a top
        // side. The six int arguments are not used.
        return entry.getSide(orientation);
    }

    /**
     * Returns null for a null entry, which means no entry was left to choose.
     */
    static Candidate createCandidate(PortAssigner owner, LayoutGraph graph, diagram.base.Node edge, PortEntry entry, boolean atSource) {
        // Whether the entry has an offset is carried into the Candidate; the fourth Candidate
        // argument is always false here.
        return entry == null ? null : new Candidate(entry, entry.getSide(owner.orientation), entry.hasOffset(), false, atSource);
    }

    static EdgeInfoProvider infoProvider(PortAssigner owner) {
        return owner;
    }

    static boolean allowsFallback(PortAssigner owner, diagram.base.Node edge, boolean atSource) {
        // The edge and end are ignored, so the single fallback switch applies to every edge end
        // alike.
        return owner.fallback;
    }

    static byte orientationOf(PortAssigner owner) {
        return owner.orientation;
    }

    static int flagsOf(PortAssigner owner) {
        return owner.flags;
    }

    static diagram.base.NodeMap entryMapOf(PortAssigner owner) {
        return owner.entryMap;
    }
}
