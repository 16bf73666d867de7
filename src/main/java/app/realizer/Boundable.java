package app.realizer;

/** Something with bounds. */
public interface Boundable {
}
