/*
 * Stores a node as an obstacle item. getBounds returns the outer box that includes the gap, and
 * getArea returns the node's own area. Static accessors give the vertex and the group-node flag,
 * all fixed at construction.
 */
package app.label.place;

import app.geom.Edge;
import app.geom.Port;
import app.graph.Vertex;

/** A node as an obstacle: its area, and the outer box that keeps the gap around it. */
class Corridor implements Edge {
	private final Vertex vertex;
	private final Port outer;
	private final Port area;
	private final boolean blocked;

	/** blocked marks a group node. */
	Corridor(Vertex vertex, Port outer, Port area, boolean blocked) {
		this.vertex = vertex;
		this.outer = outer;
		this.area = area;
		this.blocked = blocked;
	}

	public Port getBounds() {
		return outer;
	}

	Port getArea() {
		return area;
	}

	static boolean isBlocked(Corridor corridor) {
		return corridor.blocked;
	}

	static Vertex vertexOf(Corridor corridor) {
		return corridor.vertex;
	}
}
