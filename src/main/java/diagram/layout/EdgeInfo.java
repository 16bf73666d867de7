/*
 * Immutable pairing of each end's candidate with its entry collection, handed out per edge by
 * EdgeInfoProvider. The constructor keeps the collections as passed rather than copying them, so
 * later changes by whoever built them show through the getters.
 */
package diagram.layout;

import java.util.Collection;

/**
 * Port data of one edge: the candidate at each end and the entries the edge offers there.
 */
class EdgeInfo {
    private final Candidate sourceCandidate;
    private final Candidate targetCandidate;
    private final Collection sourceEntries;
    private final Collection targetEntries;

    EdgeInfo(Candidate sourceCandidate, Candidate targetCandidate, Collection sourceEntries, Collection targetEntries) {
        this.sourceCandidate = sourceCandidate;
        this.targetCandidate = targetCandidate;
        this.sourceEntries = sourceEntries;
        this.targetEntries = targetEntries;
    }

    Candidate getSourceCandidate() {
        return sourceCandidate;
    }

    Candidate getTargetCandidate() {
        return targetCandidate;
    }

    Collection getSourceEntries() {
        return sourceEntries;
    }

    Collection getTargetEntries() {
        return targetEntries;
    }
}
