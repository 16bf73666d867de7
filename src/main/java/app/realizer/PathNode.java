/*
 * Entry ordered by priority through ScoredEntry that also keeps a parent link, so following parent
 * fields traces a chain back to a node whose parent is null.
 */
package app.realizer;

import app.graph.Vertex;
import app.util.Bounds;

final class PathNode extends ScoredEntry {
	final PathNode parent;
	final Vertex vertex;
	final double cost;
	final double heuristic;
	/**
	 * Not set by the constructor, so it stays null until assigned.
	 */
	Bounds bounds;

	public PathNode(Vertex vertex, double priority, double cost, double heuristic, PathNode parent) {
		super(priority, null);
		this.vertex = vertex;
		this.cost = cost;
		this.heuristic = heuristic;
		this.parent = parent;
	}
}
