package app.realizer;

/** The group part of a realizer configuration. */
public interface GroupConfig {
}
