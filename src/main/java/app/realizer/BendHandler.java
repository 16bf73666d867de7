package app.realizer;

/** Handles the bends of a routing context; every context needs one. */
public interface BendHandler {
}
