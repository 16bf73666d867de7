/*
 * Holds the router's options, the edges whose paths are kept, and per-edge data, all set by
 * callers before a pass. createPartition registers two edge maps on the graph, then builds an
 * ObstaclePartition from a new RoutingContext with a node stage followed by a label stage. The
 * options default to zero distance and both label flags off.
 */
package app.mirira;

import app.graph.Node;
import app.layout.LayoutGraph;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Router settings and the start of a routing pass: it registers the router's edge maps on a graph
 * and builds the graph's obstacle partition from the node and label stages. The path search itself
 * is not part of this package.
 */
public class PolylineRouter
{
  /** Key of a map from edge label to its crossing cost factor. */
  public static final Object LABEL_CROSSING_COST_FACTOR_DPKEY =
          "PolylineRouter.LABEL_CROSSING_COST_FACTOR_DPKEY";

  /** Key of a boolean map marking the edge labels that get no obstacle. */
  public static final Object IGNORE_LABEL_DPKEY = LabelCrossingStage.IGNORE_LABEL_KEY;

  /** Key under which the graph gets a boolean map of the edges to route: all but the fixed ones. */
  public static final Object ROUTED_EDGES_DPKEY = "PolylineRouter.ROUTED_EDGES_DPKEY";

  /** Key under which the graph gets a map from edge to the router's data for it. */
  public static final Object EDGE_DATA_DPKEY = "PolylineRouter.EDGE_DATA_DPKEY";

  private double obstacleDistance;
  private boolean edgeLabelObstacleEnabled;
  private boolean edgeLabelCostEnabled;
  /**
   * A HashSet, so adding an edge twice has no further effect.
   */
  private final HashSet fixedEdges = new HashSet();
  /**
   * Setting data twice for one edge keeps the latest.
   */
  private final HashMap edgeData = new HashMap();

  public double getObstacleDistance() {
    return this.obstacleDistance;
  }

  /** Sets the margin kept around the nodes. */
  public void setObstacleDistance( final double distance ) {
    this.obstacleDistance = distance;
  }

  public boolean isEdgeLabelObstacleEnabled() {
    return this.edgeLabelObstacleEnabled;
  }

  public void setEdgeLabelObstacleEnabled( final boolean enabled ) {
    this.edgeLabelObstacleEnabled = enabled;
  }

  public boolean isEdgeLabelCostEnabled() {
    return this.edgeLabelCostEnabled;
  }

  public void setEdgeLabelCostEnabled( final boolean enabled ) {
    this.edgeLabelCostEnabled = enabled;
  }

  /** Keeps the edge's path: it is left out of the edges to route. */
  public void addFixedEdge( final Node edge ) {
    this.fixedEdges.add( edge );
  }

  public void setEdgeData( final Node edge, final Object data ) {
    this.edgeData.put( edge, data );
  }

  /** The router's data for the edge, or null. */
  public Object lookup( final Node edge ) {
    return this.edgeData.get( edge );
  }

  /**
   * Registers the edge maps on the graph and returns its partition, with the node and label
   * obstacles collected.
   */
  ObstaclePartition createPartition( final LayoutGraph graph ) {
    // Registered before the partition is built, so stages running inside its constructor can find
    // both maps; putData replaces maps left by an earlier call on the same graph.
    graph.putData( ROUTED_EDGES_DPKEY, new FixedEdgeFilter( this.fixedEdges ) );
    graph.putData( EDGE_DATA_DPKEY, new RouterLookup( this ) );
    // Node obstacles are added, and each cell annotated, before the label stage runs, since stages
    // run in array order.
    return new ObstaclePartition( new RoutingContext( graph, this ),
            new PartitionStage[] { new NodeObstacleStage(), new LabelCrossingStage() } );
  }
}
