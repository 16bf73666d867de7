package app.graph;

/** A value map over the vertices of a graph. */
public interface NodeMapping extends NodeValueSource {
}
