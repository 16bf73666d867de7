package app.realizer;

/** The shape part of a realizer configuration. */
public interface ShapeConfig {
}
