package app.realizer;

/** The constraint of a routing context. */
public interface Constraint {
}
