package app.realizer;

/** The rules of a routing context. */
public interface Rules {
}
