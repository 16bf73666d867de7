/*
 * Keeps a static weak map from each graph to its grid: constructing a PartitionInfo registers it,
 * and of looks it up. A later constructor call for the same graph replaces the earlier entry. Rows
 * and columns start as empty chains that callers fill through the getters.
 */
package app.label.grid;

import app.graph.EdgeChain;
import app.label.LayoutGraph;
import java.util.Map;
import java.util.WeakHashMap;

/** The partition grid of a graph: its rows (x-extents) and columns (y-extents). */
public class PartitionInfo {
  /** The key of a vertex-to-NodeInfo map. */
  public static final Object CELL_KEY = "PartitionInfo.CELL_KEY";

  /**
   * The weak keys let an entry drop out once its graph is otherwise unreachable.
   */
  private static final Map<LayoutGraph, PartitionInfo> INFOS = new WeakHashMap<>();

  private final EdgeChain rows = new EdgeChain();
  private final EdgeChain columns = new EdgeChain();

  /** Creates an empty grid and attaches it to the graph. */
  public PartitionInfo(LayoutGraph graph) {
    INFOS.put(graph, this);
  }

  /** The grid attached to the graph, or null. */
  public static PartitionInfo of(LayoutGraph graph) {
    return INFOS.get(graph);
  }

  /** The RowBoxes. */
  public EdgeChain getRows() {
    return rows;
  }

  /** The ColumnBoxes. */
  public EdgeChain getColumns() {
    return columns;
  }
}
