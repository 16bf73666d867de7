/*
 * Checks that PassThroughLayout hands the graph to the core set on it: the bend remover turns the
 * diagonal (0, 0) to (5, 2) into a horizontal-then-vertical path.
 */
package app.label.place;

import static org.junit.Assert.assertEquals;

import app.graph.Node;
import app.label.LayoutGraph;
import org.junit.Test;

public class PassThroughLayoutTest {
	@Test
	public void runsItsCore() {
		LayoutGraph g = new LayoutGraph();
		Node e = BendRemoverTest.edge(g, 0, 0, 5, 2);
		PassThroughLayout layout = new PassThroughLayout();
		layout.setCore(ControlFlags.createBendRemover());
		layout.doLayout(g);
		assertEquals("[(0.0,0.0), (5.0,0.0), (5.0,2.0)]", BendRemoverTest.points(g, e));
	}
}
