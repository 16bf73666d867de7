package app.realizer;

/** The visible part of a graph that a view shows. */
public interface Viewport {
}
