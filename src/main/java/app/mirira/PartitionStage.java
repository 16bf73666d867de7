/*
 * Base class with no-op hooks; subclasses override only the steps they need.
 */
package app.mirira;

/**
 * A stage of an obstacle partition: it adds obstacles first, then annotates each cell the partition
 * makes and clears each cell it drops.
 */
abstract class PartitionStage
{
  private ObstaclePartition partition;

  /**
   * Keeps the partition, so getPartition returns the one the obstacles were added to.
   */
  public void collectObstacles( final RoutingContext context, final ObstaclePartition partition ) {
    // An override must call this, or getPartition stays null.
    this.partition = partition;
  }

  ObstaclePartition getPartition() {
    return this.partition;
  }

  public void annotateCell( final PartitionCell cell ) {
  }

  public void clearCell( final PartitionCell cell ) {
  }
}
