/*
 * Decides, for each edge of a layout graph, which path segments may carry the edge's labels and
 * which labels or edges must be moved or rerouted. place() builds one candidate per path segment.
 * It straightens or slides edge ends and rejects candidates that are off the grid or diagonal. It
 * then runs one overlap sweep over label boxes, candidates, node areas and port labels, and the
 * first real conflict of each label either marks the label moved or blocks a candidate. Afterwards
 * it extends blocked runs, merges port groups, calls the subclass's arrange() and reports the
 * affected important edges. The candidate rows, the per-edge LabelInfo map and the slider are
 * created in place() and dropped in reset(), so the helpers only work between those two calls.
 */
package app.label.place;

import app.algo.Connectivity;
import app.geom.Edge;
import app.geom.MiriRa;
import app.geom.Geometry;
import app.geom.GeometryUtil;
import app.geom.Orientation;
import app.geom.Point;
import app.geom.PointCursor;
import app.geom.Polyline;
import app.geom.Port;
import app.geom.Segment;
import app.geom.Vector;
import app.graph.EdgeChain;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGraph;
import app.graph.NodeList;
import app.graph.NodeListCursor;
import app.graph.NodeMap;
import app.graph.NodeMapping;
import app.graph.NodeValues;
import app.graph.Vertex;
import app.graph.NodeValueSource;
import app.label.EdgeSpec;
import app.label.Insets;
import app.label.LayoutGraph;
import app.label.LayoutKeys;
import app.label.LayoutParent;
import app.label.NodeBox;
import app.label.PortSpec;
import app.label.ShapeInfo;
import app.label.group.Grouping;
import app.util.MapFactory;
import app.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/** Wähle den besten Pfad für das Label aus und prüfe, ob entsprechende Ports freigehalten werden müssen  */
public abstract class PathRouter {
	/**
	 * Used three ways: as the shrink applied to label boxes before overlap tests, as the
	 * coordinate difference below which two points count as level (sameX/sameY), and as the amount
	 * taken off the gap when node areas are grown.
	 */
	protected static final double overlapMargin = 0.51;
	/**
	 * Tolerance in radians for the parallel and bend-angle tests, and also a length tolerance in
	 * checkBends.
	 */
	private static final double slopeTolerance = 0.01;
	/**
	 * Key of a data provider holding a two-slot record per edge; it is only used when the provider
	 * is also a NodeValueSource.
	 */
	private static final Object scopeInfoKey = "AUTO_SCOPE_INFO_DPKEY";
	/**
	 * An axis-parallel segment must be longer than this for recordOffset to store its offset.
	 */
	private static final int minLabelWidth = 30;
	private static final double THREE_QUARTER_PI = 3 * Math.PI / 4;
	private static final double HALF_PI = Math.PI / 2;
	private static final double PI = Math.PI;
	private static final double TWO_PI = 2 * Math.PI;
	/**
	 * Values returned by stateOf(); straighten() branches on them and markEndStates() reacts to
	 * MODE_END.
	 */
	static final int MODE_NONE = 0, MODE_START = 1, MODE_END = 2;
	/**
	 * Grid spacing for checkGridAlignment; a value of zero or less turns the grid check off.
	 */
	protected double gridStep;
	/**
	 * Grid origin; it must be set whenever gridStep is positive, because onGridX/onGridY read it.
	 */
	protected Point anchor;
	/**
	 * Tolerance for the grid fraction test and for the inner box in overlaps().
	 */
	protected double epsilon = 1e-6;
	/**
	 * Passed to slideAll() as its start flag; when false, diagonal end segments are not slid.
	 */
	protected boolean preferStart;
	/**
	 * When set, a conflicting label is marked moved (and changed is raised) instead of a candidate
	 * being rejected.
	 */
	protected boolean forced;
	/**
	 * When set, label geometries are not gathered, so labels take no part in the overlap sweep.
	 */
	protected boolean skipCandidates;
	protected boolean changed;
	/**
	 * When set, vertex port labels are not added as obstacles.
	 */
	protected boolean noLabels;
	/**
	 * When set, straighten() returns at once, so no end is aligned or slid.
	 */
	protected boolean locked;
	/** Temporäres Feld wird im place() definiert und belegt */
	private Candidate[][] candidates;
	/**
	 * Same object as infoTable, kept under its writable type so recordOf() can store new records.
	 */
	private NodeValueSource extraInfo;
	private SlideHelper slider;
	/**
	 * infoTable is the read view of the record provider; the four group maps are captured in
	 * place() for sharesPortGroup().
	 */
	private NodeMap infoTable, startKeys, endKeys, startOther, endOther;
	/**
	 * Per-edge LabelInfo, created in place() and disposed in reset().
	 */
	private NodeValues infoCache;

	public PathRouter() {
	}

	protected abstract double getGap();
	protected abstract void arrange(LayoutGraph g);
	protected abstract boolean isAdjacent(Node u, Node v);
	protected abstract boolean canPlace(LayoutGraph g, LayoutParent p, NodeMap important);
	protected abstract LabelInfo createLabelInfo(NodeMap important, Node u);

	/**
	 * Returns null before place() or after reset(), so every caller below depends on place()
	 * having run.
	 */
	protected LabelInfo labelInfo(Node node) {
		return infoCache != null? (LabelInfo) infoCache.get(node): null;
	}

	/** Der Zustand des Labels für den Rand */
	protected int stateOf(Node node) {
		// By default no edge is in a start or end mode, so straighten() takes the
		// slide-and-reject-diagonals path.
		return MODE_NONE;
	}

	private boolean handlesLabels() {
		// Decides whether label parameters are recomputed after an end is slid or aligned.
		return forced || !skipCandidates;
	}

	public NodeMap place(LayoutGraph g, LayoutParent parent, NodeMap important) {
		// When the subclass refuses, null is returned and no state is set up.
		if (!canPlace(g, parent, important))
			return null;
		// One row per edge index; each row is filled by createCandidates() and replaced whenever
		// the path changes.
		candidates = new Candidate[g.edgeCount()][];
		slider = new SlideHelper(g, this);
		infoCache = g.createEdgeMap();
		// Extra records are only kept when the provider can also be written to.
		NodeMap nodeInfo = g.getDataProvider(scopeInfoKey);
		if (nodeInfo instanceof NodeValueSource) {
			infoTable = nodeInfo;
			extraInfo = (NodeValueSource) nodeInfo;
		}
		// Every obstacle and candidate goes into this one chain so a single sweep finds all
		// overlaps.
		EdgeChain geoms = new EdgeChain();
		boolean hasObstacles = false, hasCandidates = false;
		SideChecker sideChecker = new SideChecker(g);
		for (NodeCursor nodes = g.edges(); nodes.ok(); nodes.next()) {
			Node node = nodes.current();
			int id = node.index();
			// A LabelInfo is created only when none is stored yet for this edge.
			if (labelInfo(node) == null)
				infoCache.set(node, createLabelInfo(important, node));
			LabelInfo info = labelInfo(node);
			// Candidates must exist before the label boxes are built, because each label is tied
			// to its nearest candidate below.
			createCandidates(g, node);
			if (!skipCandidates) {
				/* Ports ermitteln */
				EdgeSpec edges[] = g.getEdgeSpecs(node);
				// Edges without label specs add no label geometry.
				if (edges.length > 0) {
					ShapeInfo shape = g.getShapeInfo(node);
					NodeBox node_start = g.getNodeBox(node.source());
					NodeBox node_end = g.getNodeBox(node.target());
					ArrayList ports = new ArrayList(edges.length);
					for (int l = 0; l < edges.length; l++) {
						Orientation orient = edges[l].getBox().getOrientation();
						// The label box is derived from the label model, its orientation, the edge
						// shape and the boxes of both end vertices.
						Geometry geom = edges[l].getModel().getGeometry(orient, shape, node_start, node_end, edges[l].getParameter());
						// The sink keeps its spec index l so a conflict can later be mapped back
						// to the candidate this label is tied to.
						EdgeSink sink = new EdgeSink(node, edges[l], geom.getBounds(), geom, l);
						geoms.add(sink);
						ports.add(sink);
					}
					info.setLabelSinks(ports);
					hasObstacles = true;
					/* Nächstgelegene Kandidaten ermitteln */
					for (int k = 0; k < ports.size(); k++)
						info.setCandidateIndex(k, nearestCandidate(((EdgeSink) ports.get(k)).getGeometry(), candidates[id]));
				}
			}
			// Only active labels may have their edge straightened, and the grid check runs after
			// it so it sees the rebuilt candidates.
			if (info.isActive()) {
				straighten(g, node, sideChecker);
				checkGridAlignment(node, g, sideChecker);
			}
			// Candidates of fixed labels are kept out of the sweep, so they can never be rejected
			// by it.
			if (!info.isFixed()) {
				for (int j = 0; j < candidates[id].length; j++)
					geoms.add(candidates[id][j]);
				hasCandidates = true;
			}
		}
		// These four maps feed sharesPortGroup() during the conflict tests that follow.
		startKeys = g.getDataProvider(LayoutKeys.SOURCE_GROUP_KEY);
		endKeys = g.getDataProvider(LayoutKeys.TARGET_GROUP_KEY);
		startOther = g.getDataProvider(LayoutKeys.SOURCE_PORT_GROUP_KEY);
		endOther = g.getDataProvider(LayoutKeys.TARGET_PORT_GROUP_KEY);
		NodeMap block = g.getDataProvider(Grouping.BLOCKED_KEY);
		NodeMap insets = g.getDataProvider(Insets.DATA_KEY);
		for (NodeListCursor enodes = g.nodes(); enodes.ok(); enodes.next()) {
			Vertex vertex = enodes.current();
			boolean blocked = block != null && block.getBool(vertex);
			// Each vertex area is grown by the gap minus overlapMargin, floored at 0; a gap of 5
			// gives 4.49, and a gap of 0.3 gives 0.
			Port port = nodeArea(g, vertex, insets, getGap() > overlapMargin? getGap() - overlapMargin: 0);
			Port port2 = nodeArea(g, vertex, insets, 0);
			// The corridor holds both the grown area and the plain area, and whether the vertex is
			// blocked.
			geoms.add(new Corridor(vertex, port, port2, blocked));
			hasObstacles = true;
			if (!noLabels) {
				NodeBox box = g.getNodeBox(vertex);
				PortSpec[] pspecs = g.getPortSpecs(vertex);
				for (int m = 0; m < pspecs.length; m++) {
					Geometry labelGeom = pspecs[m].getModel().getGeometry(pspecs[m].getBox().getOrientation(), box, pspecs[m].getParameter());
					// Port labels of vertices act as obstacles for edge labels.
					geoms.add(new Bend(labelGeom));
					hasObstacles = true;
				}
			}
		}
		/* Überverdeckungen finden */
		ConflictEdgeVisitor conflicts = new ConflictEdgeVisitor(this, null);
		// Overlaps are only searched when there is at least one obstacle geometry and at least
		// one candidate of an unfixed label. Otherwise nothing could be rejected.
		if (hasObstacles && hasCandidates)
			MiriRa.detectOverlaps(geoms, conflicts);
		// The visitor collects the sinks that met at least one other geometry.
		if (!conflicts.getSinks().isEmpty()) {
			ArrayList overlapping = null;
			Iterator i = conflicts.getSinks().iterator();
			while (i.hasNext()) {
				EdgeSink sink = (EdgeSink) i.next();
				if ((overlapping = sink.getConflicts()) == null)
					continue;
				Node edge = sink.getEdge();
				LabelInfo info = labelInfo(edge);
				// A label whose tied candidate is already locked has nothing left to decide.
				int id = info.candidateIndexOf(sink.getIndex());
				if (isLocked(candidates[edge.index()][id]))
					continue;
				/* Erster echter Konflikt entscheidet */
				for (Iterator j = overlapping.iterator(); j.hasNext();) {
					Edge item = (Edge) j.next();
					if (!inConflict(sink, item))
						continue;
					// In forced mode the label itself moves; otherwise only a conflicting
					// candidate is blocked, and other kinds of conflict end the loop without
					// action.
					if (forced) {
						info.setLabelMoved(sink.getIndex(), true);
						changed = true;
					} else if (item instanceof Candidate)
						rejectCandidate((Candidate) item);
					break;
				}
				// The conflict list is emptied so it cannot be handled a second time.
				sink.clearConflicts();
			}
		}
		// The order matters: blocked runs must be complete before port groups and markEndStates()
		// read the segment indices, and arrange() runs between them.
		sideChecker.apply(g, this);
		extendBlockedRuns(g);
		mergePortGroups(g);
		arrange(g);
		markEndStates(g);
		// resolveMirrors() also clears the label sinks of every edge.
		for (NodeCursor nodes = g.edges(); nodes.ok(); nodes.next())
			resolveMirrors(nodes.current());
		// Only important edges whose label is fixed or that have blocked segments are flagged
		// true.
		NodeValues result = MapFactory.createEdgeMap();
		for (NodeCursor nodes = g.edges(); nodes.ok(); nodes.next()) {
			Node node = nodes.current();
			if (important.getBool(node)) {
				LabelInfo info = labelInfo(node);
				if (info.isFixed() || info.getSegmentIndices() != null)
					result.setBool(node, true);
			}
		}
		// Runs last so the stored ranges reflect the final segment indices.
		recordEndpoints(g);
		return result;
	}

	/**
	 * Frees the per-edge map and drops the candidate rows and slider; the group maps and record
	 * provider stay set until the next place().
	 */
	public void reset(LayoutGraph g) {
		if (infoCache != null) {
			g.disposeEdgeMap(infoCache);
			infoCache = null;
		}
		candidates = null;
		slider = null;
		changed = false;
	}

	/**
	 * Edges in MODE_END that are fixed or have blocked segments are marked rerouted.
	 */
	private void markEndStates(LayoutGraph g) {
		for (NodeCursor nodes = g.edges(); nodes.ok(); nodes.next()) {
			Node u = nodes.current();
			if (stateOf(u) == MODE_END) {
				LabelInfo info = labelInfo(u);
				if (info.isFixed() || info.getSegmentIndices() != null)
					info.setRerouted(true);
			}
		}
	}

	/**
	 * Gleichgeordnete ports vereinen
	 */
	protected void mergePortGroups(LayoutGraph g) {
		/* Endberührungen auf Knoten und Kantenende */
		NodeMap starts = mergeTables(g.getDataProvider(LayoutKeys.SOURCE_GROUP_KEY), g.getDataProvider(LayoutKeys.SOURCE_PORT_GROUP_KEY));
		// Node-level and port-level group keys are read through one combined map when both
		// providers exist, or through whichever one exists.
		NodeMap ends = mergeTables(g.getDataProvider(LayoutKeys.TARGET_GROUP_KEY), g.getDataProvider(LayoutKeys.TARGET_PORT_GROUP_KEY));
		if (starts == null && ends == null)
			return;
		for (NodeListCursor nodes = g.nodes(); nodes.ok(); nodes.next()) {
			Vertex node = nodes.current();
			// Each returned list holds at least two endpoints at this vertex that share a group
			// key.
			List[] pairs = groupEndpoints(node, starts, ends);
			for (int i = 0; i < pairs.length; i++) {
				List open = new ArrayList();
				for (Iterator j = pairs[i].iterator(); j.hasNext();) {
					EndpointRef ref = (EndpointRef) j.next();
					LabelInfo info = labelInfo(ref.edge);
					// Endpoints of fixed or blocked edges are not checked further; their edges are
					// rerouted right away.
					if (info.isFixed() || info.getSegmentIndices() != null) {
						info.setRerouted(true);
						continue;
					}
					open.add(ref);
				}
				// Only groups that still have two or more open endpoints can conflict.
				if (open.size() > 1)
					resolvePortGroup(g, open);
			}
		}
	}

	/**
	 * Von überlappenden Endsegmenten einer Portgruppe bleibt nur die größte Komponente bestehen
	 */
	private void resolvePortGroup(LayoutGraph g, List list) {
		// One temporary node per endpoint; the sweep below works on the end segments and is given
		// the temporary graph.
		EdgeChain chain = new EdgeChain();
		NodeGraph tmp = new NodeGraph();
		NodeMapping refs = tmp.createNodeMap();
		for (Iterator j = list.iterator(); j.hasNext();) {
			EndpointRef ref = (EndpointRef) j.next();
			Polyline path = g.getPath(ref.edge);
			// The source end uses the first segment and the target end uses the last.
			Segment seg = ref.atSource? path.getSegment(0): path.getSegment(path.segmentCount() - 1);
			LabelInfo info = labelInfo(ref.edge);
			// An active label whose end segment is diagonal is rerouted directly and left out of
			// the component test.
			if (info.isActive() && !isHorizontal(seg) && !isVertical(seg)) {
				info.setRerouted(true);
				continue;
			}
			Vertex tag = tmp.createNode();
			refs.set(tag, ref);
			chain.add(new Candidate(ref.edge, seg, tag));
		}
		MiriRa.detectOverlaps(chain, new SortComparator(this, tmp));
		/* Nur die größte bestehen lassen */
		NodeList[] comps = Connectivity.components(tmp);
		// With a single component, or none, every endpoint is kept.
		if (comps.length <= 1)
			return;
		// Finds the largest component; ties keep the earlier index. With sizes 2, 3, 3 the result
		// is index 1.
		int largest = 0, rest = 1, size1 = 0, size2 = 0;
		for (; rest < comps.length; rest++) {
			size1 = comps[rest].size();
			size2 = comps[largest].size();
			if (size1 > size2)
				largest = rest;
		}
		// Active labels of edges in every other component are rerouted.
		for (rest = 0; rest < comps.length; rest++) {
			if (rest != largest)
				for (NodeListCursor vertices = comps[rest].nodes(); vertices.ok(); vertices.next()) {
					LabelInfo info = labelInfo(((EndpointRef) refs.get(vertices.current())).edge);
					if (info.isActive())
						info.setRerouted(true);
				}
		}
	}

	/**
	 * Start and end keys share one map, so an outgoing edge and an incoming edge with equal keys
	 * land in the same group.
	 */
	private static List[] groupEndpoints(Vertex u, NodeMap starts, NodeMap ends) {
		List edges = new ArrayList();
		/* Temporäre Referenzkarte */
		HashMap map = new HashMap();
		for (NodeCursor outgoing = u.outEdges(); outgoing.ok(); outgoing.next()) {
			Node node = outgoing.current();
			Object key = starts == null? null: starts.get(node);
			if (key != null) {
				if (!map.containsKey(key))
					map.put(key, new ArrayList());
				List l = (List) map.get(key);
				l.add(new EndpointRef(node, true));
				// A list is added once, when it reaches two entries, and keeps growing afterwards,
				// so each group is returned once and has at least two endpoints.
				if (l.size() == 2)
					edges.add(l);
			}
		}
		/* Danach listen für die Enden */
		for (NodeCursor incoming = u.inEdges(); incoming.ok(); incoming.next()) {
			Node node = incoming.current();
			Object key = ends == null? null: ends.get(node);
			if (key != null) {
				if (!map.containsKey(key))
					map.put(key, new ArrayList());
				List l = (List) map.get(key);
				l.add(new EndpointRef(node, false));
				if (l.size() == 2)
					edges.add(l);
			}
		}
		return (List[]) edges.toArray(new List[edges.size()]);
	}

	/**
	 * Returns null only when both maps are null.
	 */
	private static NodeMap mergeTables(NodeMap one, NodeMap two) {
		if (one == null)
			return two;
		if (two == null)
			return one;
		return new CombinedNodeMap(one, two);
	}

	/**
	 * The node box is grown by its insets and by gap on every side. With x = 10, width 20, insets
	 * left 2 and right 3, and gap 1, the result has x = 7 and width 27.
	 */
	private static Port nodeArea(LayoutGraph g, Vertex node, NodeMap insetMap, double gap) {
		NodeBox box = g.getNodeBox(node);
		final Insets insets = insetMap == null || insetMap.get(node) == null? Insets.EMPTY: (Insets) insetMap.get(node);
		return new Port(box.getX() - insets.left - gap, box.getY() - insets.top - gap, box.getWidth() + insets.left + insets.right + gap * 2, box
				.getHeight() + insets.top + insets.bottom + gap * 2);
	}

	private void checkGridAlignment(Node node, LayoutGraph g, SideChecker sideChecker) {
		if (gridStep <= 0)
			return;
		// When not every segment is checked, the first rejection already reroutes the edge, so the
		// loop stops there.
		boolean checksAll = labelInfo(node).checksAllSegments();
		Polyline path = g.getPath(node);
		Candidate[] candidates = candidatesOf(node);
		for (int i = 0; i < candidates.length; i++) {
			Candidate label = candidates[i];
			Segment element = Candidate.segmentOf(label);
			/* Achsparallele Segmente müssen auf dem Raster liegen, außer am gespiegelten Anfang oder Ende */
			if ((i != 0 || !sideChecker.isMirrored(node, g, path, true))
					&& (i != candidates.length - 1 || !sideChecker.isMirrored(node, g, path, false))
					&& ((isHorizontal(element) && !onGridY(element.getStart())) || (isVertical(element) && !onGridX(element.getStart())))) {
				// rejectCandidate blocks the candidate and, without checksAll, also reroutes the
				// edge.
				rejectCandidate(label);
				if (!checksAll)
					return;
			}
		}
	}

	private boolean onGridX(Point point) {
		// Distance to the nearest whole grid step from the anchor. With anchor 0 and step 10,
		// x = 30.0000001 and x = 29.9999999 lie on the grid, while x = 35 gives 3.5 and does not.
		double d = Math.abs(point.getX() - anchor.getX()) / gridStep;
		return Math.abs(d - Math.round(d)) < epsilon;
	}

	private boolean onGridY(Point point) {
		// Same test as onGridX, on the y axis.
		double d = Math.abs(point.getY() - anchor.getY()) / gridStep;
		return Math.abs(d - Math.round(d)) < epsilon;
	}

	private void resolveMirrors(Node node) {
		LabelInfo info = labelInfo(node);
		Candidate candidates[] = candidatesOf(node);
		ArrayList lines = info.getLabelSinks();
		/* Spiegel finden */
		if (lines != null && !lines.isEmpty()) {
			for (int i = 0; i < lines.size(); i++) {
				// A label whose tied candidate is locked counts as mirrored and is also marked
				// moved.
				boolean is_mirror = isLocked(candidates[info.candidateIndexOf(i)]);
				info.setMirrored(i, is_mirror);
				if (is_mirror)
					info.setLabelMoved(i, true);
			}
		}
		// Sinks are dropped, so updateLabels() does nothing for this edge afterwards.
		info.setLabelSinks(null);
	}

	private void createCandidates(LayoutGraph g, Node node) {
		/* Ein Kandidat je Segment des Pfads */
		int id = node.index();
		// Replaces the whole row, so any blocked flags on the old candidates are lost; callers
		// rebuild only after a path change.
		Polyline path = g.getPath(node);
		LabelInfo info = labelInfo(node);
		boolean movable = info.isActive();
		candidates[id] = new Candidate[path.segmentCount()];
		int i = 0;
		double spacing = info.getSpacing();
		for (PointCursor points = path.segments(); points.ok(); points.next(), i++) {
			// Each candidate stores its segment index and the label spacing that
			// candidatesOverlap() uses.
			candidates[id][i] = new Candidate(node, points.current(), movable, i, spacing);
		}
	}

	/**
	 * Dokumentation von Kantenstarts und -endpunkten
	 */
	private void recordEndpoints(LayoutGraph g) {
		if (extraInfo == null)
			return;
		for (NodeCursor nodes = g.edges(); nodes.ok(); nodes.next()) {
			Node node = nodes.current();
			LabelInfo info = labelInfo(node);
			// Only edges that are fixed or have blocked segments get a range.
			if (!info.isFixed() && info.getSegmentIndices() == null)
				continue;
			Object[] data = recordOf(node);
			if (data == null)
				continue;
			ArrayList edges = info.getSegmentIndices();
			if (edges == null || edges.isEmpty()) {
				// With no blocked segments the range is (0, 0).
				data[1] = Pair.of(new Integer(0), new Integer(0));
				continue;
			}
			// pointCount - 2 is the index of the last segment. For 5 points (segments 0..3) with
			// blocked indices {1, 2}, the pair is (1, 3 - 2) = (1, 1): the counts of free segments
			// before and after the blocked run.
			int excess = g.getPath(node).pointCount() - 2;
			Integer max = null, min = null;
			for (Iterator j = edges.iterator(); j.hasNext();) {
				Integer val = (Integer) j.next();
				if (min == null || val.intValue() < min.intValue())
					min = val;
				if (max == null || val.intValue() > max.intValue())
					max = val;
			}
			/* Es ist sicher: min <= max */
			data[1] = Pair.of(min, new Integer(excess - max.intValue()));
		}
	}

	private Object[] recordOf(Node node) {
		if (extraInfo == null)
			return null;
		// An existing record is reused; otherwise a new [changed, range] array is stored for the
		// edge.
		if (infoTable.get(node) != null)
			return (Object[]) infoTable.get(node);
		/* Record [geändert, Bereich] */
		Object[] record = new Object[2];
		extraInfo.set(node, record);
		return record;
	}

	/**
	 * Kollisionsbehandlung wegen Spiegel oder Kante <br>
	 */
	private boolean inConflict(EdgeSink sink, Edge otherElement) {
		/* Konfliktfälle: fremde Kanten und Spiegel */
		if (otherElement instanceof EdgeSink) {
			EdgeSink otherSink = (EdgeSink) otherElement;
			// A label of another edge whose tied candidate is locked never conflicts with this
			// one.
			Node other = otherSink.getEdge();
			if (other != sink.getEdge()) {
				int index = labelInfo(other).candidateIndexOf(otherSink.getIndex());
				Candidate label = candidatesOf(other)[index];
				if (isLocked(label))
					return false;
			}
			// Two label boxes are compared with this label shrunk by overlapMargin.
			return overlaps(shrunkBox(sink), otherSink.getGeometry());
		} else if (otherElement instanceof Candidate) {
			Candidate label = (Candidate) otherElement;
			// A label never conflicts with its own edge's candidates.
			if (label.getEdge() == sink.getEdge())
				return false;
			// An unlocked candidate of another edge conflicts when its segment cuts the label box,
			// unless the edges share a port group; a locked candidate falls through to the box
			// test.
			if (!isLocked(label))
				return !sharesPortGroup(label.getEdge(), sink.getEdge())
						? Geometry.intersectsSegment(sink.getGeometry(), label.getSegment(), -overlapMargin)
						: false;
		} else if (otherElement instanceof Corridor) {
			// A blocked corridor that the label is allowed to cross causes no conflict.
			if (Corridor.isBlocked((Corridor) otherElement) && crossesCorridor(sink, (Corridor) otherElement))
				return false;
		}
		// Fallback for every other geometry: the shrunk label box against the other's bounds.
		return Geometry.intersectsBox(shrunkBox(sink), otherElement.getBounds(), 0);
	}

	private boolean overlaps(Geometry one, Geometry two) {
		if (one.equals(two))
			return true;
		/* Rahmen in der Box */
		Geometry member = new Geometry(0, 0, one.getWidth() - 2 * epsilon, one.getHeight() - 2 * epsilon, one.getUpX(), one.getUpY());
		member.setAnchor(one.getAnchor());
		Point[] corners = Geometry.corners(member);
		Point[] box_points = Geometry.corners(two);
		// Full containment in either direction counts as overlap before the edge crossings are
		// checked.
		if (containsAll(member, box_points) || containsAll(two, corners))
			return true;
		/* Gemischte Überlappung über Ränder */
		if (Geometry.intersectsSegment(member, new Segment(box_points[0], box_points[1]), 0))
			return true;
		if (Geometry.intersectsSegment(member, new Segment(box_points[1], box_points[2]), 0))
			return true;
		if (Geometry.intersectsSegment(member, new Segment(box_points[2], box_points[3]), 0))
			return true;
		if (Geometry.intersectsSegment(member, new Segment(box_points[3], box_points[0]), 0))
			return true;
		return false;
	}

	private static boolean containsAll(Geometry f, Point[] points) {
		// True only when all four corners lie in f.
		return Geometry.containsPoint(f, points[0], 0) && Geometry.containsPoint(f, points[1], 0) && Geometry.containsPoint(f, points[2], 0)
				&& Geometry.containsPoint(f, points[3], 0);
	}

	/**
	 * Wenn eine Bahn das label optisch schneidet, dies prüfen <br>
	 */
	private boolean crossesCorridor(EdgeSink sink, Corridor corridor) {
		Node edge = sink.getEdge();
		LabelInfo info = labelInfo(edge);
		// Without a positive crossing cost the corridor is always treated as crossed, so
		// inConflict() ignores it.
		if (!(info.getCrossingCost() > 0))
			return true;
		Port area = corridor.getArea();
		boolean startsInCorridor = edge.source() == Corridor.vertexOf(corridor);
		boolean endsInCorridor = edge.target() == Corridor.vertexOf(corridor);
		// When the edge starts and ends at the corridor's vertex, it is not treated as crossing.
		if (startsInCorridor && endsInCorridor)
			return false;
		if (!startsInCorridor && !endsInCorridor)
			return countOutside(edge, area) != 2;
		// When one end is the corridor's vertex, the answer depends on whether the other end
		// vertex touches the area.
		return intersectsNode(startsInCorridor? edge.target(): edge.source(), area);
	}

	/**
	 * Gehören beide Kanten an einem gemeinsamen Knoten zur selben Gruppe?
	 */
	private boolean sharesPortGroup(Node one, Node two) {
		/* Die Kanten starten auf einem gemeinsamen Knoten */
		if (one.source().equals(two.source())) {
			// Keys match only when the first edge's key is non-null and equal to the second's.
			boolean startsEqual = startKeys != null && startKeys.get(one) != null && startKeys.get(one).equals(startKeys.get(two));
			boolean other = startOther != null && startOther.get(one) != null && startOther.get(one).equals(startOther.get(two));
			if (startsEqual || other)
				return true;
		}
		/* Die Kanten enden auf gemeinsamem Knoten */
		if (one.target().equals(two.target())) {
			boolean ends = endKeys != null && endKeys.get(one) != null && endKeys.get(one).equals(endKeys.get(two));
			boolean other = endOther != null && endOther.get(one) != null && endOther.get(one).equals(endOther.get(two));
			if (ends || other)
				return true;
		}
		// When one edge starts where the other ends, the start key of one is compared with the end
		// key of the other.
		if (one.source().equals(two.target())) {
			boolean corner = startKeys != null && endKeys != null && startKeys.get(one) != null
					&& startKeys.get(one).equals(endKeys.get(two));
			boolean other = startOther != null && endOther != null && startOther.get(one) != null
					&& startOther.get(one).equals(endOther.get(two));
			if (corner || other)
				return true;
		}
		if (one.target().equals(two.source())) {
			boolean corner = startKeys != null && endKeys != null && endKeys.get(one) != null
					&& endKeys.get(one).equals(startKeys.get(two));
			boolean other = startOther != null && endOther != null && endOther.get(one) != null
					&& endOther.get(one).equals(startOther.get(two));
			if (corner || other)
				return true;
		}
		// Finally the subclass may declare the two edges adjacent.
		if (isAdjacent(one, two))
			return true;
		return false;
	}

	private boolean candidatesOverlap(Candidate element, Candidate second) {
		LabelInfo infoOne = labelInfo(element.getEdge());
		LabelInfo infoTwo = labelInfo(second.getEdge());
		// When neither edge pays for overlaps, candidates never conflict.
		if (infoOne.getOverlapCost() <= 0 && infoTwo.getOverlapCost() <= 0)
			return false;
		// Only axis-parallel pairs of the same orientation whose ranges overlap are tested
		// further.
		if (!isAxisParallel(element) || !isAxisParallel(second) || !rangesOverlap(element, second))
			return false;
		if (sharesPortGroup(element.getEdge(), second.getEdge()))
			return false;
		// A spacing counts only when its label weight is positive; for spacing 8 with weight 1 and
		// spacing 12 with weight 0, the height is 8.
		double normLabelHeight = Math.max(infoOne.getWeight() > 0? infoOne.getSpacing(): 0, infoTwo.getWeight() > 0? infoTwo.getSpacing(): 0);
		// Segments of different edges meeting at a shared end vertex may lie close, so only
		// touching counts for them.
		if (element.getEdge() != second.getEdge() && shareEndpoint(element, second) )
			normLabelHeight = 0;
		return parallelTooClose(element.getSegment(), second.getSegment(), normLabelHeight);
	}

	private boolean rangesOverlap(Candidate element, Candidate second) {
		Segment seg = element.getSegment(), other = second.getSegment();
		if (isHorizontal(seg) && isHorizontal(other)) {
			double t1 = Math.min(seg.getStart().getX(), seg.getEnd().getX());
			double t2 = Math.min(other.getStart().getX(), other.getEnd().getX());
			double m1 = Math.max(seg.getStart().getX(), seg.getEnd().getX());
			double m2 = Math.max(other.getStart().getX(), other.getEnd().getX());
			// Closed intervals, so touching ranges overlap: [0, 10] and [10, 20] give true.
			return t1 <= m2 && m1 >= t2;
		} else if (isVertical(seg) && isVertical(other)) {
			double t1 = Math.min(seg.getStart().getY(), seg.getEnd().getY());
			double t2 = Math.min(other.getStart().getY(), other.getEnd().getY());
			double m1 = Math.max(seg.getStart().getY(), seg.getEnd().getY());
			double m2 = Math.max(other.getStart().getY(), other.getEnd().getY());
			return t1 <= m2 && m1 >= t2;
		}
		return false;
	}

	/**
	 * Liegen beide Kandidaten als End- oder Anfangssegment am selben Knoten?
	 */
	private boolean shareEndpoint(Candidate element, Candidate second) {
		Vertex startOne = element.getEdge().source(), endOne = element.getEdge().target();
		Vertex startTwo = second.getEdge().source(), endTwo = second.getEdge().target();
		boolean result = false;
		// True when both candidates are end segments at the same vertex, in any source/target
		// combination.
		if (startOne == startTwo && isFirst(element) && isFirst(second))
			result = true;
		if (startOne == endTwo && isFirst(element) && isLast(second))
			result = true;
		if (endOne == startTwo && isLast(element) && isFirst(second))
			result = true;
		if (endOne == endTwo && isLast(element) && isLast(second))
			result = true;
		return result;
	}

	/**
	 * Überlappungsfreiheit von Geraden nachprüfen
	 */
	private static boolean parallelTooClose(Segment one, Segment two, double normLabelHeight) {
		Point topleft = one.getStart(), bottomright = one.getEnd(), start2 = two.getStart(), end2 = two.getEnd();
		// Segments that cross are not treated as parallel neighbours.
		if (GeometryUtil.segmentsIntersect(topleft.getX(), topleft.getY(), bottomright.getX(), bottomright.getY(), start2.getX(), start2.getY(),
				end2.getX(), end2.getY()))
			return false;
		double angle = Vector.angle(one.toVector(), two.toVector());
		/* Nur (fast) parallele Geraden */
		if (!((angle < slopeTolerance && angle > -slopeTolerance) || (angle < TWO_PI + slopeTolerance && angle > TWO_PI - slopeTolerance)
				|| (angle < PI + slopeTolerance && angle > PI - slopeTolerance)))
			return false;
		// Segments chained end to start are not checked.
		if (topleft.equals(end2) || bottomright.equals(start2))
			return false;
		double distance = segmentsDistance(topleft, bottomright, start2, end2, false);
		// Coincident segments always conflict; otherwise they conflict when closer than the label
		// height.
		return distance == 0 || distance < normLabelHeight;
	}

	private static Geometry shrunkBox(EdgeSink sink) {
		Geometry element = sink.getGeometry();
		// Width and height are each reduced by overlapMargin once, not per side, and the anchor is
		// kept.
		Geometry result = new Geometry(0, 0, element.getWidth() - overlapMargin, element.getHeight() - overlapMargin, element
				.getUpX(), element.getUpY());
		result.setAnchor(element.getAnchor());
		return result;
	}

	/**
	 * Sperrt die Nachbarn gesperrter Abschnitte und merkt sich die gesperrten Segmente
	 */
	private void extendBlockedRuns(LayoutGraph g) {
		for (int i = 0; i < candidates.length; i++) {
			Candidate[] row = candidates[i];
			// Assumes every edge has at least one segment.
			Node edge = row[0].getEdge();
			LabelInfo info = labelInfo(edge);
			// Only edges that check every segment and are not fixed get their runs extended.
			if (!info.checksAllSegments() || info.isFixed())
				continue;
			int first = Integer.MAX_VALUE, last = -1;
			for (int k = 0; k < row.length; k++)
				if (row[k].isBlocked()) {
					if (k < first)
						first = k;
					last = k;
				}
			if (first < Integer.MAX_VALUE) {
				// The free neighbour before the run is blocked; if it is diagonal, the one before
				// that is blocked too. With 6 segments and blocked 2..3, segment 1 is blocked, and
				// segment 0 as well when 1 is diagonal.
				if (first > 0) {
					Candidate label = row[first - 1];
					label.block();
					if (isAxisParallel(label))
						recordOffset(label, info);
					else if (first > 1) {
						label = row[first - 2];
						label.block();
						if (isAxisParallel(label))
							recordOffset(label, info);
					}
				}
				// Same rule on the side after the run.
				if (last < row.length - 1) {
					Candidate label = row[last + 1];
					label.block();
					if (isAxisParallel(label))
						recordOffset(label, info);
					else if (last < row.length - 2) {
						label = row[last + 2];
						label.block();
						if (isAxisParallel(label))
							recordOffset(label, info);
					}
				}
				// Gaps inside the run are closed so the blocked segments form one interval.
				for (int j = first + 1; j < last; j++)
					row[j].block();
			}
			ArrayList temp = new ArrayList();
			for (int k = 0; k < row.length; k++) {
				Candidate label = row[k];
				if (label.isBlocked())
					temp.add(label);
			}
			if (temp.isEmpty())
				continue;
			ArrayList lines = new ArrayList(temp.size());
			for (int j = 0; j < temp.size(); j++)
				lines.add(new Integer(((Candidate) temp.get(j)).getIndex()));
			// Blocked indices are stored in ascending order together with the current path.
			info.setSegmentIndices(lines);
			info.setPath(g.getPath(edge));
		}
	}

	private static void recordOffset(Candidate element, LabelInfo info) {
		Segment seg = Candidate.segmentOf(element);
		// Offsets are kept only for segments longer than minLabelWidth.
		if (seg.length() > minLabelWidth)
			info.setOffset(element.getIndex(), element.getOffset());
	}

	Candidate[] candidatesOf(Node node) {
		return candidates[node.index()];
	}

	/**
	 * Vertikale / horizontale Verkantungen, Nebenpfade
	 */
	private void straighten(LayoutGraph g, Node node, SideChecker sideChecker) {
		if (locked)
			return;
		// Both ends are aligned first; each successful alignment rebuilds the candidates.
		alignEnd(g, node, true);
		alignEnd(g, node, false);
		int state = stateOf(node);
		if (state == MODE_NONE) {
			// A fully axis-parallel edge needs no slide.
			if (allAxisParallel(node))
				return;
			slideAll(g, node, preferStart, sideChecker);
			rejectDiagonals(node);
		} else if (state == MODE_START) {
			slideAll(g, node, preferStart, sideChecker);
			// In start mode the bends are checked non-rigidly, so bad segments are rejected.
			checkBends(node, false);
		} else if (state == MODE_END) {
			// In end mode the check is rigid and changes nothing; the edge is rerouted when the
			// path passes, is all axis-parallel or has a single segment.
			if (checkBends(node, true) || allAxisParallel(node) || candidatesOf(node).length == 1)
				labelInfo(node).setRerouted(true);
		}
	}

	/**
	 * Lasse alles diagonale weg
	 */
	private void rejectDiagonals(Node node) {
		Candidate[] candidates = candidatesOf(node);
		for (int i = 0; i < candidates.length; i++) {
			Candidate l = candidates[i];
			// Axis-parallel segments are kept; without checksAll, the first rejection ends the
			// loop.
			if (axisParallel(l.getSegment().getStart(), l.getSegment().getEnd()))
				continue;
			rejectCandidate(l);
			if (!labelInfo(node).checksAllSegments())
				break;
		}
	}

	/**
	 * Prüfe, ob knickt, soweit es nicht geradlinig sein muss
	 */
	private boolean checkBends(Node node, boolean rigid) {
		// In rigid mode the method only reports: it returns false at the first problem and rejects
		// nothing. Otherwise it rejects, and returns false early only when not every segment is
		// checked.
		Candidate cands[] = candidatesOf(node);
		boolean checksAll = labelInfo(node).checksAllSegments();
		Vector lastDir;
		/* Endsegmente */
		if (!isAxisParallel(cands[0])) {
			if (rigid)
				return false;
			rejectCandidate(cands[0]);
			if (!checksAll)
				return false;
		}
		if (!isAxisParallel(cands[cands.length - 1])) {
			if (rigid)
				return false;
			rejectCandidate(cands[cands.length - 1]);
			if (!checksAll)
				return false;
		}
		/* Lastdir anlegen mit Endanschluss */
		lastDir = new Vector(cands[0].getSegment().getEnd(), cands[0].getSegment().getStart());
		/* Normalisierte Segmente in Folge */
		for (int i = 1; i < cands.length; i++) {
			Candidate label = cands[i];
			Segment element = label.getSegment();
			double l1 = Math.abs(element.getStart().getX() - element.getEnd().getX());
			double l2 = Math.abs(element.getStart().getY() - element.getEnd().getY());
			/* Die liegen so etwa ganz ordentlich */
			boolean close = (l1 < slopeTolerance ? -1 : l1 == slopeTolerance ? 0 : 1) < 0
					|| l2 < slopeTolerance;
			// Segments shorter than the tolerance on both axes are skipped and leave lastDir
			// unchanged.
			if (l1 > slopeTolerance || l2 > slopeTolerance) {
				// A sloped segment is accepted only at 45 degrees: lengths 10 and 10 pass, while
				// 10 and 4 fail.
				if (!close && Math.abs(l1 - l2) > slopeTolerance) {
					if (rigid)
						return false;
					rejectCandidate(label);
					if (!checksAll)
						return false;
				}
				/* Der Knickwinkel nimmt nur diskrete Werte an */
				Vector normal = new Vector(element.getEnd(), element.getStart());
				double angle = Vector.angle(normal, new Vector(-lastDir.getX(), -lastDir.getY()));
				// The angle is folded into [0, π] and must lie within tolerance of one of the
				// listed bend values, such as π/2, 3π/4 or π.
				if (angle > Math.PI)
					angle = 2 * Math.PI - angle;
				if (Math.abs(angle - HALF_PI) >= slopeTolerance && Math.abs(angle - THREE_QUARTER_PI) >= slopeTolerance
						&& Math.abs(angle - PI) >= slopeTolerance && Math.abs(angle - 2 * Math.PI) >= slopeTolerance) {
					if (rigid)
						return false;
					rejectCandidate(label);
					if (!checksAll)
						return false;
				}
				lastDir = normal;
			}
		}
		return true;
	}

	private void slideAll(LayoutGraph g, Node node, boolean start, SideChecker sideChecker) {
		Candidate cands[] = candidatesOf(node);
		Candidate end = cands[0];
		// End slides happen only when start is true and the end segment is diagonal.
		if (start && !isAxisParallel(end))
			slideEnd(g, node, true);
		// The row is read again because a slide replaces it.
		cands = candidatesOf(node);
		end = cands[cands.length - 1];
		if (start && !isAxisParallel(end))
			slideEnd(g, node, false);
		// The whole edge is slid only in MODE_NONE, for edges whose labels are not handled here,
		// and only when the slider accepts.
		if (stateOf(node) == MODE_NONE && (!handlesLabels() || g.getEdgeSpecs(node).length == 0) && slider.canSlide(node, sideChecker)) {
			createCandidates(g, node);
			markChanged(node);
		}
	}

	private void slideEnd(LayoutGraph g, Node node, boolean start) {
		if (!slider.slideEnd(node, start))
			return;
		// The end segment's index is taken before the row is rebuilt.
		int s = start? 0: candidatesOf(node).length - 1, t = start? 0: candidatesOf(node).length - 1;
		createCandidates(g, node);
		markChanged(node);
		if (handlesLabels()) {
			updateLabels(g, node, s, t);
		}
	}

	private void alignEnd(LayoutGraph g, Node node, boolean start) {
		Candidate[] candidates = candidatesOf(node);
		Candidate end = candidates[start ? 0 : candidates.length - 1];
		// Only an axis-parallel end segment is passed to the slider.
		if (!isAxisParallel(end) || !slider.alignEnd(node, end.getSegment(), start))
			return;
		int s = start ? 0 : candidatesOf(node).length - 1, t = start ? 0 : candidatesOf(node).length - 1;
		createCandidates(g, node);
		markChanged(node);
		if (handlesLabels()) {
			updateLabels(g, node, s, t);
		}
	}

	private void updateLabels(LayoutGraph g, Node node, int start, int end) {
		LabelInfo info = labelInfo(node);
		ArrayList list = info.getLabelSinks();
		if (list == null)
			return;
		for (int j = 0; j < list.size(); j++) {
			EdgeSink sink = (EdgeSink) list.get(j);
			int id = info.candidateIndexOf(j);
			/* Erzwungene Verdrängung auffangen */
			if (forced && id >= start && id <= end) {
				info.setLabelMoved(j, true);
				changed = true;
			} else {
				Geometry box = sink.getGeometry();
				// Otherwise the label keeps its box, and its parameter is recomputed against the
				// new path so it stays where it was.
				Object param = sink.getSpec().getModel().createParameter(box, g.getShapeInfo(node), g.getNodeBox(node.source()),
						g.getNodeBox(node.target()));
				sink.getSpec().setParameter(param);
				sink.getSpec().getBox().setGeometry(box);
			}
			// The label is then bound again to its nearest new candidate.
			info.setCandidateIndex(j, nearestCandidate(sink.getGeometry(), candidatesOf(node)));
		}
	}

	private void markChanged(Node node) {
		Object[] record = recordOf(node);
		if (record == null)
			return;
		// Slot 0 of the record marks the edge's path as changed.
		record[0] = Boolean.TRUE;
	}

	/**
	 * Entfernt aus dem Segmentgraphen alle Komponenten außer einer und markiert die betroffenen Kanten
	 */
	protected final HashSet separateComponents(LayoutGraph g, EdgeList first, EdgeList second) {
		NodeGraph tmp = new NodeGraph();
		NodeMapping parts = tmp.createNodeMap();
		HashSet result = null;
		// With first empty, only second is reduced and null is returned.
		if (first.isEmpty()) {
			HashSet removed = collectSegments(g, second, tmp, parts);
			removeOtherComponents(tmp, parts, null, removed);
			if (!removed.isEmpty())
				for (NodeCursor edges = second.edges(); edges.ok(); edges.next()) {
					Node node = edges.current();
					if (removed.contains(node))
						labelInfo(node).setRerouted(true);
				}
			tmp.disposeNodeMap(parts);
			return result;
		}
		if (!second.isEmpty()) {
			result = collectSegments(g, first, tmp, parts);
			removeOtherComponents(tmp, parts, null, result);
			// Nodes of first that survived; the second pass keeps the component that contains one
			// of them.
			HashSet kept = new HashSet(new NodeList(tmp.nodes()));
			// Second's segments go into the same temporary graph so they can join first's
			// component.
			HashSet removed = collectSegments(g, second, tmp, parts);
			removeOtherComponents(tmp, parts, kept, removed);
			if (!removed.isEmpty())
				for (NodeCursor edges = second.edges(); edges.ok(); edges.next()) {
					Node node = edges.current();
					if (removed.contains(node))
						labelInfo(node).setRerouted(true);
				}
		}
		tmp.disposeNodeMap(parts);
		return result;
	}

	/**
	 * Legt je achsparallel darstellbarer Kante einen Knoten mit ihren Segmenten an; die übrigen Kanten werden zurückgegeben
	 */
	private HashSet collectSegments(LayoutGraph g, EdgeList edges, NodeGraph tmp, NodeMapping parts) {
		HashSet rest = new HashSet();
		for (NodeCursor cursor = edges.edges(); cursor.ok(); cursor.next()) {
			Node node = cursor.current();
			EdgeChain points = null;
			// Axis-parallel paths use their points directly; otherwise the rigid bend check
			// decides whether an orthogonal path is computed or the edge is returned.
			if (allAxisParallel(node))
				points = g.getPoints(node);
			else if (checkBends(node, true))
				points = OrthogonalPath.compute(node, g);
			else
				rest.add(node);
			if (points != null) {
				Vertex tag = tmp.createNode();
				// One segment per pair of consecutive points, all tagged with the edge's temporary
				// node.
				Candidate[] segs = new Candidate[points.size() - 1];
				Point last = null;
				int i = 0;
				for (Point p : (Iterable<Point>) points) {
					if (last != null)
						segs[i++] = new Candidate(node, new Segment(last, p), tag);
					last = p;
				}
				parts.set(tag, segs);
			}
		}
		EdgeChain chain = new EdgeChain();
		for (NodeListCursor nodes = tmp.nodes(); nodes.ok(); nodes.next()) {
			Candidate[] segs = (Candidate[]) parts.get(nodes.current());
			for (int i = 0; i < segs.length; i++)
				chain.add(segs[i]);
		}
		// One overlap sweep over every collected segment, with a visitor that is given the
		// temporary graph.
		MiriRa.detectOverlaps(chain, new SegmentOverlapVisitor(tmp));
		return rest;
	}

	private void removeOtherComponents(NodeGraph tmp, NodeMapping parts, HashSet keep, HashSet removed) {
		NodeList[] comps = Connectivity.components(tmp);
		if (comps.length <= 1)
			return;
		int kept = -1;
		// The kept component is the first whose first node is in keep; without a match, the
		// largest is kept.
		if (keep != null && !keep.isEmpty())
			for (int i = 0; i < comps.length; i++)
				if (keep.contains(comps[i].first())) {
					kept = i;
					break;
				}
		if (kept < 0) {
			/* Sonst die größte Komponente behalten */
			kept = 0;
			for (int i = 1; i < comps.length; i++)
				if (comps[i].size() > comps[kept].size())
					kept = i;
		}
		for (int i = 0; i < comps.length; i++)
			if (i != kept)
				for (NodeListCursor nodes = comps[i].nodes(); nodes.ok(); nodes.next()) {
					// The edge is taken from the component node's first segment, and the node is
					// removed from the temporary graph.
					removed.add(((Candidate[]) parts.get(nodes.current()))[0].getEdge());
					tmp.removeNode(nodes.current());
				}
	}

	private static boolean isVertical(Segment seg) {
		// Tolerant test: (10, 0) to (10.5, 40) counts as vertical because 0.5 < 0.51.
		return sameX(seg.getStart(), seg.getEnd());
	}

	private static boolean isHorizontal(Segment seg) {
		return sameY(seg.getStart(), seg.getEnd());
	}

	/**
	 * Steht das label horizontal?
	 */
	static boolean sameY(Point start, Point end) {
		return Math.abs(start.getY() - end.getY()) < overlapMargin;
	}

	/**
	 * Steht das label vertikal?
	 */
	static boolean sameX(Point start, Point end) {
		return Math.abs(start.getX() - end.getX()) < overlapMargin;
	}

	static boolean axisParallel(Point start, Point end) {
		return sameY(start, end) || sameX(start, end);
	}

	private static boolean isAxisParallel(Candidate element) {
		return axisParallel(element.getSegment().getStart(), element.getSegment().getEnd());
	}

	private boolean allAxisParallel(Node node) {
		// Any single diagonal segment makes the edge non-orthogonal.
		for (int i = 0, cands = candidatesOf(node).length; i < cands; i++) {
			if (!isAxisParallel(candidatesOf(node)[i]))
				return false;
		}
		return true;
	}

	private static int nearestCandidate(Geometry geom, Candidate[] paths) {
		int lastMin = 0;
		double shortest = Double.MAX_VALUE;
		for (int i = 0, cands = paths.length; i < cands; i++) {
			double dist = segmentDistance(geom, paths[i].getSegment());
			// Strictly smaller wins, so ties keep the lower index; an empty array yields 0.
			if ((dist < shortest ? -1 : dist == shortest ? 0 : 1) < 0) {
				shortest = dist;
				lastMin = i;
			}
		}
		return lastMin;
	}

	private static double segmentDistance(Geometry element, Segment second) {
		// Smallest distance from any of the four box edges to the segment, returning 0 as soon as
		// one touches.
		Point[] bounds = Geometry.corners(element);
		Point topleft = second.getStart(), bottomright = second.getEnd();
		double dist = segmentsDistance(bounds[0], bounds[1], topleft, bottomright, true);
		if (dist == 0)
			return 0;
		dist = Math.min(dist, segmentsDistance(bounds[1], bounds[2], topleft, bottomright, true));
		if (dist == 0)
			return 0;
		dist = Math.min(dist, segmentsDistance(bounds[2], bounds[3], topleft, bottomright, true));
		if (dist == 0)
			return 0;
		dist = Math.min(dist, segmentsDistance(bounds[3], bounds[0], topleft, bottomright, true));
		return dist;
	}

	private static double segmentsDistance(Point e1, Point e2, Point d1, Point d2, boolean checkIntersection) {
		// The minimum of the four endpoint-to-segment distances is the distance between two
		// segments that do not cross; parallelTooClose passes false because it has already ruled
		// out crossings.
		if (checkIntersection && GeometryUtil.segmentsIntersect(e1.getX(), e1.getY(), e2.getX(), e2.getY(), d1.getX(), d1.getY(), d2
				.getX(), d2.getY()))
			return 0;
		double dist = GeometryUtil.pointSegmentDistance(e1.getX(), e1.getY(), d1.getX(), d1.getY(), d2.getX(), d2.getY());
		if (dist == 0)
			return 0;
		dist = Math.min(dist, GeometryUtil.pointSegmentDistance(e2.getX(), e2.getY(), d1.getX(), d1.getY(), d2.getX(), d2.getY()));
		if (dist == 0)
			return 0;
		dist = Math.min(dist, GeometryUtil.pointSegmentDistance(d1.getX(), d1.getY(), e1.getX(), e1.getY(), e2.getX(), e2.getY()));
		if (dist == 0)
			return 0;
		dist = Math.min(dist, GeometryUtil.pointSegmentDistance(d2.getX(), d2.getY(), e1.getX(), e1.getY(), e2.getX(), e2.getY()));
		return dist;
	}

	private void rejectCandidate(Candidate cand) {
		LabelInfo info = labelInfo(cand.getEdge());
		// Without checksAll, a single rejected segment reroutes the whole edge; the candidate is
		// blocked in every case.
		if (!info.checksAllSegments())
			info.setRerouted(true);
		cand.block();
	}

	/**
	 * Ist der Kandidat fixiert?
	 */
	private boolean isLocked(Candidate cand) {
		// A candidate counts as locked when its label is fixed or when it has been blocked.
		return labelInfo(cand.getEdge()).isFixed() || cand.isBlocked();
	}

	private boolean isLast(Candidate cand) {
		return candidatesOf(cand.getEdge()).length - 1 == cand.getIndex();
	}

	private boolean isFirst(Candidate cand) {
		return cand.getIndex() == 0;
	}

	private boolean isNear(Point anchor, Point other) {
		return Point.distance(anchor, other) < overlapMargin;
	}

	private boolean containsCandidate(Port l, Candidate candidate) {
		Segment s = Candidate.segmentOf(candidate);
		// Both endpoints of the segment must lie in the area.
		return l.contains(s.getStart()) && l.contains(s.getEnd());
	}

	/** Schneidet der Bereich den Knoten? */
	private boolean intersectsNode(Vertex node, Port l) {
		// Uses the bounds from the vertex's own graph, which must be a LayoutGraph.
		return l.intersects(((LayoutGraph) node.getGraph()).getBounds(node));
	}

	/** Zählt die Endknoten, die den Bereich nicht schneiden */
	private int countOutside(Node node, Port l) {
		// Result is 0, 1 or 2.
		int result = 0;
		if (!intersectsNode(node.source(), l))
			result++;
		if (!intersectsNode(node.target(), l))
			result++;
		return result;
	}

	/**
	 * Package-level entry points that let helper classes reach private checks, with the router
	 * passed in explicitly.
	 */
	static boolean vertical(Segment seg) {
		return isVertical(seg);
	}

	static boolean horizontal(Segment seg) {
		return isHorizontal(seg);
	}

	static boolean isLocked(PathRouter pathRouter, Candidate l) {
		return pathRouter.isLocked(l);
	}

	static boolean conflictsWithCandidate(PathRouter pathRouter, Candidate candidate1, Candidate candidate2) {
		return pathRouter.candidatesOverlap(candidate1, candidate2);
	}

	static void markCandidateOf(PathRouter pathRouter, Candidate cand) {
		pathRouter.rejectCandidate(cand);
	}

	static boolean intersectsNode(PathRouter pathRouter, Vertex node, Port l) {
		return pathRouter.intersectsNode(node, l);
	}

	static boolean fitsBoundsOf(PathRouter pathRouter, Port l, Candidate candidate) {
		return pathRouter.containsCandidate(l, candidate);
	}

	static int countOutsideOf(PathRouter pathRouter, Node node, Port l) {
		return pathRouter.countOutside(node, l);
	}

	static boolean nearPointOf(PathRouter pathRouter, Point anchor, Point other) {
		return pathRouter.isNear(anchor, other);
	}

	static boolean isSourceEnd(PathRouter pathRouter, Candidate l) {
		return pathRouter.isFirst(l);
	}

	/**
	 * Returns null before place() or after reset().
	 */
	static SlideHelper sliderOf(PathRouter pathRouter) {
		return pathRouter.slider;
	}

	static boolean isTargetEnd(PathRouter pathRouter, Candidate cand) {
		return pathRouter.isLast(cand);
	}

}
