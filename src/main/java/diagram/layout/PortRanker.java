/*
 * Supplies an orientation, flags and a rank per PortEntry for ordering port entries.
 */
package diagram.layout;

interface PortRanker {
    byte orientation();

    int flags();

    int rank(int a, int b, int c, int d, int e, int f, PortEntry entry);
}
