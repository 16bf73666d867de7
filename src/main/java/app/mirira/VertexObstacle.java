/*
 * Obstacle data naming a vertex; the token only limits who can call the constructor and is not
 * kept.
 */
package app.mirira;

import app.graph.Vertex;

/**
 * Data of an obstacle that belongs to a vertex.
 */
class VertexObstacle
{
  private final Vertex vertex;

  VertexObstacle( final Vertex vertex, final ConstructorToken token ) {
    this.vertex = vertex;
  }

  static Vertex getVertex( final VertexObstacle obstacle ) {
    return obstacle.vertex;
  }
}
