package app.realizer;

/** A component that shows a graph. */
public interface View {
}
