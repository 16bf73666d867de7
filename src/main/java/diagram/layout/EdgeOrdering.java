/*
 * Puts the critical edge first: with critical c, compareRelativeTo(c, c, x) is -1, (c, x, c) is 1,
 * and any other pair is 0.
 */
package diagram.layout;

class EdgeOrdering {
    /**
     * The critical edge comes before any other edge; two other edges tie.
     */
    static int compareRelativeTo(diagram.base.Node critical, diagram.base.Node a, diagram.base.Node b) {
        if (a == b) {
            return 0;
        }
        return a == critical ? -1 : (b == critical ? 1 : 0);
    }
}
