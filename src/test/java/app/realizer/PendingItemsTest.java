/*
 * Tests three small helpers: the all-selected flag of PendingItems, the read-only iterator of
 * ElementGroup, and text measurement by TextMetrics.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.graph.Node;
import app.graph.Vertex;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.util.Arrays;
import java.util.Iterator;
import org.junit.Test;

public class PendingItemsTest {
  @Test
  public void allSelectedUntilAnUnselectedItemIsAdded() {
    Graph2D g = new Graph2D();
    Vertex a = g.createNode();
    Vertex b = g.createNode();
    PendingItems items = new PendingItems();
    // An empty PendingItems counts as all selected.
    assertTrue(items.isAllSelected());
    for (int i = 0; i < 3; i++) {
      Node e = g.createEdge(a, b);
      g.setSelected(e, i < 2);
      items.addEdge(e);
      // The first two edges are selected and keep the flag true; the third, unselected edge turns
      // it false.
      assertEquals(i < 2, items.isAllSelected());
    }
  }

  @Test(expected = UnsupportedOperationException.class)
  public void groupElementsAreReadOnly() {
    Iterator it = new ElementGroup(Arrays.asList("x")).elements();
    assertEquals("x", it.next());
    // Calling remove on the elements iterator throws UnsupportedOperationException.
    it.remove();
  }

  @Test
  public void textMetricsMeasureTextAndEmptyText() {
    Font f = new Font("Dialog", Font.PLAIN, 12);
    FontRenderContext ctx = new FontRenderContext(null, false, false);
    TextMetrics m = new TextMetrics("Hello", f, ctx);
    assertTrue(m.width > 0 && m.ascent > 0 && m.descent > 0);
    TextMetrics empty = new TextMetrics("", f, ctx);
    // Empty text has width 0 but still the font's line ascent and descent, so an empty label keeps
    // a full line height.
    assertEquals(0, empty.width, 0);
    assertEquals(f.getLineMetrics("", ctx).getAscent(), empty.ascent, 0);
    assertEquals(f.getLineMetrics("", ctx).getDescent(), empty.descent, 0);
  }
}
