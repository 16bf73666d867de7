package app.realizer;

/** The spacing of a routing context. */
public interface Spacing {
}
