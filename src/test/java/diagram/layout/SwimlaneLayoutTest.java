/*
 * Checks where SwimlaneLayout places a strip's middle item and its two side items, and what bounds
 * and upper and lower extents it reports. The layout helper builds a fresh strip with m in the
 * middle, a first and b second, then lays it out mirrored or not. The tests then read positions
 * and bounds from the result.
 */
package diagram.layout;

import static org.junit.Assert.*;

import diagram.geom.Point;
import diagram.geom.Rectangle;
import java.awt.Insets;
import org.junit.Test;

public class SwimlaneLayoutTest {
    private final LayoutItem m = new LayoutItem(30, 20, 0, null);
    private final LayoutItem a = new LayoutItem(40, 10, 0, null);
    private final LayoutItem b = new LayoutItem(20, 16, 0, null);

    private SwimlaneLayout layout(boolean mirrored) {
        Strip strip = new Strip();
        strip.middleItems().add(m);
        strip.firstItems().add(a);
        strip.secondItems().add(b);
        SwimlaneLayout layout = new SwimlaneLayout(20, true, mirrored);
        layout.layout(strip);
        return layout;
    }

    private static void assertAt(double x, double y, Point p) {
        assertEquals(x, p.x, 0);
        assertEquals(y, p.y, 0);
    }

    private static void assertLayout(SwimlaneLayout l, double... v) {
        Rectangle r = l.getBounds();
        // Compares x, y, width, height, upper extent and lower extent in a single array check.
        assertArrayEquals(v, new double[] {r.getX(), r.getY(), r.getWidth(), r.getHeight(), l.getUpperExtent(), l.getLowerExtent()}, 0);
    }

    @Test
    public void placesItemsAndComputesBoundsWithEveryInset() {
        Insets insets = LabelMetrics.insets();
        // The returned Insets is changed in place, so the finally block sets it back to zero even
        // when an assertion fails.
        insets.set(2, 5, 2, 5);
        try {
            SwimlaneLayout l = layout(true);
            assertAt(5, 12, l.getPosition(m));
            assertAt(38, 2, l.getPosition(a));
            assertAt(38, 32, l.getPosition(b));
            // The height of 50 is the upper extent 22 plus the lower 28, with y at -22; the width
            // runs from -5, a left inset of 5, to 78, which is a's x of 38 plus its width of 40.
            assertLayout(l, -5, -22, 83, 50, 22, 28);
        } finally {
            insets.set(0, 0, 0, 0);
        }
    }

    @Test
    public void mismatchSwapsTheSideChains() {
        SwimlaneLayout l = layout(false);
        // Without mirroring, a and b swap sides: b sits at y 0 and a at y 36, both at x 33.
        assertAt(33, 36, l.getPosition(a));
        assertAt(33, 0, l.getPosition(b));
    }
}
