package app.realizer;

/** Selects what a routing context routes. */
public interface Selector {
}
