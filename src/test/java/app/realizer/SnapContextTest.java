/*
 * Tests a SnapRule made by a SnapContext anchored at 10,20: snapping moves a point onto the
 * anchor's y, and matches depends on the mode of the latest snap.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import java.awt.geom.Point2D;
import org.junit.Test;

public class SnapContextTest {
  private final SnapRule rule = new SnapContext(new Point(10, 20)).createRule(1, null);

  @Test
  public void snapMovesThePointToTheAnchorsY() {
    Point2D.Double p = new Point2D.Double(5, 7);
    // snap sets y to the anchor's 20, keeps x at 5, and returns 2.
    assertEquals(2, rule.snap(new Point(5, 7), p, (byte) 0));
    assertEquals(new Point2D.Double(5, 20), p);
  }

  @Test
  public void matchesOnlyAfterAFreshSnapOffTheAnchor() {
    // Before any snap, matches is false. After a snap with mode 1 (which returns 3), a point at
    // the anchor's y but off its x (11,20) matches, while the anchor itself and a point at y 21 do
    // not. A snap with mode 2 returns 2 and ends matching again.
    assertFalse(rule.matches(Point.ORIGIN, new Point(11, 20), (byte) 0));
    assertEquals(3, rule.snap(Point.ORIGIN, new Point2D.Double(), (byte) 1));
    assertTrue(rule.matches(Point.ORIGIN, new Point(11, 20), (byte) 0));
    assertFalse(rule.matches(Point.ORIGIN, new Point(10, 20), (byte) 0));
    assertFalse(rule.matches(Point.ORIGIN, new Point(11, 21), (byte) 0));
    assertEquals(2, rule.snap(Point.ORIGIN, new Point2D.Double(), (byte) 2));
    assertFalse(rule.matches(Point.ORIGIN, new Point(11, 20), (byte) 0));
  }
}
