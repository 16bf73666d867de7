package app.realizer;

/** A layer of a graph's drawing. */
public class GraphLayer {
}
