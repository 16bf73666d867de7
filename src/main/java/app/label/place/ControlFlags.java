/*
 * Carries the spacing, the selection keys and a scope byte for the placement stages, and by itself
 * only forwards doLayout to its core. createBendRemover returns a BendRemover built with no core.
 */
package app.label.place;

import app.label.LayoutGraph;
import app.label.LayoutWrapper;

/**
 * A stage around a core layout that carries the spacing, the edge and vertex selection keys and
 * the scope: 0 all edges, 1 the edges at selected vertices, 2 the selected edges. Its stages
 * treat any scope but 0 as the edges the selection map marks; GridPartitionLayout hands them a
 * map that follows the scope it found.
 */
public class ControlFlags extends LayoutWrapper {
	static int flag;

	/**
	 * All fields start at zero or null, and the setters store values as given, without checks.
	 */
	private double spacing;
	private Object selectionKey;
	private Object vertexSelectionKey;
	private byte scope;

	public ControlFlags() {
	}

	/**
	 * A stage that runs its core, then adds elbow points so the paths of the edges in its scope
	 * are orthogonal.
	 */
	public static ControlFlags createBendRemover() {
		return new BendRemover(null);
	}

	public void doLayout(LayoutGraph graph) {
		// Without a core this does nothing.
		if (this.getCore() != null) {
			this.getCore().doLayout(graph);
		}
	}

	public double getSpacing() {
		return this.spacing;
	}

	public void setSpacing(double spacing) {
		this.spacing = spacing;
	}

	public Object getSelectionKey() {
		return this.selectionKey;
	}

	public void setSelectionKey(Object key) {
		this.selectionKey = key;
	}

	public Object getVertexSelectionKey() {
		return this.vertexSelectionKey;
	}

	public void setVertexSelectionKey(Object key) {
		this.vertexSelectionKey = key;
	}

	public byte getScope() {
		return this.scope;
	}

	public void setScope(byte scope) {
		this.scope = scope;
	}
}
