/*
 * Configures a PathRouter with a node gap, a default LabelInfo, per-edge LabelInfo overrides and
 * one state shared by all labels. Each edge's info copies its override or the defaults and takes
 * its active flag from the important-edge map. After checking, arrange gathers the fixed and
 * blocked edges and marks the edges outside the kept component as rerouted.
 */
package app.label.place;

import app.geom.Point;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.label.LayoutGraph;
import app.label.LayoutParent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The path router that checks the paths of a graph's edge labels. Each edge's label starts from
 * the default settings, or from settings of its own; the important edges are the active ones.
 */
public class BasicPathRouter extends PathRouter {
	private final double gap;
	private final LabelInfo defaults = new LabelInfo();
	/**
	 * A raw map from edge to LabelInfo that createLabelInfo consults before falling back to the
	 * defaults.
	 */
	private final HashMap settings = new HashMap();
	private int mode = MODE_NONE;

	/** gap is the space kept around nodes. */
	public BasicPathRouter(double gap) {
		this.gap = gap;
	}

	public LabelInfo getDefaults() {
		return defaults;
	}

	public void setSettings(Node edge, LabelInfo info) {
		settings.put(edge, info);
	}

	/** Axis-parallel segments must then lie on the grid of the given step through the anchor. */
	public void setGrid(double step, Point anchor) {
		this.gridStep = step;
		this.anchor = anchor;
	}

	/** The state of every label: 0 none, 1 start, 2 end. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/** The info of the edge's label while place runs, until reset. */
	public LabelInfo labelInfo(Node node) {
		return super.labelInfo(node);
	}

	protected int stateOf(Node node) {
		// Every label reports the same mode, whatever the node.
		return mode;
	}

	protected double getGap() {
		return gap;
	}

	/**
	 * Of the edges whose paths stay in part (blocked segments) or whole (fixed labels), only one
	 * component of overlapping paths is kept: the fixed labels' one, else the largest.
	 */
	protected void arrange(LayoutGraph g) {
		EdgeList fixed = new EdgeList(), blocked = new EdgeList();
		for (NodeCursor edges = g.edges(); edges.ok(); edges.next()) {
			LabelInfo info = labelInfo(edges.current());
			// Edges already marked rerouted join neither list, and a fixed edge goes to the fixed
			// list even if it also has segment indices.
			if (info.isRerouted())
				continue;
			if (info.isFixed())
				fixed.add(edges.current());
			else if (info.getSegmentIndices() != null)
				blocked.add(edges.current());
		}
		HashSet lost = separateComponents(g, fixed, blocked);
		// A null result means no edge is lost; otherwise every edge in the returned set is marked
		// for rerouting.
		if (lost != null)
			for (Iterator i = lost.iterator(); i.hasNext();)
				labelInfo((Node) i.next()).setRerouted(true);
	}

	/** Edges between the same two nodes. */
	protected boolean isAdjacent(Node u, Node v) {
		// Returns true for parallel and reversed edges alike: u from a to b matches a v from a to
		// b and a v from b to a.
		return u.source() == v.source() && u.target() == v.target() || u.source() == v.target() && u.target() == v.source();
	}

	protected boolean canPlace(LayoutGraph g, LayoutParent p, NodeMap important) {
		// Placement needs the important-edge map, and a null layout is accepted as able.
		return important != null && (p == null || p.canLayout(g));
	}

	protected LabelInfo createLabelInfo(NodeMap important, Node u) {
		// The copy constructor takes only settings, so no results carry over into the new info;
		// the copied active flag is then overwritten from the map.
		LabelInfo info = new LabelInfo(settings.containsKey(u)? (LabelInfo) settings.get(u): defaults);
		info.setActive(important.getBool(u));
		return info;
	}
}
