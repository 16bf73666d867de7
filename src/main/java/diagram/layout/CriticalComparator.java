/*
 * Orders RouteItems by the x coordinate of their location. Items at the same x are ordered by
 * EdgeOrdering.compareRelativeTo, using the critical node and each item's key.
 */
package diagram.layout;

import java.util.Comparator;

class CriticalComparator implements Comparator {
    private final diagram.base.Node critical;
    private final EdgeOrdering owner;

    CriticalComparator(EdgeOrdering owner, diagram.base.Node critical) {
        this.owner = owner;
        this.critical = critical;
    }

    public int compare(Object o1, Object o2) {
        RouteItem a = (RouteItem) o1;
        RouteItem b = (RouteItem) o2;
        int c = diagram.util.NumberComparator.compare(a.getLocation().x, b.getLocation().x);
        if (c != 0) {
            return c;
        }
        return EdgeOrdering.compareRelativeTo(critical, RouteItem.keyOf(a), RouteItem.keyOf(b));
    }
}
