/*
 * Orders vertices by ranks[vertex.index()]. The array is held by reference, so later changes to it
 * affect ordering, and it must cover every index compared.
 */
package diagram.layout;

import java.util.Comparator;

final class RankArrayComparator implements Comparator {
    final int[] ranks;

    RankArrayComparator(int[] ranks) {
        this.ranks = ranks;
    }

    public int compare(Object a, Object b) {
        return diagram.util.NumberComparator.compare(ranks[((diagram.base.Vertex) a).index()], ranks[((diagram.base.Vertex) b).index()]);
    }
}
