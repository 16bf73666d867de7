/*
 * Listens for state events and, only for events whose type is 4, tells the editor host's notifier
 * that something changed.
 */
package app.realizer;

import app.event.StateEvent;
import app.event.StateListener;

class CollapseListener implements StateListener {
	private final EditorHost editorHost;

	CollapseListener(EditorHost editorHost) {
		this.editorHost = editorHost;
	}

	public void onEvent(StateEvent event) {
		if (event.getType() == 4) {
			editorHost.notifier.notifyChange();
		}
	}
}
