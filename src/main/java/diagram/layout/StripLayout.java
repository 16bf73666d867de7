/*
 * Base class for placing strips. Subclasses implement layoutNodes to fill positions, bounds and
 * the two extents. Callers go through layout and then read the results for each LayoutItem.
 */
package diagram.layout;

import java.util.HashMap;
import java.util.Map;

/**
 * Places the items of a strip along a horizontal axis. After layout, positions are relative to
 * the top-left corner of the bounds, and the extents are the distances above and below the axis.
 */
abstract class StripLayout {
    double gap;
    final Map positions = new HashMap();
    diagram.geom.Rectangle bounds;
    double upperExtent;
    double lowerExtent;

    StripLayout(double gap) {
        this.gap = gap;
    }

    abstract void layoutNodes(Strip strip);

    /**
     * Clearing first drops positions left over from an earlier run, so getPosition returns null
     * for any item not placed this time.
     */
    void layout(Strip strip) {
        positions.clear();
        layoutNodes(strip);
    }

    diagram.geom.Point getPosition(LayoutItem item) {
        return (diagram.geom.Point) positions.get(item);
    }

    diagram.geom.Rectangle getBounds() {
        return bounds;
    }

    double getUpperExtent() {
        return upperExtent;
    }

    double getLowerExtent() {
        return lowerExtent;
    }
}
