/*
 * Static factory that returns a new HashNodeMap, typed as NodeValues, for each edge map request.
 */
package app.util;

import app.graph.HashNodeMap;
import app.graph.NodeValues;

/** Creates edge maps that belong to no graph. */
public final class MapFactory {
  private MapFactory() {
  }

  public static NodeValues createEdgeMap() {
    return new HashNodeMap();
  }
}
