/*
 * Delegates canLayout to the owner's core, read anew on each call; a null core throws
 * NullPointerException.
 */
package app.label.place;

import app.label.LayoutGraph;

/** Answers GridPartitionLayout's canLayout through its core. */
class LayoutSnapshot {
	private final GridPartitionLayout owner;

	LayoutSnapshot(GridPartitionLayout owner) {
		this.owner = owner;
	}

	boolean canLayout(LayoutGraph graph) {
		return owner.getCore().canLayout(graph);
	}
}
