package app.realizer;

/** The decorator part of a realizer configuration. */
public interface DecoratorConfig {
}
