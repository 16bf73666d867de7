/*
 * Answers, for each edge, whether the core treats it as selected during the grid layout. It checks
 * the helper vertices first and then the saved scope.
 */
package app.label.place;

import app.graph.Node;
import app.graph.NodeMap;
import app.graph.NodeMapping;
import app.graph.Vertex;
import app.util.ProviderAdapter;

/**
 * The edge selection the core sees while GridPartitionLayout runs it: no edge at a helper vertex,
 * otherwise the edges of the scope saved before the layout (0 all, 1 at selected vertices, 2
 * selected). A missing map selects none.
 */
class LayoutStep extends ProviderAdapter {
	private final byte scope;
	private final NodeMap edgeSelection;
	private final NodeMap vertexSelection;
	private final NodeMapping helpers;

	LayoutStep(GridPartitionLayout owner, byte scope, NodeMap edgeSelection, NodeMap vertexSelection, NodeMapping helpers) {
		this.scope = scope;
		this.edgeSelection = edgeSelection;
		this.vertexSelection = vertexSelection;
		this.helpers = helpers;
	}

	public boolean getBool(Object key) {
		Node edge = (Node) key;
		Vertex source = edge.source();
		Vertex target = edge.target();
		// Helper ends override every scope, so an edge that touches a helper vertex is never
		// selected, even under scope 0.
		if (helpers.getBool(source) || helpers.getBool(target)) {
			return false;
		} else if (scope == 0) {
			return true;
		} else if (scope == 1) {
			// Scope 1 selects an edge if either end is selected, for example an edge from a
			// selected vertex to an unselected one.
			return vertexSelection != null && (vertexSelection.getBool(source) || vertexSelection.getBool(target));
		}
		// Any scope other than 0 and 1 falls through to the edge selection map.
		return edgeSelection != null && edgeSelection.getBool(edge);
	}
}
