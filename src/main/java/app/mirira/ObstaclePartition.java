/*
 * Collects obstacle boxes from its stages once, at construction, and answers which obstacles and
 * vertices overlap a given cell. Stages run in array order at every step: all collectObstacles
 * calls finish before the constructor returns, every stage annotates a new cell before createCell
 * hands it out, and removeCell lets every stage clear it. Each query scans all obstacles or all
 * graph vertices.
 */
package app.mirira;

import app.geom.Port;
import app.graph.NodeListCursor;
import app.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * The obstacles of a graph's routing area, collected by its stages, and the cells made over them.
 * Each stage annotates a cell when it is made and clears it when it is dropped.
 */
class ObstaclePartition
{
  private final LayoutGraph graph;
  private final PartitionStage[] stages;
  /**
   * Filled only while the constructor runs the stages; entries keep the order they were added in.
   */
  private final List obstacles = new ArrayList();

  /**
   * Runs the stages' collectObstacles in order.
   */
  ObstaclePartition( final RoutingContext context, final PartitionStage[] stages ) {
    // graph and stages are set before the loop, and obstacles by its initializer, so a stage may
    // call back into this partition during collection.
    this.graph = context.getGraph();
    this.stages = stages;
    for( int i = 0; i < stages.length; i++ ) {
      stages[ i ].collectObstacles( context, this );
    }
  }

  void addObstacle( final Port bounds, final Object data ) {
    this.obstacles.add( new ObstacleEntry( bounds, data ) );
  }

  PartitionCell createCell( final Port bounds ) {
    // The new cell holds no data until the stages annotate it.
    final PartitionCell cell = new PartitionCell( bounds );
    for( int i = 0; i < this.stages.length; i++ ) {
      this.stages[ i ].annotateCell( cell );
    }
    return cell;
  }

  void removeCell( final PartitionCell cell ) {
    for( int i = 0; i < this.stages.length; i++ ) {
      this.stages[ i ].clearCell( cell );
    }
  }

  /**
   * The obstacle entries whose bounds overlap the cell's inside.
   */
  List getObstacles( final PartitionCell cell ) {
    final List result = new ArrayList();
    for( int i = 0; i < this.obstacles.size(); i++ ) {
      final ObstacleEntry entry = (ObstacleEntry) this.obstacles.get( i );
      if( overlaps( entry.getBounds(), cell.getBounds() ) ) {
        result.add( entry );
      }
    }
    return result;
  }

  /**
   * The vertices whose own bounds overlap the cell's inside; a vertex that only touches its border
   * is not among them.
   */
  List getVertices( final PartitionCell cell ) {
    final List result = new ArrayList();
    for( final NodeListCursor nc = this.graph.nodes(); nc.ok(); nc.next() ) {
      if( overlaps( this.graph.getBounds( nc.current() ), cell.getBounds() ) ) {
        result.add( nc.current() );
      }
    }
    return result;
  }

  /**
   * Strict inequalities: boxes that only share an edge do not overlap, e.g. x ranges 0..10 and
   * 10..20, since 10 < 10 fails; a zero-width or zero-height box never overlaps anything.
   */
  private static boolean overlaps( final Port a, final Port b ) {
    return a.getX() < b.getX() + b.getWidth() && b.getX() < a.getX() + a.getWidth()
            && a.getY() < b.getY() + b.getHeight() && b.getY() < a.getY() + a.getHeight();
  }
}
