package app.realizer;

/** The font part of a realizer configuration. */
public interface FontConfig {
}
