package app.algo;

import static org.junit.Assert.assertEquals;

import app.graph.NodeGraph;
import app.graph.NodeList;
import app.graph.Vertex;
import org.junit.Test;

public class ConnectivityTest {
  @Test
  public void componentsComeByTheirLowestNodeAndStartWithIt() {
    NodeGraph g = new NodeGraph();
    Vertex v0 = g.createNode(), v1 = g.createNode(), v2 = g.createNode(), v3 = g.createNode();
    g.createEdge(v3, v1);
    g.createEdge(v2, v0);
    NodeList[] comps = Connectivity.components(g);
    assertEquals(2, comps.length);
    assertEquals(v0, comps[0].first());
    assertEquals(v1, comps[1].first());
    assertEquals(2, comps[1].size());
  }
}
