/*
 * Resolves a vertex through the map, falling back to the vertex itself when there is no entry or a
 * null one.
 */
package app.realizer;

import app.graph.HashNodeMap;
import app.graph.Vertex;

/** Maps a vertex to the vertex that stands for it; an unmapped vertex stands for itself. */
final class VertexMap extends HashNodeMap {
  Vertex vertexOf(Vertex v) {
    Object w = get(v);
    return w == null ? v : (Vertex) w;
  }
}
