/*
 * Tests a map decorator that tracks the largest finite double stored and reads each value as the
 * maximum minus that value plus the 1.0 given at construction. With 10 and 7 stored, b reads 10 -
 * 7 + 1 = 4.
 */
package app.label.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.graph.HashNodeMap;
import org.junit.Test;

public class MaxTrackingDecoratorTest {
	private final MaxTrackingDecorator map = new MaxTrackingDecorator(new HashNodeMap(), 1.0, null);

	@Test
	public void readsTheDistanceBelowTheMaximum() {
		map.setDouble("a", 10);
		map.setDouble("b", 7);
		assertEquals(4, map.getDouble("b"), 0);
		assertEquals(1, map.getDouble("a"), 0);
	}

	@Test
	public void infiniteAndNonDoubleValuesLeaveTheMaximum() {
		map.setDouble("a", 10);
		map.setDouble("c", Double.POSITIVE_INFINITY);
		map.set("d", "x");
		assertEquals(0, map.getDouble("c"), 0);
		assertEquals(1, map.getDouble("a"), 0);
		// A non-double value set through set is absent from the wrapped map, and integer reads are
		// refused.
		assertNull(map.getOriginal("d"));
		assertThrows(UnsupportedOperationException.class, () -> map.getInt("a"));
	}
}
