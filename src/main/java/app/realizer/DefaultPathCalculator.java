package app.realizer;

/** The path calculator of the default context and of the default handler maps. */
public class DefaultPathCalculator implements PathCalculator {
}
