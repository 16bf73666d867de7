package app.realizer;

/** What an editor is created for. */
public interface EditContext {
}
