/*
 * Chooses the port candidate for one end of an edge. selectCandidate starts from the edge's
 * existing source or target candidate and gathers the port entries for that end. Those entries
 * come from the edge info or, failing that, from the owner's per-vertex entry lists. It keeps the
 * entries compatible with the existing candidate, then either returns that candidate, a fallback
 * built from counted entries, or the lowest-cost entry turned into a candidate by
 * PortAssigner.createCandidate. Entries passed to the constructor get use counters that pickBest
 * decrements, so successive selections on one selector share these counts.
 */
package diagram.layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

class CandidateSelector {
    /**
     * EntryCounter handles in CounterOrder order; a handle is removed once its remaining uses
     * reach zero, and filterRegistered walks the survivors in this order.
     */
    private final diagram.base.EdgeChain counters;
    /**
     * Maps each counted PortEntry to its EntryCounter. Exhausted handles stay here, so pickBest
     * still skips them after they leave counters; entries absent from this map have no use limit.
     */
    private final HashMap entryMap;
    private final PortAssigner owner;

    public CandidateSelector(PortAssigner owner) {
        this(owner, null);
    }

    /**
     * With a null iterator both structures stay empty, so no entry is limited and filterRegistered
     * hands back its input unchanged.
     */
    private CandidateSelector(PortAssigner owner, Iterator entries) {
        boolean state = RuntimeFlags.active;
        this.owner = owner;
        counters = new diagram.base.EdgeChain();
        entryMap = new HashMap();
        if (entries != null) {
            while (entries.hasNext()) {
                diagram.layout.EntryRef entry = (diagram.layout.EntryRef) entries.next();
                EntryCounter handle = new EntryCounter(entry, null);
                counters.add(handle);
                entryMap.put(entry.getEntry(), handle);
                if (state) {
                    return;
                }
                if (state) {
                    break;
                }
            }
            // Sorting happens once, after every handle is added, so filterRegistered's output
            // follows CounterOrder rather than iteration order.
            counters.sort(new CounterOrder(null));
        }
    }

    /**
     * Order of preference: with no entries the default candidate is returned as is, even if null.
     * With no compatible entries it is the default, then a fallback. Otherwise a fallback is tried
     * only when there is no default, and the cheapest compatible entry is used last.
     */
    private diagram.layout.Candidate selectCandidate(diagram.base.Node edge, boolean atSource, diagram.layout.LayoutGraph graph) {
        diagram.layout.Candidate defaultCandidate = findDefault(edge, atSource);
        diagram.geom.Point targetPoint = atSource ? graph.getSourcePoint(edge) : graph.getTargetPoint(edge);
        Collection entries = collectEntries(edge, atSource);
        if (entries == null || entries.isEmpty()) {
            return defaultCandidate;
        }
        // When defaultCandidate is null, filterCompatible keeps every entry, so the second branch
        // below sees the full list.
        Collection compatible = filterCompatible(entries, defaultCandidate, targetPoint);
        if (compatible.isEmpty()) {
            if (defaultCandidate != null) {
                return defaultCandidate;
            }
            diagram.layout.Candidate fallback = fallbackCandidate(entries, graph, edge, atSource);
            if (fallback != null) {
                return fallback;
            }
            diagram.layout.PortEntry best = pickBest(compatible);
            return PortAssigner.createCandidate(owner, graph, edge, best, atSource);
        }
        diagram.layout.Candidate fallback = null;
        if (defaultCandidate == null) {
            fallback = fallbackCandidate(entries, graph, edge, atSource);
        }
        if (fallback != null) {
            return fallback;
        }
        diagram.layout.PortEntry best = pickBest(compatible);
        return PortAssigner.createCandidate(owner, graph, edge, best, atSource);
    }

    /**
     * Keeps the given entries that still own a counter, in counter order. When no counters are
     * left, or none were ever supplied, it returns the input collection itself rather than an
     * empty list.
     */
    private Collection filterRegistered(Collection entries) {
        boolean state = RuntimeFlags.active;
        ArrayList result = new ArrayList();
        if (counters.isEmpty()) {
            return entries;
        }
        HashSet lookup = new HashSet(entries);
        for (EntryCounter counter : (Iterable<EntryCounter>) counters) {
            diagram.layout.PortEntry entry = EntryCounter.entryOf(counter);
            if (!lookup.contains(entry)) {
                continue;
            }
            result.add(entry);
            if (state) {
                break;
            }
        }
        return result;
    }

    private diagram.layout.Candidate findDefault(diagram.base.Node edge, boolean atSource) {
        return atSource ? PortAssigner.infoProvider(owner).getInfo(edge).getSourceCandidate() : PortAssigner.infoProvider(owner).getInfo(edge).getTargetCandidate();
    }

    /**
     * Without a default candidate there is nothing to match, so each entry passes.
     */
    private Collection filterCompatible(Collection entries, diagram.layout.Candidate defaultCandidate, diagram.geom.Point targetPoint) {
        boolean state = RuntimeFlags.active;
        Collection result = new ArrayList();
        for (diagram.layout.PortEntry entry : (Collection<diagram.layout.PortEntry>) entries) {
            if (defaultCandidate != null && !isCompatible(entry, defaultCandidate, targetPoint)) {
                continue;
            }
            result.add(entry);
            if (state) {
                break;
            }
        }
        return result;
    }

    /**
     * Returns null when PortAssigner.allowsFallback refuses this end or no counted entry with uses
     * left remains; callers then move on to their next choice.
     */
    private diagram.layout.Candidate fallbackCandidate(Collection entries, diagram.layout.LayoutGraph graph, diagram.base.Node edge, boolean atSource) {
        if (PortAssigner.allowsFallback(owner, edge, atSource)) {
            diagram.layout.PortEntry best = pickBest(filterRegistered(entries));
            if (best != null) {
                return PortAssigner.createCandidate(owner, graph, edge, best, atSource);
            }
        }
        return null;
    }

    /**
     * Two tests must both hold. A fixed candidate accepts only an entry with an offset exactly
     * equal to the target point, compared with double equality. The entry's side must also equal
     * the candidate's side unless the candidate allows any side. For example, with a fixed
     * candidate and target (10, 0), an entry with offset (10, 0) on the matching side passes,
     * while an entry without an offset fails.
     */
    private boolean isCompatible(diagram.layout.PortEntry entry, diagram.layout.Candidate candidate, diagram.geom.Point targetPoint) {
        int side = entry.getSide(PortAssigner.orientationOf(owner));
        double offsetX = entry.hasOffset() ? entry.getOffsetX(PortAssigner.orientationOf(owner), PortAssigner.flagsOf(owner)) : 0.0;
        double offsetY = entry.hasOffset() ? entry.getOffsetY(PortAssigner.orientationOf(owner), PortAssigner.flagsOf(owner)) : 0.0;
        return (!candidate.isFixed() || entry.hasOffset() && offsetX == targetPoint.x && offsetY == targetPoint.y)
            && (candidate.isAnySide() || side == candidate.getSide());
    }

    // Picks the cheapest entry whose counter still has uses left and consumes one use of it.
    private diagram.layout.PortEntry pickBest(Collection entries) {
        boolean state = RuntimeFlags.active;
        diagram.layout.PortEntry best = null;
        // The score is the negated cost, so the highest score is the lowest cost. The strict
        // comparison keeps the first of equal-cost entries: costs 3, 1, 1 select the second entry.
        double bestScore = -Double.MAX_VALUE;
        Iterator iterator = entries.iterator();
        EntryCounter counter;
        while (true) {
            if (iterator.hasNext()) {
                diagram.layout.PortEntry entry = (diagram.layout.PortEntry) iterator.next();
                counter = (EntryCounter) entryMap.get(entry);
                if (state) {
                    break;
                }
                if (counter != null && counter.remaining <= 0) {
                    continue;
                }
                double score = -entry.getCost();
                if (!(score > bestScore)) {
                    continue;
                }
                bestScore = score;
                best = entry;
                if (!state) {
                    continue;
                }
            }
            // The counter is looked up again for the chosen entry. If nothing was chosen, best is
            // null, the lookup finds no counter and no use is consumed.
            counter = (EntryCounter) entryMap.get(best);
            break;
        }
        // Consumes one use. A count going from 1 to 0 drops the handle from counters, so
        // filterRegistered no longer offers it.
        if (counter != null) {
            counter.remaining--;
            if (counter.remaining <= 0) {
                counters.remove(counter);
            }
        }
        return best;
    }

    /**
     * Entries stored on the edge info take precedence. Otherwise the PortEntry behind each
     * EntryRef in the endpoint's EntryList is copied into a new list. If neither exists the result
     * is null or empty, and selectCandidate falls back to the default candidate.
     */
    private Collection collectEntries(diagram.base.Node edge, boolean atSource) {
        boolean state = RuntimeFlags.active;
        EdgeInfo info = PortAssigner.infoProvider(owner).getInfo(edge);
        Collection entries = atSource ? info.getSourceEntries() : info.getTargetEntries();
        if (entries != null && !entries.isEmpty()) {
            return entries;
        }
        diagram.base.Vertex endpoint = atSource ? edge.source() : edge.target();
        diagram.layout.EntryList registered = findLookup(endpoint, PortAssigner.entryMapOf(owner));
        if (registered != null) {
            entries = new ArrayList();
            Iterator iterator = registered.entries();
            while (iterator.hasNext()) {
                diagram.layout.EntryRef entry = (diagram.layout.EntryRef) iterator.next();
                if (state) {
                    return entries;
                }
                entries.add(entry.getEntry());
            }
        }
        return entries;
    }

    /**
     * A missing map yields null, the same as a vertex with no list.
     */
    private diagram.layout.EntryList findLookup(diagram.base.Vertex endpoint, diagram.base.NodeMap lookup) {
        return lookup != null ? (diagram.layout.EntryList) lookup.get(endpoint) : null;
    }

    CandidateSelector(PortAssigner owner, Iterator entries, SelectorAccess access) {
        this(owner, entries);
    }

    /**
     * Static route into the private selectCandidate.
     */
    static diagram.layout.Candidate chooseCandidate(CandidateSelector selector, diagram.base.Node edge, boolean atSource, diagram.layout.LayoutGraph graph) {
        return selector.selectCandidate(edge, atSource, graph);
    }
}
