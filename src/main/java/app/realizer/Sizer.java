package app.realizer;

/** The sizer of a routing context. */
public interface Sizer {
}
