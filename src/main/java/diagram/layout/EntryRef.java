/*
 * Immutable pairing of a port entry with how many times it may be used; EntryCounter starts its
 * count from capacity.
 */
package diagram.layout;

/**
 * A port entry registered for a node, usable at most capacity times.
 */
class EntryRef {
    private final PortEntry entry;
    private final int capacity;

    EntryRef(PortEntry entry, int capacity) {
        this.entry = entry;
        this.capacity = capacity;
    }

    PortEntry getEntry() {
        return entry;
    }

    int getCapacity() {
        return capacity;
    }
}
