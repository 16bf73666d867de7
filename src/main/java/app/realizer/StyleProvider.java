package app.realizer;

/** Provides the default style of a configured realizer. */
public interface StyleProvider {
}
