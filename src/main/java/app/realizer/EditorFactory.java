package app.realizer;

import app.geom.Port;

/**
 * Creates an editor for a given context.
 */
public interface EditorFactory {

  /**
   * Creates an editor for the given context.
   *
   * @param context the context to create the editor for.
   */
  Port createEditor(EditContext context);
}
