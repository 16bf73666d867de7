/*
 * Each subclass defines how its change is reverted and reapplied.
 */
package app.realizer;

/** A change to a graph that can be undone and then redone. */
public abstract class AbstractUndoEdit {
  public abstract void undo();

  public abstract void redo();
}
