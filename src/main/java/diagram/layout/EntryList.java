/*
 * Wraps the given array without copying it; entries() iterates a fixed-size list view, whose
 * iterator's remove throws UnsupportedOperationException.
 */
package diagram.layout;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The entries registered for one vertex.
 */
class EntryList {
    private final EntryRef[] refs;

    EntryList(EntryRef... refs) {
        this.refs = refs;
    }

    Iterator entries() {
        return Arrays.asList(refs).iterator();
    }
}
