package app.realizer;

/** A vertex or an edge, as a selection sees it. */
public interface GraphElement {
}
