package app.realizer;

/** Edits the labels of a port. */
public interface LabelEditor {
}
