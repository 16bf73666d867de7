/*
 * Holds only shared string keys for PartitionCell data, so the writers and readers of a cell agree
 * on them; the private constructor keeps it from being instantiated.
 */
package app.mirira;

/**
 * Keys of the data the stages store on partition cells for the cost handlers.
 */
final class HandlerFactory
{
  /** The labels whose obstacles meet the cell, a List. */
  static final Object LABELS = "HandlerFactory.LABELS";

  /** The crossing costs of LABELS, a List of Double in the same order. */
  static final Object LABEL_COSTS = "HandlerFactory.LABEL_COSTS";

  /** The vertices whose obstacles meet the cell but which do not lie in it, a List. */
  static final Object OBSTACLE_VERTICES = "HandlerFactory.OBSTACLE_VERTICES";

  private HandlerFactory() {
  }
}
