/*
 * remaining is package-visible and mutable and starts at the ref's capacity, so a capacity of 2
 * gives 2, while the entry never changes.
 */
package diagram.layout;

/**
 * The uses left of one registered entry; it starts at the entry's capacity.
 */
class EntryCounter {
    private final PortEntry entry;
    int remaining;

    EntryCounter(EntryRef ref, SelectorAccess access) {
        entry = ref.getEntry();
        remaining = ref.getCapacity();
    }

    static PortEntry entryOf(EntryCounter counter) {
        return counter.entry;
    }
}
