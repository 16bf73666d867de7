/*
 * Places a strip's items in three runs along x. Middle items are centred on y = 0. One side chain
 * runs below, starting half the gap plus each item's label gap past the axis; the other runs above
 * by the same margin. Both side chains begin at the x where the middle run ended. Bounds are then
 * built from the extremes plus the label insets, and every position is shifted so the bounds'
 * top-left corner becomes the origin.
 */
package diagram.layout;

import java.util.Iterator;

class SwimlaneLayout extends StripLayout {
    private final boolean forward;
    private final boolean mirrored;

    public SwimlaneLayout(double gap, boolean forward, boolean mirrored) {
        super(gap);
        this.forward = forward;
        this.mirrored = mirrored;
    }

    /**
     * When forward and mirrored differ, the first and second chains swap sides.
     */
    private boolean hasMismatch() {
        return forward != mirrored;
    }

    void layoutNodes(Strip strip) {
        boolean state = RuntimeFlags.active;
        // yMin and yMax start at minus and plus half the gap, so the bounds always include the gap
        // even when the strip is empty.
        double spacing = gap * 0.5d;
        double yMin = -spacing;
        double yMax = spacing;
        double x = 0.0d;
        diagram.base.Cursor left = strip.middleItems().cursor();
        diagram.base.EdgeChain upper;
        // middle items are centred on the axis
        while (true) {
            middle: {
                if (left.ok()) {
                    diagram.layout.LayoutItem node = (diagram.layout.LayoutItem) left.current();
                    double y = 0.0d - (node.getHeight() * 0.5d);
                    diagram.geom.Point position = new diagram.geom.Point(x, y);
                    yMin = Math.min(yMin, y);
                    yMax = Math.max(yMax, y + node.getHeight());
                    positions.put(node, position);
                    // Items advance by their width plus a 3-unit separator.
                    x += node.getWidth() + 3.0d;
                    left.next();
                    if (state) {
                        break middle;
                    }
                    continue;
                }
                // With a mismatch the second chain goes above and the first below; otherwise the
                // first chain goes above.
                if (hasMismatch()) {
                    upper = strip.secondItems();
                    break;
                }
            }
            upper = strip.firstItems();
            break;
        }
        diagram.base.EdgeChain lower = hasMismatch() ? strip.firstItems() : strip.secondItems();
        // Keeps the x where the middle run ended, so the upper chain starts there while the lower
        // chain keeps extending x.
        double upperX = x;
        diagram.base.Cursor right = lower.cursor();
        // this chain goes to positive offsets beyond the gap
        while (true) {
            if (right.ok()) {
                diagram.layout.LayoutItem node = (diagram.layout.LayoutItem) right.current();
                // Gap 10 gives a spacing of 5; with a label gap of 2, the item's top sits at y 7.
                double y = 0.0d + LabelMetrics.gapOf(node) + spacing;
                diagram.geom.Point position = new diagram.geom.Point(x, y);
                yMax = Math.max(yMax, y + node.getHeight());
                positions.put(node, position);
                x += node.getWidth() + 3.0d;
                right.next();
                if (state) {
                    break;
                }
                continue;
            }
            right = upper.cursor();
            break;
        }
        // the other chain goes to negative offsets beyond the gap
        double extentX;
        while (true) {
            if (right.ok()) {
                diagram.layout.LayoutItem node = (diagram.layout.LayoutItem) right.current();
                // The item's bottom sits spacing plus label gap above the axis: height 20, label
                // gap 2 and spacing 5 give y -27.
                double y = ((0.0d - node.getHeight()) - LabelMetrics.gapOf(node)) - spacing;
                diagram.geom.Point position = new diagram.geom.Point(upperX, y);
                yMin = Math.min(yMin, y);
                positions.put(node, position);
                extentX = upperX + (node.getWidth() + 3.0d);
                if (state) {
                    break;
                }
                upperX = extentX;
                right.next();
                continue;
            }
            // Drops the trailing 3-unit separator and adds the right inset. With x 100, upperX 80
            // and right inset 5, the extent is 102.
            extentX = (Math.max(x, upperX) - 3.0d) + LabelMetrics.insets().right;
            break;
        }
        // The left edge is minus the left inset. The height adds the top and bottom insets to the
        // yMax to yMin span. For example, yMin -27, yMax 30, top 4 and bottom 6 give a y of -31
        // and a height of 67.
        bounds = new diagram.geom.Rectangle(-LabelMetrics.insets().left, yMin - LabelMetrics.insets().top, extentX + LabelMetrics.insets().left, (yMax - yMin) + LabelMetrics.insets().top + LabelMetrics.insets().bottom);
        // upperExtent is the distance above the axis and lowerExtent the distance below it.
        upperExtent = Math.abs(bounds.getY());
        lowerExtent = bounds.getY() + bounds.getHeight();
        double xOffset = bounds.getX();
        double yOffset = bounds.getY();
        Iterator iter = strip.allItems();
        while (iter.hasNext()) {
            diagram.layout.LayoutItem node = (diagram.layout.LayoutItem) iter.next();
            diagram.geom.Point current = (diagram.geom.Point) positions.get(node);
            // Subtracting the bounds origin moves every item right by the left inset and down by
            // minus bounds y.
            diagram.geom.Point shifted = new diagram.geom.Point(current.getX() - xOffset, current.getY() - yOffset);
            positions.put(node, shifted);
            if (state) {
                return;
            }
        }
    }
}
