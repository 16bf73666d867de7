/*
 * Tests the obstacle partition built by PolylineRouter.createPartition through each cell's first
 * obstacle and the data attached to the cell. Node obstacles grow by the node's insets plus the
 * obstacle distance, and cells list nearby vertices. Label obstacles appear only when label cost
 * or label obstacles are enabled, skip labels marked under IGNORE_LABEL_DPKEY, and carry a
 * crossing cost from the factor map, or 1.0 without one. Removing a cell clears its data.
 */
package app.mirira;

import static org.junit.Assert.*;

import app.geom.Geometry;
import app.geom.Point;
import app.geom.Port;
import app.graph.HashNodeMap;
import app.graph.Node;
import app.graph.Vertex;
import app.layout.EdgeLabelLayout;
import app.layout.EdgeLabelModel;
import app.layout.LayoutGraph;
import app.layout.NodeInsets;
import java.util.List;
import org.junit.Test;

public class ObstaclePartitionTest {
  static Vertex node(LayoutGraph g, double x, double y, double w, double h) {
    Vertex v = g.createNode();
    g.setSize(v, w, h);
    g.setLocation(v, new Point(x, y));
    return v;
  }

  static Port bounds(ObstaclePartition p, PartitionCell c) {
    return ((ObstacleEntry) p.getObstacles(c).get(0)).getBounds();
  }

  @Test
  public void nodeObstaclesTagCellsWithForeignNodes() {
    LayoutGraph g = new LayoutGraph();
    Vertex v0 = node(g, 10, 20, 40, 30);
    node(g, 100, 20, 40, 30);
    HashNodeMap insets = new HashNodeMap();
    insets.set(v0, new NodeInsets(2, 2, 2, 2));
    g.putData(NodeInsets.DATA_KEY, insets);
    PolylineRouter r = new PolylineRouter();
    r.setObstacleDistance(5);
    ObstaclePartition p = r.createPartition(g);
    PartitionCell beside = p.createCell(new Port(50, 20, 10, 30));
    // v0 grows by inset 2 plus distance 5 on each side: x 10 - 7 = 3, y 20 - 7 = 13, width 40 + 14
    // = 54 and height 30 + 14 = 44. The second node has no insets, so it grows by 5 only.
    assertEquals(new Port(3, 13, 54, 44), bounds(p, beside));
    assertEquals(new Port(95, 15, 50, 40), bounds(p, p.createCell(new Port(140, 20, 5, 5))));
    // A cell beside v0 lists it, while a cell lying inside v0 lists no vertex.
    assertEquals(List.of(v0), beside.getData(HandlerFactory.OBSTACLE_VERTICES));
    assertEquals(List.of(), p.createCell(new Port(20, 30, 10, 10)).getData(HandlerFactory.OBSTACLE_VERTICES));
    p.removeCell(beside);
    assertNull(beside.getData(HandlerFactory.OBSTACLE_VERTICES));
  }

  private final LayoutGraph g = new LayoutGraph();
  private final EdgeLabelLayout l1 = label();
  private final EdgeLabelLayout l2 = label();

  /** A 20 x 10 label placed at (0,0): the source vertex is centred on the origin. */
  private static EdgeLabelLayout label() {
    return new EdgeLabelLayout(new Geometry(0, 10, 20, 10, 0, -1), new EdgeLabelModel(), new Point(0, 0));
  }

  private ObstaclePartition labelPartition(PolylineRouter r) {
    Node e = g.createEdge(node(g, -20, -15, 40, 30), node(g, 100, -15, 40, 30));
    g.setLabelLayouts(e, l1, l2);
    HashNodeMap ignore = new HashNodeMap();
    ignore.setBool(l2, true);
    g.putData(PolylineRouter.IGNORE_LABEL_DPKEY, ignore);
    return r.createPartition(g);
  }

  private static final Port CELL = new Port(0, 0, 5, 5);

  @Test
  public void labelObstaclesCarryCrossingCosts() {
    HashNodeMap factors = new HashNodeMap();
    factors.setDouble(l1, 2.5);
    g.putData(PolylineRouter.LABEL_CROSSING_COST_FACTOR_DPKEY, factors);
    PolylineRouter r = new PolylineRouter();
    r.setEdgeLabelCostEnabled(true);
    ObstaclePartition p = labelPartition(r);
    PartitionCell c = p.createCell(CELL);
    // Only l1 becomes an obstacle, because l2 is marked as ignored.
    assertEquals(1, p.getObstacles(c).size());
    // The 20 x 10 label grows by 3 on each side: -3, -3, 20 + 6 and 10 + 6.
    assertEquals(new Port(-3, -3, 26, 16), bounds(p, c));
    assertEquals(List.of(l1), c.getData(HandlerFactory.LABELS));
    assertEquals(List.of(2.5), c.getData(HandlerFactory.LABEL_COSTS));
    assertNull(p.createCell(new Port(500, 500, 5, 5)).getData(HandlerFactory.LABELS));
    p.removeCell(c);
    assertNull(c.getData(HandlerFactory.LABEL_COSTS));
  }

  @Test
  public void labelWithoutFactorMapCostsOne() {
    PolylineRouter r = new PolylineRouter();
    r.setEdgeLabelObstacleEnabled(true);
    assertEquals(List.of(1.0), labelPartition(r).createCell(CELL).getData(HandlerFactory.LABEL_COSTS));
  }

  @Test
  public void labelFlagsOffAndNoNodeMarginAddNothing() {
    PolylineRouter r = new PolylineRouter();
    ObstaclePartition p = labelPartition(r);
    PartitionCell c = p.createCell(CELL);
    assertNull(c.getData(HandlerFactory.LABELS));
    // With both label switches off, the cell gets no label data and no obstacles.
    assertEquals(List.of(), p.getObstacles(c));
  }
}
