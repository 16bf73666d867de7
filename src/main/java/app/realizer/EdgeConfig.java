package app.realizer;

/** The edge part of a realizer configuration. */
public interface EdgeConfig {
}
