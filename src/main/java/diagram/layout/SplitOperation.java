/*
 * Contract for detaching edges from a layout graph and for testing edge info for a conflict.
 */
package diagram.layout;

interface SplitOperation {
    void detachEdges(LayoutGraph layoutGraph);

    boolean hasConflict(EdgeInfoProvider provider);
}
