package app.realizer;

/** The notifier of a routing context. */
public interface Notifier {
}
