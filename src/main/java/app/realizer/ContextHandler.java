package app.realizer;

/** The context part of a port configuration. */
public interface ContextHandler {
}
