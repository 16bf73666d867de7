package app.realizer;

/** Renders the routes of a routing context. */
public interface Renderer {
}
