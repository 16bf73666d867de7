package app.realizer;

/** The colors and style of drawn ports. */
public interface PortAppearance {
}
