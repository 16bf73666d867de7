package app.realizer;

/** The style part of a realizer configuration. */
public interface _0 {
}
