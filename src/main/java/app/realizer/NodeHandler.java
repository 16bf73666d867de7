package app.realizer;

/** The node part of a port configuration. */
public interface NodeHandler {
}
