package app.realizer;

/** The size part of a realizer configuration. */
public interface SizeConfig {
}
