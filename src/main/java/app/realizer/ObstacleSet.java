package app.realizer;

/** The obstacles of a routing context. */
public interface ObstacleSet {
}
