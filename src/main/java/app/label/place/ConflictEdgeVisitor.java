/*
 * Sorts each reported overlap into a case and records it on the PathRouter. Two conflicting
 * candidates of different edges get one of them marked, while two candidates of the same edge can
 * only set the same-node conflict flag. A candidate against a Corridor, EdgeSink or Bend is marked
 * only when the matching weight in its edge's LabelInfo is positive and the geometric test holds.
 * Sinks that receive a conflict are gathered in a list read through getSinks.
 */
package app.label.place;

import app.geom.Edge;
import app.geom.EdgeVisitor;
import app.geom.Geometry;
import app.geom.Point;
import app.geom.Port;
import app.geom.Segment;
import app.graph.Node;
import app.graph.Vertex;

import java.util.ArrayList;

class ConflictEdgeVisitor implements EdgeVisitor {
	private final PathRouter router;
	/**
	 * Sinks in the order they received a conflict; a sink hit more than once appears more than
	 * once.
	 */
	private final ArrayList added;

	private ConflictEdgeVisitor(PathRouter router) {
		this.router = router;
		this.added =  new ArrayList();
	}

	ArrayList getSinks() {
		return this.added;
	}

	// Called for each pair of overlapping items; marks the port edge that should be rerouted.
	public void visit(Object o0, Object o1) {
		int flag = ControlFlags.flag;
		Candidate portEdge0 = null;
		Candidate portEdge1 = null;
		Edge edge = null;
		if (o0 instanceof Candidate) {
			portEdge0 = (Candidate)o0;
			if (o1 instanceof Candidate) {
				portEdge1 = (Candidate)o1;
			} else {
				edge = (Edge)o1;
			}
		} else if (o1 instanceof Candidate) {
			portEdge0 = (Candidate)o1;
			edge = (Edge)o0;
		}

		if (portEdge0 != null && portEdge1 != null) {
			// Nothing is marked when either candidate is already locked, or when neither edge is
			// movable.
			if (PathRouter.isLocked(this.router, portEdge0) || PathRouter.isLocked(this.router, portEdge1) || !portEdge0.isMovable() && !portEdge1.isMovable()) {
				return;
			}

			// For two candidates of the same edge, nothing is marked; the same-node flag is set
			// only when its weight is positive and the candidates block each other.
			if (portEdge0.getEdge() == portEdge1.getEdge()) {
				LabelInfo labelInfo = this.router.labelInfo(portEdge0.getEdge());
				if (!(labelInfo.getSameNodeWeight() > 0.0D) || !this.isBlocked(portEdge0, portEdge1)) {
					return;
				}

				labelInfo.setSameNodeConflict(true);
				if (flag == 0) {
					return;
				}
			}

			if (!PathRouter.conflictsWithCandidate(this.router, portEdge0, portEdge1)) {
				return;
			}

			// Marks the second candidate when only it can move, or when both can and the first
			// one's edge has more candidates; otherwise the first, which the check above leaves
			// movable. With 4 candidates against 2, the second is marked.
			if (portEdge1.isMovable() && (!portEdge0.isMovable() || this.router.candidatesOf(portEdge0.getEdge()).length > this.router.candidatesOf(portEdge1.getEdge()).length)) {
				PathRouter.markCandidateOf(this.router, portEdge1);
				if (flag == 0) {
					return;
				}
			}

			PathRouter.markCandidateOf(this.router, portEdge0);
			if (flag == 0) {
				return;
			}
		}

		if (portEdge0 != null && edge != null) {
			if (!portEdge0.isMovable() || PathRouter.isLocked(this.router, portEdge0)) {
				return;
			}

			LabelInfo labelInfo = this.router.labelInfo(portEdge0.getEdge());
			if (edge instanceof Corridor) {
				Corridor corridor = (Corridor)edge;
				Node node = portEdge0.getEdge();
				if (Corridor.isBlocked(corridor)) {
					boolean turn = labelInfo.getNodeWeight() > 0.0D;
					Port port = corridor.getArea();
					boolean inSource = node.source() == Corridor.vertexOf(corridor);
					boolean inTarget = node.target() == Corridor.vertexOf(corridor);
					// Here the corridor's vertex is both the source and the target, so the
					// candidate is marked only under a positive node weight when it can turn
					// there.
					if (inSource && inTarget) {
						if (!turn || !this.canTurnAt(portEdge0, corridor, false)) {
							return;
						}

						PathRouter.markCandidateOf(this.router, portEdge0);
						if (flag == 0) {
							return;
						}
					}

					if (inSource || inTarget) {
						if (!turn) {
							return;
						}

						Vertex vertex = inSource?node.target():node.source();
						// If the opposite end's vertex misses the corridor area, whether the
						// candidate can turn decides; otherwise it is marked only when node bounds
						// are checked and it does not fit.
						if (!PathRouter.intersectsNode(this.router, vertex, port)) {
							if (!this.canTurnAt(portEdge0, corridor, false)) {
								return;
							}

							PathRouter.markCandidateOf(this.router, portEdge0);
							if (flag == 0) {
								return;
							}
						}

						if (!labelInfo.isNodeBoundsChecked() || PathRouter.fitsBoundsOf(this.router, port, portEdge0)) {
							return;
						}

						PathRouter.markCandidateOf(this.router, portEdge0);
						if (flag == 0) {
							return;
						}
					}

					// When neither end is the corridor's vertex, the count from countOutsideOf
					// decides: with 0, an unfitting candidate is marked under positive node
					// weight; with 2, a plain turn or, under node-crossing weight, a crossing turn
					// marks it.
					int outside = PathRouter.countOutsideOf(this.router, node, port);
					if (outside == 0) {
						if (!turn || PathRouter.fitsBoundsOf(this.router, port, portEdge0)) {
							return;
						}

						PathRouter.markCandidateOf(this.router, portEdge0);
						if (flag == 0) {
							return;
						}
					}

					if (outside != 2 || (!turn || !this.canTurnAt(portEdge0, corridor, false)) && (!(labelInfo.getNodeCrossingWeight() > 0.0D) || !this.canTurnAt(portEdge0, corridor, true))) {
						return;
					}

					PathRouter.markCandidateOf(this.router, portEdge0);
					if (flag == 0) {
						return;
					}
				}

				// For a corridor that is not blocked, obstacle weight pairs with a plain turn and
				// obstacle-crossing weight with a crossing turn, and either one suffices to mark.
				if ((!(labelInfo.getObstacleWeight() > 0.0D) || !this.canTurnAt(portEdge0, corridor, false)) && (!(labelInfo.getObstacleCrossingWeight() > 0.0D) || !this.canTurnAt(portEdge0, corridor, true))) {
					return;
				}

				PathRouter.markCandidateOf(this.router, portEdge0);
				if (flag == 0) {
					return;
				}
			}

			if (edge instanceof EdgeSink) {
				// A sink conflict needs a positive option weight and records the candidate on the
				// sink without marking it.
				if (!(labelInfo.getOptionWeight() > 0.0D)) {
					return;
				}

				this.added.add(edge);
				((EdgeSink)edge).addConflict(portEdge0);
				if (flag == 0) {
					return;
				}
			}

			if (!(edge instanceof Bend) || !(labelInfo.getBendWeight() > 0.0D) || !this.crossesBend(portEdge0, (Bend)edge)) {
				return;
			}

			PathRouter.markCandidateOf(this.router, portEdge0);
			if (flag == 0) {
				return;
			}
		}

		// Each candidate case returns above, so this part handles pairs without a candidate, where
		// each sink side registers the other item as its conflict.
		if (o0 instanceof EdgeSink) {
			this.added.add(o0);
			((EdgeSink)o0).addConflict((Edge)o1);
		}

		if (o1 instanceof EdgeSink) {
			this.added.add(o1);
			((EdgeSink)o1).addConflict((Edge)o0);
		}

	}

	private boolean isAdjacent(Candidate portEdge0, Candidate portEdge1) {
		return Math.abs(portEdge0.getIndex() - portEdge1.getIndex()) <= 1;
	}

	/**
	 * True only when the indices differ by more than 1 and the segments cross at a point near none
	 * of their four endpoints; indices 2 and 3 never block.
	 */
	private boolean isBlocked(Candidate portEdge0, Candidate portEdge1) {
		if (this.isAdjacent(portEdge0, portEdge1)) {
			return false;
		} else {
			Segment segment0 = Candidate.segmentOf(portEdge0);
			Segment segment1 = Candidate.segmentOf(portEdge1);
			Point crossing = Segment.intersection(segment0, segment1);
			if (crossing == null) {
				return false;
			} else {
				return !PathRouter.nearPointOf(this.router, crossing, segment0.getStart()) && !PathRouter.nearPointOf(this.router, crossing, segment0.getEnd()) && !PathRouter.nearPointOf(this.router, crossing, segment1.getStart()) && !PathRouter.nearPointOf(this.router, crossing, segment1.getEnd());
			}
		}
	}

	/**
	 * At the candidate's own end vertex, the slider decides: the segment must not leave the node
	 * and that end must be shiftable. Elsewhere, meeting the corridor area allows a turn; with
	 * crossing set, meeting only the bounds also counts unless the edge is in MODE_END and the
	 * vertex is one of its ends.
	 */
	private boolean canTurnAt(Candidate portEdge0, Corridor corridor, boolean crossing) {
		Node node = portEdge0.getEdge();
		Vertex vertex = Corridor.vertexOf(corridor);
		Segment segment = portEdge0.getSegment();
		if (PathRouter.isSourceEnd(this.router, portEdge0) && vertex == node.source()) {
			return !PathRouter.sliderOf(this.router).leavesNode(node, segment, true) && PathRouter.sliderOf(this.router).canShift(node, true);
		} else if (PathRouter.isTargetEnd(this.router, portEdge0) && vertex == node.target()) {
			return !PathRouter.sliderOf(this.router).leavesNode(node, segment, false) && PathRouter.sliderOf(this.router).canShift(node, false);
		} else {
			if (!segment.intersects(corridor.getArea())) {
				if (crossing && segment.intersects(corridor.getBounds())) {
					if (this.router.stateOf(node) == PathRouter.MODE_END && (vertex == node.source() || vertex == node.target())) {
						return false;
					}

					return true;
				}

				return false;
			} else {
				return true;
			}
		}
	}

	private boolean crossesBend(Candidate portEdge0, Bend bend) {
		// The router's epsilon serves as the tolerance for the bend-bounds test.
		return Geometry.intersects(bend.getBounds(), portEdge0.getSegment(), this.router.epsilon);
	}

	ConflictEdgeVisitor(PathRouter router, VisitorAccess access) {
		this(router);
	}
}
