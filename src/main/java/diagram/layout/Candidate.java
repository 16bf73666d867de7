/*
 * Built once per edge end with its entry, side and flags. The conflict checks report a fixed
 * candidate on its own end, so at most one is true and both are false when not fixed. For example,
 * a fixed target candidate gives conflictsAtSource false and conflictsAtTarget true.
 */
package diagram.layout;

/**
 * The chosen or required port at one edge end. A fixed candidate needs its exact offset, so the
 * end cannot move to a junction; an any-side candidate accepts every side.
 */
class Candidate {
    final PortEntry entry;
    private final int side;
    private final boolean fixed;
    private final boolean anySide;
    private final boolean atSource;

    Candidate(PortEntry entry, int side, boolean fixed, boolean anySide, boolean atSource) {
        this.entry = entry;
        this.side = side;
        this.fixed = fixed;
        this.anySide = anySide;
        this.atSource = atSource;
    }

    boolean isFixed() {
        return fixed;
    }

    boolean isAnySide() {
        return anySide;
    }

    int getSide() {
        return side;
    }

    boolean conflictsAtSource() {
        return atSource && fixed;
    }

    boolean conflictsAtTarget() {
        return !atSource && fixed;
    }
}
