/*
 * Adds an enlarged, costed obstacle for each edge label while obstacles are collected, then, for
 * each partition cell, gathers the labels and costs of that cell's obstacles into two parallel
 * lists stored on the cell. The enabled field set in collectObstacles is shared with annotateCell,
 * so collection has to run first or annotation does nothing; clearCell removes both lists again.
 */
package app.mirira;

import app.geom.Geometry;
import app.geom.Port;
import app.geom.Size;
import app.graph.NodeCursor;
import app.graph.Node;
import app.graph.NodeMap;
import app.layout.EdgeLabelLayout;
import app.layout.EdgeLayout;
import app.layout.LayoutGraph;
import app.layout.NodeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stage that adds obstacles with costs for the edge labels.
 */
class LabelCrossingStage extends PartitionStage
{
  static final Object IGNORE_LABEL_KEY = "EdgeLabelPartitionExtension.IGNORE_LABEL_DP";

  /** The distance by which the label bounds are enlarged. */
  private static final double CROSSING_COST_FACTOR = 3.0d;

  /** Stores whether this stage is enabled. */
  boolean enabled;

  public void collectObstacles( final RoutingContext context,
          final ObstaclePartition partition ) {
    // The abort flag is read once here; when it is set, the label loop leaves the advance block
    // without calling nc.next(), and the check after the block then ends the edge loop.
    final boolean abort = RouterFlags.abort;
    super.collectObstacles( context, partition );
    final PolylineRouter router = context.getRouter();
    // Label obstacles are only gathered if the router enables labels as obstacles or as costs;
    // otherwise enabled stays false and annotateCell returns at once.
    this.enabled = router.isEdgeLabelObstacleEnabled()
            || router.isEdgeLabelCostEnabled();
    if( !this.enabled ) {
      return;
    }

    final LayoutGraph graph = context.getGraph();
    // Either provider may be null: without factors every label costs 1.0, and without ignore every
    // label is added.
    final NodeMap factors = graph.
            getDataProvider(
            PolylineRouter.LABEL_CROSSING_COST_FACTOR_DPKEY );
    final NodeMap ignore = graph.getDataProvider(
            IGNORE_LABEL_KEY );

    for( final NodeCursor nc = graph.
            edges();
            nc.ok(); ) {
      final Node n = nc.current();
      advance:
      {
        // Excluded edges add no obstacles but still reach the cursor advance below.
        if( !context.getExclusions().containsNode( n ) ) {
          final EdgeLayout nl = graph.getEdgeLayout( n );
          final NodeLayout source = graph.
                  getNodeLayout( n.source() );
          final NodeLayout target = graph.
                  getNodeLayout( n.target() );

          EdgeLabelLayout[] labels = graph.getLabelLayouts( n );
          for( int i = 0; i < labels.length; i++ ) {
            final EdgeLabelLayout label = labels[ i ];
            if( abort ) {
              break advance;
            }
            if( ignore == null || !ignore.getBool( label ) ) {
              partition.addObstacle( routeGeometry(
                      label, nl, source, target,
                      CROSSING_COST_FACTOR ),
                      costOf( label, factors ) );
            }
          }
        }
        nc.next();
      }
      if( abort ) {
        break;
      }
    }
  }

  /**
   * Takes the bounds of the label's geometry and grows them by crossingCost on every side, e.g.
   * bounds (10, 20, 30, 8) with 3.0 give (7, 17, 36, 14).
   */
  static Port routeGeometry(
          final EdgeLabelLayout r, final EdgeLayout nl,
          final NodeLayout source,
          final NodeLayout target,
          final double crossingCost ) {
    final Port bnds = geometry( r, nl, source, target ).getBounds();
    return new Port(
            bnds.getX() - crossingCost, bnds.getY() - crossingCost,
            bnds.getWidth() + 2 * crossingCost, bnds.getHeight() + 2 * crossingCost );
  }

  static Geometry geometry( final EdgeLabelLayout r,
          final EdgeLayout nl, final NodeLayout source,
          final NodeLayout target ) {
    final Size size = r.getBox().getSize();
    return r.getLabelModel().getGeometry(
            size, nl, source, target, r.getModelParameter() );
  }

  /**
   * The label itself becomes the CostedItem value, so annotateCell can read it back from the
   * obstacle data.
   */
  static CostedItem costOf( final Object label, final NodeMap factors ) {
    final double val = factors != null
            ? factors.getDouble( label ) : 1.0d;
    return new CostedItem(
            label, val, null );
  }

  public void annotateCell( final PartitionCell cell ) {
    final boolean abort = RouterFlags.abort;
    if( !this.enabled ) {
      return;
    }

    final List labels = new ArrayList();
    final List costs = new ArrayList();

    // Obstacles whose data is not a CostedItem are skipped; labels and costs stay index-aligned,
    // the cost at position i belonging to the label at position i.
    final Iterator it = this.getPartition().getObstacles( cell ).iterator();
    int count;
    while( true ) {
      if( it.hasNext() ) {
        final ObstacleEntry od = (ObstacleEntry) it.next();
        count = od.getData() instanceof CostedItem ? 1 : 0;
        if( abort ) {
          return;
        }
        if( count == 0 ) {
          continue;
        }
        final CostedItem b =
                (CostedItem) od.getData();
        labels.add( CostedItem.valueOf( b ) );
        costs.add( new Double( CostedItem.costOf( b ) ) );
        continue;
      }
      count = labels.size();
      break;
    }
    // Nothing is stored on a cell without label obstacles; after the loop count holds the number
    // of collected labels.
    if( count > 0 ) {
      cell.setData( HandlerFactory.LABELS, labels );
      cell.setData( HandlerFactory.LABEL_COSTS, costs );
    }
  }

  public void clearCell( final PartitionCell cell ) {
    cell.removeData( HandlerFactory.LABELS );
    cell.removeData( HandlerFactory.LABEL_COSTS );
  }

}
