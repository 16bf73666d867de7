/*
 * Tests GridPartitionLayout wrapped around a bend-remover stage. The first test checks that the
 * run straightens e. It then checks that node count, edge count, the stage's scope and the SEL
 * provider are as before, and that each row and column keeps its position and size. The second
 * test checks that canLayout moves no points. It also checks that without PartitionInfo the core
 * still runs and no SEL provider is added.
 */
package app.label.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.HashNodeMap;
import app.graph.Node;
import app.label.LayoutGraph;
import app.label.grid.ColumnBox;
import app.label.grid.PartitionInfo;
import app.label.grid.RowBox;
import org.junit.Test;

public class GridPartitionLayoutTest {
	private final LayoutGraph g = new LayoutGraph();
	/**
	 * JUnit creates a new instance per test, so g holds only e, whose diagonal from (0, 0) to (20,
	 * 10) is what the core has to straighten.
	 */
	private final Node e = BendRemoverTest.edge(g, 0, 0, 20, 10);
	private final ControlFlags stage = ControlFlags.createBendRemover();

	@Test
	public void framesTheGridForTheCoreAndRecordsIt() {
		PartitionInfo info = new PartitionInfo(g);
		RowBox row = new RowBox(100, 50);
		ColumnBox column = new ColumnBox(0, 50);
		info.getRows().add(new RowBox(0, 100));
		info.getRows().add(row);
		info.getColumns().add(column);
		stage.setSpacing(10);
		stage.setSelectionKey("SEL");
		stage.setVertexSelectionKey("VSEL");
		stage.setScope((byte) 1);
		HashNodeMap sel = new HashNodeMap();
		HashNodeMap vsel = new HashNodeMap();
		vsel.setBool(e.source(), true);
		g.putData("SEL", sel);
		g.putData("VSEL", vsel);
		new GridPartitionLayout(stage).doLayout(g);
		// The core ran at scope 2 on the step, which selects e by its selected source.
		assertEquals("[(0.0,0.0), (20.0,0.0), (20.0,10.0)]", BendRemoverTest.points(g, e));
		assertEquals(2, g.nodeCount());
		assertEquals(1, g.edgeCount());
		assertEquals(1, stage.getScope());
		assertSame(sel, g.getDataProvider("SEL"));
		// After the run, the stored values equal the constructor arguments: 100 and 50 for the
		// second row, and 50 for the column's size.
		assertEquals(100, row.getStoredPosition(), 0);
		assertEquals(50, row.getStoredSize(), 0);
		assertEquals(50, column.getStoredSize(), 0);
	}

	@Test
	public void canLayoutMovesNothingAndWithoutPartitionInfoOnlyTheCoreRuns() {
		stage.setSelectionKey("SEL");
		GridPartitionLayout layout = new GridPartitionLayout(stage);
		assertTrue(layout.canLayout(g));
		assertEquals("[(0.0,0.0), (20.0,10.0)]", BendRemoverTest.points(g, e));
		layout.doLayout(g);
		assertEquals("[(0.0,0.0), (20.0,0.0), (20.0,10.0)]", BendRemoverTest.points(g, e));
		assertEquals(2, g.nodeCount());
		// No map was registered under SEL, so the key set on the stage finds no provider.
		assertNull(g.getDataProvider("SEL"));
	}
}
