package app.realizer;

/** The grid of a routing context. */
public interface Grid {
}
