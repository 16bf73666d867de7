/*
 * Is the value type of the maps keyed by PartitionInfo.CELL_KEY, holding one flag set at
 * construction.
 */
package app.label.grid;

/** The cell data of a vertex in the partition grid. */
public class NodeInfo {
  private final boolean spanning;

  public NodeInfo(boolean spanning) {
    this.spanning = spanning;
  }

  /** Whether the vertex spans more than one cell. */
  public boolean isSpanning() {
    return spanning;
  }
}
