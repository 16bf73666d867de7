package app.graph;

/** A value map over the edges of a graph. */
public interface NodeValues extends NodeValueSource {
}
