package app.realizer;

/** The style part of a realizer configuration. */
public interface StyleConfig {
}
