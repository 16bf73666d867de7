/*
 * Sorts by getCost through NumberComparator: costs 3 and 1 compare as 1, putting the cost-1
 * counter first; equal costs tie.
 */
package diagram.layout;

import java.util.Comparator;

/**
 * Orders entry counters by the cost of their entry, cheapest first.
 */
class CounterOrder implements Comparator {
    CounterOrder(SelectorAccess access) {
    }

    public int compare(Object o1, Object o2) {
        return diagram.util.NumberComparator.compare(EntryCounter.entryOf((EntryCounter) o1).getCost(), EntryCounter.entryOf((EntryCounter) o2).getCost());
    }
}
