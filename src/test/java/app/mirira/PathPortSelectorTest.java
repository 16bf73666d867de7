/*
 * Tests PathPortSelector. For one edge it gathers port candidates from PortRules and the source
 * vertex's PortHandler, places them, filters them against a path's segments and hands the chosen
 * one to the handler. setUp gives e the source candidates E, FE and N, a constraint for side 2,
 * and the target candidates W3, N5 and S8. It also builds a three-cell path from x 50 to 140.
 */
package app.mirira;

import static app.layout.PortCandidate.createCandidate;
import static app.mirira.ObstaclePartitionTest.node;
import static org.junit.Assert.*;

import app.geom.Point;
import app.geom.Port;
import app.graph.Node;
import app.graph.Vertex;
import app.layout.LayoutGraph;
import app.layout.PortCandidate;
import app.layout.PortConstraint;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class PathPortSelectorTest {
  static final PortCandidate E = createCandidate(4), N = createCandidate(1), S = createCandidate(2);
  static final PortCandidate FE = PortCandidate.createCandidateAt(25, 0, 4);
  static final PortCandidate W3 = createCandidate(8, 3), N5 = createCandidate(1, 5), S8 = createCandidate(2, 8);

  private final LayoutGraph g = new LayoutGraph();
  private final PortRules rules = new PortRules();
  private final PortHandler handler = new PortHandler(List.of(E, FE));
  private Vertex s;
  private Vertex t;
  private Node e;
  private Path path;

  @Before
  public void setUp() {
    s = node(g, 10, 20, 40, 30);
    t = node(g, 100, 20, 40, 30);
    e = g.createEdge(s, t);
    rules.setCandidates(e, true, List.of(E, FE, N));
    rules.setConstraint(e, true, new PortConstraint(2, false));
    rules.setCandidates(e, false, List.of(W3, N5, S8));
    rules.setHandler(s, handler);
    ObstaclePartition p = new PolylineRouter().createPartition(g);
    path = new Path(new PathSegment(p.createCell(new Port(50, 20, 25, 30)), null),
        new PathSegment(p.createCell(new Port(75, 20, 25, 30)), line(75, 35, 35)),
        new PathSegment(p.createCell(new Port(100, 20, 40, 30)), line(100, 20, 50)));
  }

  static SegmentLine line(double x, double min, double max) {
    return new SegmentLine(x, new Interval(min, max), true);
  }

  @Test
  public void collectsPlacesAndChoosesCandidates() {
    PathPortSelector sel = new PathPortSelector(e, rules);
    // The side-2 constraint appends S, equal to createCandidate(2), after the rule's own
    // candidates.
    assertEquals(List.of(E, FE, N, S), sel.getAllCandidates(true));
    assertEquals(List.of(FE), sel.getSelected(true));
    // FE sits 25 to the right of s's centre (30, 35), which gives (55, 35).
    assertEquals(new Point(55, 35), sel.getPlacement(FE, true));
    // Each distance is the cost minus the lowest cost, 3: that is 3 - 3, 5 - 3 and 8 - 3.
    assertEquals(List.of(0.0, 2.0, 5.0), List.of(sel.getDistance(W3), sel.getDistance(N5), sel.getDistance(S8)));
    assertEquals(List.of(E, FE), sel.getCandidates(path, true));
    assertEquals(List.of(W3), sel.getCandidates(path, false));
  }

  @Test
  public void fixedCandidateNeedsPointRangeAndFeasibleSide() {
    PathPortSelector sel = new PathPortSelector(e, rules);
    PartitionCell cs = path.getSegment(0).getCell();
    assertEquals(List.of(E), sel.selectCandidates(cs, path.getSegment(1).getCell(), line(75, 20, 50), true));
    // A line at x 50 lies on s's right border, where E and FE sit, while x 30 passes through s's
    // centre.
    assertTrue(sel.hasFeasibleCandidate(line(50, 20, 50), true));
    assertFalse(sel.hasFeasibleCandidate(line(30, 20, 50), true));
  }

  @Test
  public void handsChosenPortToHandler() {
    PathPortSelector sel = new PathPortSelector(e, rules);
    sel.assignEdges(path, sel.getCandidates(path, true), true);
    assertEquals(FE, handler.getAssigned(path));
    sel.applyAll(path, true);
    assertEquals(List.of(E, FE), handler.getApplied(path));
  }

  @Test
  public void reservedCandidatesAreRemoved() {
    handler.assign(null, FE);
    assertEquals(List.of(E, N, S), new PathPortSelector(e, rules).getAllCandidates(true));
    // An edge with no rules of its own gets the handler's list with the reserved FE removed.
    assertEquals(List.of(E), new PathPortSelector(g.createEdge(s, t), rules).getAllCandidates(true));
    PathPortSelector sel = new PathPortSelector(e, rules);
    sel.assignEdges(path, List.of(E, FE), true);
    assertEquals(E, handler.getAssigned(path));
    // A second assignment on the same path moves on to the next candidate.
    sel.assignEdges(path, List.of(E, FE), true);
    assertEquals(FE, handler.getAssigned(path));
  }
}
