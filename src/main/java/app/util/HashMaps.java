/*
 * Static factory that hands out a new HashNodeMap, typed as NodeValueSource, on each call.
 */
package app.util;

import app.graph.HashNodeMap;
import app.graph.NodeValueSource;

/** Creates hash-backed value maps. */
public final class HashMaps {
  private HashMaps() {
  }

  public static NodeValueSource createMap() {
    return new HashNodeMap();
  }
}
