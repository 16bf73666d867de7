/*
 * Pairs a double key with a payload. The natural order uses the key alone, so entries with equal
 * keys compare as 0 whatever their payloads.
 */
package diagram.layout;

final class WeightedKey implements Comparable {
    double key;
    Object payload;

    WeightedKey(double key, Object payload) {
        this.key = key;
        this.payload = payload;
    }

    public int compareTo(Object other) {
        return diagram.util.NumberComparator.compare(key, ((WeightedKey) other).key);
    }
}
