package app.realizer;

/** A bound handed to a scored entry. */
final class Bound {
}
