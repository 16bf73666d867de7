/*
 * Declares queries and updates for a selection of graph elements, plus registration of
 * ChangeListeners.
 */
package app.realizer;

import javax.swing.event.ChangeListener;

public interface SelectionState {
	boolean hasSelection();

	boolean isSelectionLocked();

	boolean isSelected(GraphElement element);

	void select(GraphElement element);

	void selectAll();

	void clearSelection();

	void addChangeListener(ChangeListener listener);

	void removeChangeListener(ChangeListener listener);
}
