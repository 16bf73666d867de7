/*
 * Holds the per-edge settings that BasicPathRouter copies from its defaults or an override. It
 * also holds the results the router writes back through package-private setters: the rerouted
 * flag, the blocked segment indices and their path, per-label moved and mirrored bits, per-segment
 * offsets, the label sinks with their candidate indices, and a same-node conflict flag. The copy
 * constructor takes only settings, so a fresh copy starts with no results.
 */
package app.label.place;

import app.geom.Polyline;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;

/**
 * The settings of an edge's labels for the path router, and what the router found. Weights and
 * costs count only when positive: the "node" weights apply to group nodes, the "obstacle" weights
 * to other nodes.
 */
public class LabelInfo {
	/**
	 * All flags start false, so a new info is inactive, not fixed, and checks no node bounds.
	 */
	private boolean active, fixed, checksAll, nodeBoundsChecked;
	/**
	 * Costs and weights default to 0, which under the positive-only rule means they are not
	 * counted.
	 */
	private double spacing, crossingCost, overlapCost, weight, sameNodeWeight, nodeWeight, nodeCrossingWeight, obstacleWeight,
			obstacleCrossingWeight, optionWeight, bendWeight;
	private ArrayList labelSinks, segmentIndices;
	/**
	 * Holds one slot per label sink and stays null until setLabelSinks receives a non-null list.
	 */
	private int[] candidateIndices;
	private boolean rerouted, sameNodeConflict;
	/**
	 * Bit i belongs to label i, and unset bits read false, so a label never touched counts as
	 * neither moved nor mirrored.
	 */
	private final BitSet moved = new BitSet(), mirrored = new BitSet();
	/**
	 * Keyed by segment index; boxing lets getOffset return null for a segment that has no offset.
	 */
	private final HashMap<Integer, Double> offsets = new HashMap<>();
	private Polyline path;

	public LabelInfo() {
	}

	/** A fresh info with the settings of the given one. */
	public LabelInfo(LabelInfo s) {
		active = s.active;
		fixed = s.fixed;
		checksAll = s.checksAll;
		nodeBoundsChecked = s.nodeBoundsChecked;
		spacing = s.spacing;
		crossingCost = s.crossingCost;
		overlapCost = s.overlapCost;
		weight = s.weight;
		sameNodeWeight = s.sameNodeWeight;
		nodeWeight = s.nodeWeight;
		nodeCrossingWeight = s.nodeCrossingWeight;
		obstacleWeight = s.obstacleWeight;
		obstacleCrossingWeight = s.obstacleCrossingWeight;
		optionWeight = s.optionWeight;
		bendWeight = s.bendWeight;
	}

	/** Whether the edge may be rerouted. */
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** A fixed label offers its path no candidates and keeps it. */
	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	/** Whether a rejected segment only blocks itself instead of rerouting the edge. */
	public boolean checksAllSegments() {
		return checksAll;
	}

	public void setChecksAllSegments(boolean checksAll) {
		this.checksAll = checksAll;
	}

	public boolean isNodeBoundsChecked() {
		return nodeBoundsChecked;
	}

	public void setNodeBoundsChecked(boolean checked) {
		this.nodeBoundsChecked = checked;
	}

	public double getSpacing() {
		return spacing;
	}

	public void setSpacing(double spacing) {
		this.spacing = spacing;
	}

	public double getCrossingCost() {
		return crossingCost;
	}

	public void setCrossingCost(double cost) {
		this.crossingCost = cost;
	}

	public double getOverlapCost() {
		return overlapCost;
	}

	public void setOverlapCost(double cost) {
		this.overlapCost = cost;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public double getSameNodeWeight() {
		return sameNodeWeight;
	}

	public void setSameNodeWeight(double weight) {
		this.sameNodeWeight = weight;
	}

	public double getNodeWeight() {
		return nodeWeight;
	}

	public void setNodeWeight(double weight) {
		this.nodeWeight = weight;
	}

	public double getNodeCrossingWeight() {
		return nodeCrossingWeight;
	}

	public void setNodeCrossingWeight(double weight) {
		this.nodeCrossingWeight = weight;
	}

	public double getObstacleWeight() {
		return obstacleWeight;
	}

	public void setObstacleWeight(double weight) {
		this.obstacleWeight = weight;
	}

	public double getObstacleCrossingWeight() {
		return obstacleCrossingWeight;
	}

	public void setObstacleCrossingWeight(double weight) {
		this.obstacleCrossingWeight = weight;
	}

	public double getOptionWeight() {
		return optionWeight;
	}

	public void setOptionWeight(double weight) {
		this.optionWeight = weight;
	}

	public double getBendWeight() {
		return bendWeight;
	}

	public void setBendWeight(double weight) {
		this.bendWeight = weight;
	}

	ArrayList getLabelSinks() {
		return labelSinks;
	}

	void setLabelSinks(ArrayList sinks) {
		labelSinks = sinks;
		// Makes a new zero-filled array each time sinks are set, so earlier candidate indices are
		// lost; null sinks keep the old array.
		if (sinks != null)
			candidateIndices = new int[sinks.size()];
	}

	/** The index of the candidate nearest to the given label. */
	int candidateIndexOf(int sink) {
		// Throws NullPointerException if sinks were never set and ArrayIndexOutOfBoundsException
		// for an index outside the sinks; entries never set read 0.
		return candidateIndices[sink];
	}

	void setCandidateIndex(int sink, int candidate) {
		candidateIndices[sink] = candidate;
	}

	/** The indices of the blocked segments, or null when none were recorded. */
	public ArrayList getSegmentIndices() {
		return segmentIndices;
	}

	void setSegmentIndices(ArrayList indices) {
		segmentIndices = indices;
	}

	/** Whether the edge is to be routed anew. */
	public boolean isRerouted() {
		return rerouted;
	}

	void setRerouted(boolean rerouted) {
		this.rerouted = rerouted;
	}

	public boolean isLabelMoved(int label) {
		return moved.get(label);
	}

	void setLabelMoved(int label, boolean value) {
		// The bit set grows as needed, so any non-negative label index works, while a negative
		// index throws.
		moved.set(label, value);
	}

	public boolean isMirrored(int label) {
		return mirrored.get(label);
	}

	void setMirrored(int label, boolean value) {
		mirrored.set(label, value);
	}

	/** The offset a label keeps on the given segment next to a blocked run, or null. */
	public Double getOffset(int segment) {
		// Returns null for a segment with no offset; setOffset replaces any earlier value for that
		// segment.
		return offsets.get(segment);
	}

	void setOffset(int segment, double offset) {
		offsets.put(segment, offset);
	}

	/** The path whose blocked segments were recorded. */
	public Polyline getPath() {
		return path;
	}

	void setPath(Polyline path) {
		this.path = path;
	}

	public boolean hasSameNodeConflict() {
		return sameNodeConflict;
	}

	void setSameNodeConflict(boolean value) {
		sameNodeConflict = value;
	}
}
