/*
 * Orders vertices by the port entry each maps to in the lookup. Entries are ranked first with
 * owner.rank; equal ranks are then compared by offset through ModeComparator.
 */
package diagram.layout;

class LookupComparator extends ModeComparator {
    private final diagram.base.NodeMap lookup;
    private final PortRanker owner;

    LookupComparator(PortRanker owner, diagram.base.NodeMap lookup) {
        super(owner, 0);
        this.owner = owner;
        this.lookup = lookup;
    }

    /**
     * EntryRef values are unwrapped; any other value is cast directly, so the lookup must hold
     * only EntryRef or PortEntry values.
     */
    private diagram.layout.PortEntry resolve(diagram.base.Vertex node) {
        Object value = lookup.get(node);
        if (value instanceof diagram.layout.EntryRef) {
            return ((diagram.layout.EntryRef) value).getEntry();
        }
        return (diagram.layout.PortEntry) value;
    }

    public int compare(Object a, Object b) {
        diagram.layout.PortEntry entryA = resolve((diagram.base.Vertex) a);
        diagram.layout.PortEntry entryB = resolve((diagram.base.Vertex) b);
        if (entryA == entryB) {
            return 0;
        }
        int rankA = owner.rank(1, 2, 1, 4, 8, 2, entryA);
        int rankB = owner.rank(1, 2, 1, 4, 8, 2, entryB);
        if (rankA != rankB) {
            return diagram.util.NumberComparator.compare(rankA, rankB);
        }
        // The shared rank becomes the comparison mode: rank 0 compares x offsets, 1 y offsets, 3
        // reversed y, and anything else reversed x.
        return compareByMode(entryA, entryB, rankA);
    }
}
