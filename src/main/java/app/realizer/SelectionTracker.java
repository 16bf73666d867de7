/*
 * On construction it registers its own DelayedSelectionListener with the graph. When that
 * listener's timer fires, TimerAction calls fireSelectionChanged on the listener's owner, which is
 * this tracker. The tracker holds the graph, delay and mode that the getters expose, and the
 * PropertyChangeSupport that reaches outside listeners.
 */
package app.realizer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Passes a graph's selection changes on to its listeners once per burst: the last event of a burst
 * is fired as property "selection" after the selection has been quiet for the delay. Mode 1 passes
 * on node events, mode 2 edge events.
 */
public class SelectionTracker {
  private final Graph2D graph;
  private final int delay;
  private final int selectionMode;
  private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
  /**
   * Kept so the instance registered with the graph can still be reached later.
   */
  final Graph2DSelectionListener selectionListener;

  public SelectionTracker(Graph2D graph, int delay, int selectionMode) {
    this.graph = graph;
    this.delay = delay;
    this.selectionMode = selectionMode;
    selectionListener = new DelayedSelectionListener(this);
    graph.addGraph2DSelectionListener(selectionListener);
  }

  public Graph2D getGraph() {
    return graph;
  }

  /** The quiet time in milliseconds. */
  public int getDelay() {
    return delay;
  }

  public int getSelectionMode() {
    return selectionMode;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.addPropertyChangeListener(listener);
  }

  void fireSelectionChanged(SelectionEvent event) {
    // A null old value keeps PropertyChangeSupport from treating the event as unchanged, so every
    // call reaches the listeners.
    listeners.firePropertyChange("selection", null, event);
  }
}
