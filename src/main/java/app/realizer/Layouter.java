package app.realizer;

/** The layouter of a routing context. */
public interface Layouter {
}
