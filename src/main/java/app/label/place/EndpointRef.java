/*
 * Names one end of an edge: atSource is true for the source end and false for the target end.
 */
package app.label.place;

import app.graph.Node;

/** One end of an edge. */
class EndpointRef {
	final Node edge;
	final boolean atSource;

	EndpointRef(Node edge, boolean atSource) {
		this.edge = edge;
		this.atSource = atSource;
	}
}
