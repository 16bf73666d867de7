package app.realizer;

/** Any further part of a realizer configuration. */
public interface ExtraConfig {
}
