/*
 * Adds one obstacle per non-excluded node, grown by the router's obstacle distance and the node's
 * insets, and then stores on each partition cell the nodes whose obstacle is among that cell's
 * obstacles while the node itself is not among the cell's vertices. clearCell removes that list
 * again.
 */
package app.mirira;

import app.geom.Port;
import app.graph.NodeListCursor;
import app.graph.Vertex;
import app.layout.LayoutGraph;
import app.layout.NodeInsets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adds obstacles for the nodes.
 */
class NodeObstacleStage extends PartitionStage
{
  public void collectObstacles( final RoutingContext context, final ObstaclePartition partition ) {
    final boolean abort = RouterFlags.abort;
    super.collectObstacles( context, partition );
    final LayoutGraph graph = context.getGraph();
    final double obspace = context.getRouter().getObstacleDistance();
    // With no positive distance and no insets in the graph, no node obstacles are added at all.
    if( obspace > 0.0d || NodeInsets.hasInsets( graph ) ) {
      for( final NodeListCursor nc = graph.nodes(); nc.ok(); ) {
        final Vertex node = nc.current();
        if( !context.getExclusions().containsVertex( node ) ) {
          final Port bounds = graph.getBounds( node );

          // find the insets of the node and adapt the obstacle accordingly.
          final NodeInsets insets = NodeInsets.getInsets( graph, node );
          if( obspace > 0 || !NodeInsets.NONE.equals( insets ) ) {
            // Example: bounds (0, 0, 40, 20), distance 5 and insets left 2, top 1, right 3, bottom
            // 4 give the obstacle (-7, -6, 55, 35).
            final Port obs = new Port(
                    bounds.getX() - obspace - insets.left,
                    bounds.getY() - obspace - insets.top,
                    bounds.getWidth() + 2 * obspace + insets.left + insets.right,
                    bounds.getHeight() + 2 * obspace + insets.top + insets.bottom );
            getPartition().addObstacle( obs, new VertexObstacle( node, null ) );
          }
        }
        nc.next();
        if( abort ) {
          break;
        }
      }
    }
  }

  public void annotateCell( final PartitionCell cell ) {
    final boolean abort = RouterFlags.abort;
    final List obstacles = getPartition().getObstacles( cell );
    final List vertices = getPartition().getVertices( cell );

    final List results = new ArrayList();
    for( final Iterator it = obstacles.iterator(); it.hasNext(); ) {
      final ObstacleEntry od = (ObstacleEntry) it.next();
      final Object data = od.getData();
      if( abort ) {
        return;
      }
      if( data instanceof VertexObstacle ) {
        final Vertex vertex = VertexObstacle.getVertex( (VertexObstacle) od.getData() );
        // Vertices the partition already reports for this cell are left out.
        if( !vertices.contains( vertex ) ) {
          results.add( vertex );
        }
      }
    }
    // Set even when the list is empty, so every annotated cell carries this key.
    cell.setData( HandlerFactory.OBSTACLE_VERTICES, results );
  }

  public void clearCell( final PartitionCell cell ) {
    cell.removeData( HandlerFactory.OBSTACLE_VERTICES );
  }
}
