package app.realizer;

/** The color part of a realizer configuration. */
public interface ColorConfig {
}
