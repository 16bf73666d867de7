/*
 * Builds three small graphs and prints what each library part does to them. The first is a
 * two-node graph laid out by a GridPartitionLayout wrapped around a bend-removing ControlFlags
 * stage. The second is a three-node graph whose edge is handed to BasicPathRouter with one node
 * marked blocked. The third is a realizer that takes its fill color from a configuration
 * registered under a name. The static helpers node and edge build the graphs, and list prints an
 * edge's points; each section reads its results only after its layout, routing or configuration
 * call has run.
 */
import app.geom.Point;
import app.graph.EdgeChain;
import app.graph.HashNodeMap;
import app.graph.Node;
import app.graph.Vertex;
import app.label.LayoutGraph;
import app.label.grid.ColumnBox;
import app.label.grid.PartitionInfo;
import app.label.grid.RowBox;
import app.label.group.Grouping;
import app.label.place.BasicPathRouter;
import app.label.place.ControlFlags;
import app.label.place.GridPartitionLayout;
import app.realizer.Configurator;
import app.realizer.RealizerConfigRegistry;
import app.realizer.RealizerRegistry;
import java.awt.Color;
import java.util.Map;

/** Runs a grid layout, the path router and a realizer configuration on small graphs. */
public class Example {
  /**
   * Needed because the raw Map from newConfigMap makes config.put an unchecked call.
   */
  @SuppressWarnings("unchecked")
  public static void main(String[] args) {
    // A partition grid framed around a bend-removing core stage.
    LayoutGraph g = new LayoutGraph();
    // Zero-size nodes at (0,0) and (20,10), joined by an edge whose point list is exactly those
    // two locations, in that order.
    Node e = edge(g, node(g, 0, 0, 0, 0), node(g, 20, 10, 0, 0), 0, 0, 20, 10);
    PartitionInfo grid = new PartitionInfo(g);
    RowBox row = new RowBox(100, 50);
    grid.getRows().add(new RowBox(0, 100));
    grid.getRows().add(row);
    grid.getColumns().add(new ColumnBox(0, 50));
    ControlFlags core = ControlFlags.createBendRemover();
    core.setSpacing(10);
    core.setSelectionKey("SEL");
    new GridPartitionLayout(core).doLayout(g);
    System.out.println("grid layout: edge points " + list(g.getPoints(e)) + ", " + g.nodeCount()
        + " vertices left, second row stored at " + row.getStoredPosition() + " size " + row.getStoredSize());

    // The path router on an edge whose only segment runs through a blocked group.
    LayoutGraph h = new LayoutGraph();
    Vertex a = node(h, 0, 0, 30, 30);
    Vertex b = node(h, 200, 0, 30, 30);
    HashNodeMap blocked = new HashNodeMap();
    // HashNodeMap reads every key it was not given as false, so this third node is the only
    // blocked one; it gets no edges of its own.
    blocked.setBool(node(h, 100, -20, 30, 70), true);
    h.putData(Grouping.BLOCKED_KEY, blocked);
    Node f = edge(h, a, b, 30, 15, 200, 15);
    HashNodeMap important = new HashNodeMap();
    // Marks f as the one important edge; as with the blocked map, every other key reads false.
    important.setBool(f, true);
    BasicPathRouter router = new BasicPathRouter(10);
    router.getDefaults().setNodeWeight(1);
    boolean kept = router.place(h, null, important).getBool(f);
    System.out.println("path router: edge rerouted " + router.labelInfo(f).isRerouted() + ", kept in the result " + kept);

    // A named realizer configuration applied to a realizer.
    RealizerConfigRegistry registry = RealizerRegistry.getConfigRegistry();
    Map config = registry.newConfigMap();
    // The cast gives the lambda a target type; with the raw Map, put takes Object, which a lambda
    // alone cannot target.
    config.put(Configurator.class, (Configurator) r -> r.setFillColor(Color.RED));
    registry.addConfiguration("red", config);
    RealizerRegistry realizer = new RealizerRegistry();
    registry.setRealizerConfiguration(realizer, "red");
    System.out.println("realizer configurations " + registry.getConfigurationNames() + ": fill " + realizer.getFillColor());
  }

  /**
   * Creates a vertex, sets its size and then its location, and returns it so calls can nest inside
   * edge.
   */
  private static Vertex node(LayoutGraph g, double x, double y, double w, double h) {
    Vertex v = g.createNode();
    g.setSize(v, w, h);
    g.setLocation(v, new Point(x, y));
    return v;
  }

  /**
   * Reads xy as x,y pairs into the edge's point chain in order; an odd count throws at xy[i + 1]
   * on the last pass.
   */
  private static Node edge(LayoutGraph g, Vertex s, Vertex t, double... xy) {
    Node e = g.createEdge(s, t);
    EdgeChain points = new EdgeChain();
    for (int i = 0; i < xy.length; i += 2) {
      points.add(new Point(xy[i], xy[i + 1]));
    }
    g.setPoints(e, points);
    return e;
  }

  private static String list(EdgeChain chain) {
    StringBuilder s = new StringBuilder();
    for (Object p : chain) {
      // Puts a space before every point but the first, so there is no leading or trailing blank;
      // an empty chain yields no text.
      s.append(s.length() == 0 ? "" : " ").append(p);
    }
    return s.toString();
  }
}
