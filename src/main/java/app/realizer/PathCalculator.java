package app.realizer;

/** Calculates the paths of a routing context; every context needs one. */
public interface PathCalculator {
}
