/*
 * Checks that PolylineRouter, once createPartition runs on a layout graph, has put per-edge data
 * maps on that graph, and that the small routing record types return what they were built with.
 * The fixture makes one vertex v0 with frame 10, 20, 40, 30 through ObstaclePartitionTest.node,
 * plus two edges leaving it. The registered helper marks one edge as fixed and gives the other
 * data, runs createPartition, and then reads a map back from g by key. The maps are read only
 * after createPartition, so each test calls the helper before any lookup.
 */
package app.mirira;

import static app.mirira.ObstaclePartitionTest.node;
import static org.junit.Assert.*;

import app.geom.Geometry;
import app.geom.Port;
import app.graph.Node;
import app.graph.NodeMap;
import app.graph.Vertex;
import app.layout.EdgeLabelLayout;
import app.layout.LayoutGraph;
import org.junit.Test;

public class RouterDataTest {
  private final LayoutGraph g = new LayoutGraph();
  private final Vertex v0 = node(g, 10, 20, 40, 30);
  private final Node fixed = g.createEdge(v0, g.createNode());
  private final Node other = g.createEdge(v0, g.createNode());

  /**
   * Configures a fresh router with fixed as a fixed edge and the string "data" on other, lets
   * createPartition(g) put its maps on g, and returns whichever map g holds under key.
   */
  private NodeMap registered(Object key) {
    PolylineRouter r = new PolylineRouter();
    r.addFixedEdge(fixed);
    r.setEdgeData(other, "data");
    r.createPartition(g);
    return g.getDataProvider(key);
  }

  @Test
  public void routerRegistersEdgeMaps() {
    NodeMap routed = registered(PolylineRouter.ROUTED_EDGES_DPKEY);
    // The edge added with addFixedEdge reads false in the routed-edges map, while the edge that
    // was only given data reads true.
    assertFalse(routed.getBool(fixed));
    assertTrue(routed.getBool(other));
    NodeMap data = g.getDataProvider(PolylineRouter.EDGE_DATA_DPKEY);
    assertEquals("data", data.get(other));
    // An edge that never got setEdgeData maps to null, not to a default value.
    assertNull(data.get(fixed));
  }

  @Test(expected = ClassCastException.class)
  public void routerDataNeedsEdgeKey() {
    // Asking the edge-data map about the vertex v0 instead of an edge fails with
    // ClassCastException.
    registered(PolylineRouter.EDGE_DATA_DPKEY).get(v0);
  }

  @Test
  public void routingRecords() {
    ChainedSegment c1 = new ChainedSegment(g, v0, true);
    ChainedSegment c2 = new ChainedSegment(g, v0, false);
    c1.setNext(c2);
    // The segment's bounds repeat v0's frame: x 10, y 20, width 40, height 30.
    assertEquals(new Port(10, 20, 40, 30), c1.getBounds());
    assertSame(c2, c1.getNext());
    assertNull(c2.getNext());
    SegmentState s = new SegmentState(new Port(0, 0, 1, 1), 2.5);
    // incrementFirstCount returns the count as it was before the step (0), and getFirstCount then
    // reads the new value 1.
    assertEquals(0, SegmentState.incrementFirstCount(s));
    assertEquals(1, SegmentState.getFirstCount(s));
    // The constructor decides the kind: a double cost gives KIND_COST, a boolean gives
    // KIND_BOUNDS_FLAGGED and a PartitionCell gives KIND_DEFAULT.
    assertEquals(SegmentState.KIND_COST, s.getKind());
    assertEquals(SegmentState.KIND_BOUNDS_FLAGGED, new SegmentState(new Port(0, 0, 1, 1), true).getKind());
    PartitionCell cell = new PolylineRouter().createPartition(g).createCell(new Port(0, 0, 5, 5));
    assertEquals(SegmentState.KIND_DEFAULT, new SegmentState(cell).getKind());
    EdgeLabelLayout label = new EdgeLabelLayout(new Geometry(0, 10, 20, 10, 0, -1), null, null);
    // getRoute returns the item itself only when it is an EdgeLabelLayout; a plain string gives
    // null.
    assertSame(label, new CostedItem(label, 1, null).getRoute());
    assertNull(new CostedItem("x", 1, null).getRoute());
  }
}
