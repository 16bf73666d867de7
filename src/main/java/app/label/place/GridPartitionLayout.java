/*
 * Runs the core layout around a partition grid when the graph has PartitionInfo and a ControlFlags
 * layout sits in the core's decorator chain. Temporary helper vertices and edges frame and outline
 * every row and column and are flagged in bendFlags. The core then receives a LayoutStep under the
 * selection key with scope 2. Afterwards the helpers are removed, scope and selection data are
 * restored, and each row's and column's position and size are copied into its stored values;
 * without the partition data or layout, the core simply runs.
 */
package app.label.place;

import app.geom.Point;
import app.graph.Cursor;
import app.graph.NodeList;
import app.graph.NodeListCursor;
import app.graph.NodeMap;
import app.graph.NodeMapping;
import app.graph.Vertex;
import app.label.LayoutDecorator;
import app.label.LayoutGraph;
import app.label.LayoutParent;
import app.label.LayoutWrapper;
import app.label.grid.ColumnBox;
import app.label.grid.NodeInfo;
import app.label.grid.PartitionInfo;
import app.label.grid.RowBox;
import app.label.group.GraphOptions;
import app.util.UndoRecorder;

import java.util.HashMap;

public class GridPartitionLayout extends LayoutWrapper {
	public GridPartitionLayout() {
	}

	public GridPartitionLayout(LayoutParent layoutRef) {
		super(layoutRef);
	}

	/**
	 * With a core present, the snapshot answers through the core.
	 */
	public boolean canLayout(LayoutGraph graph) {
		// Without a core there is nothing to consult, so any graph is accepted.
		if (this.getCore() == null) {
			return true;
		} else {
			return new LayoutSnapshot(this).canLayout(graph);
		}
	}

	/**
	 * Places a helper by its top-left location, whereas getOrCreateVertex centres its helpers on
	 * the point.
	 */
	private Vertex createCorner(Point point, double width, double height, NodeMapping bendFlags, LayoutGraph graph) {
		Vertex vertex = graph.createNode();
		bendFlags.setBool(vertex, true);
		graph.setSize(vertex, width, height);
		graph.setLocation(vertex, point);
		return vertex;
	}

	/**
	 * Reuses the helper stored under an equal point key, so a corner shared by neighbouring boxes
	 * maps to one vertex.
	 */
	private Vertex getOrCreateVertex(Point point, HashMap lookup, double width, double height, NodeMapping bendFlags, LayoutGraph graph) {
		Vertex vertex = (Vertex)lookup.get(point);
		if (vertex != null) {
			return vertex;
		} else {
			vertex = graph.createNode();
			bendFlags.setBool(vertex, true);
			graph.setSize(vertex, width, height);
			graph.setCenter(vertex, point.getX(), point.getY());
			lookup.put(point, vertex);
			return vertex;
		}
	}

	// Frames the partition grid with helper vertices, runs the core layout,
	// then removes the helpers and stores the resulting row and column geometry.
	public void doLayout(LayoutGraph graph) {
		int flag = ControlFlags.flag;
		ControlFlags partitionLayout = this.findPartitionLayout();
		PartitionInfo partitionInfo = PartitionInfo.of(graph);
		if (partitionInfo != null && partitionLayout != null) {
			NodeMapping bendFlags = graph.createNodeMap();
			// Rows give the horizontal extent and columns the vertical one, matching the helpers
			// below, which use row positions for x and column positions for y.
			double gridLeft = Double.MAX_VALUE;
			double gridTop = Double.MAX_VALUE;
			double gridRight = -Double.MAX_VALUE;
			double gridBottom = -Double.MAX_VALUE;
			Cursor cursor = partitionInfo.getRows().cursor();

			outer:
			while (true) {
				if (cursor.ok()) {
					RowBox row = (RowBox)cursor.current();
					gridLeft = Math.min(gridLeft, row.getPosition());
					gridRight = Math.max(gridRight, row.getPosition() + row.getSize());
					cursor.next();
					if (flag == 0) {
						if (flag == 0) {
							continue;
						}

						cursor = partitionInfo.getColumns().cursor();
					}
				} else {
					cursor = partitionInfo.getColumns().cursor();
				}

				while (cursor.ok()) {
					ColumnBox column = (ColumnBox)cursor.current();
					gridTop = Math.min(gridTop, column.getPosition());
					gridBottom = Math.max(gridBottom, column.getPosition() + column.getSize());
					cursor.next();
					if (flag != 0) {
						return;
					}

					if (flag != 0) {
						break;
					}
				}

				double spacing = partitionLayout.getSpacing();
				// Four strips of thickness spacing hug the grid from outside: for x 0 to 100, y 0
				// to 50 and spacing 10, the left strip starts at (-10,0) sized 10 by 50 and the
				// top one at (0,-10) sized 100 by 10.
				this.createCorner(new Point(gridLeft - spacing, gridTop), spacing, gridBottom - gridTop, bendFlags, graph);
				this.createCorner(new Point(gridRight, gridTop), spacing, gridBottom - gridTop, bendFlags, graph);
				this.createCorner(new Point(gridLeft, gridTop - spacing), gridRight - gridLeft, spacing, bendFlags, graph);
				this.createCorner(new Point(gridLeft, gridBottom), gridRight - gridLeft, spacing, bendFlags, graph);
				HashMap pointLookup = new HashMap<>();
				Cursor boxCursor = partitionInfo.getRows().cursor();
				boolean connected = false;
				int columnPhase;

				while (true) {
					if (boxCursor.ok()) {
						RowBox row = (RowBox)boxCursor.current();
						Vertex nw = this.getOrCreateVertex(new Point(row.getPosition(), gridTop), pointLookup, spacing, spacing, bendFlags, graph);
						Vertex ne = this.getOrCreateVertex(new Point(row.getPosition() + row.getSize(), gridTop), pointLookup, spacing, spacing, bendFlags, graph);
						Vertex sw = this.getOrCreateVertex(new Point(row.getPosition(), gridBottom), pointLookup, spacing, spacing, bendFlags, graph);
						Vertex se = this.getOrCreateVertex(new Point(row.getPosition() + row.getSize(), gridBottom), pointLookup, spacing, spacing, bendFlags, graph);
						// Each row becomes a box of four spacing-sized helpers joined along top,
						// bottom and sides, and a side edge is skipped when the neighbouring row
						// already created it.
						graph.createEdge(nw, ne);
						graph.createEdge(sw, se);
						connected = graph.containsEdge(nw, sw);
						if (flag != 0) {
							columnPhase = 1;
							break;
						}

						if (!connected) {
							graph.createEdge(nw, sw);
						}

						if (!graph.containsEdge(ne, se)) {
							graph.createEdge(ne, se);
						}

						boxCursor.next();
						if (flag == 0) {
							continue;
						}
					}

					boxCursor = partitionInfo.getColumns().cursor();
					columnPhase = 0;
					break;
				}

				// In this loop, connected holds whether the column cursor still has an element;
				// columnPhase 0 refreshes it and 1 processes one column.
				while (true) {
					if (columnPhase != 0) {
						if (connected) {
							ColumnBox column = (ColumnBox)boxCursor.current();
							Vertex nw = this.getOrCreateVertex(new Point(gridLeft, column.getPosition()), pointLookup, spacing, spacing, bendFlags, graph);
							Vertex ne = this.getOrCreateVertex(new Point(gridRight, column.getPosition()), pointLookup, spacing, spacing, bendFlags, graph);
							Vertex sw = this.getOrCreateVertex(new Point(gridLeft, column.getPosition() + column.getSize()), pointLookup, spacing, spacing, bendFlags, graph);
							Vertex se = this.getOrCreateVertex(new Point(gridRight, column.getPosition() + column.getSize()), pointLookup, spacing, spacing, bendFlags, graph);
							if (flag != 0) {
								return;
							}

							// Only missing edges are created, since neighbouring columns and the
							// grid's outer corners can share vertices with earlier boxes.
							if (!graph.containsEdge(nw, ne)) {
								graph.createEdge(nw, ne);
							}

							if (!graph.containsEdge(sw, se)) {
								graph.createEdge(sw, se);
							}

							if (!graph.containsEdge(nw, sw)) {
								graph.createEdge(nw, sw);
							}

							if (!graph.containsEdge(ne, se)) {
								graph.createEdge(ne, se);
							}

							boxCursor.next();
							if (flag == 0) {
								columnPhase = 0;
								continue;
							}
						}

						// Spanning nodes of grouped graphs are recorded before the core runs and
						// undone right after it.
						UndoRecorder undoRecorder = new UndoRecorder(graph);
						NodeList nodeList = this.collectSelectedNodes(graph);
						if (!nodeList.isEmpty()) {
							undoRecorder.record(nodeList);
						}

						Object selectionKey = partitionLayout.getSelectionKey();
						NodeMap edgeSelection = graph.getDataProvider(selectionKey);
						NodeMap vertexSelection = graph.getDataProvider(partitionLayout.getVertexSelectionKey());
						byte scope = partitionLayout.getScope();
						// The original scope, both selections and bendFlags travel in the
						// LayoutStep, which replaces the data under the selection key while scope
						// is 2; both are restored after the core run.
						LayoutStep step = new LayoutStep(this, scope, edgeSelection, vertexSelection, bendFlags);
						partitionLayout.setScope((byte) 2);
						graph.putData(selectionKey, step);
						this.getCore().doLayout(graph);
						undoRecorder.undo();
						Cursor resultCursor = graph.nodes();
						boolean active = false;
						int resetPhase;

						while (true) {
							if (((NodeListCursor)resultCursor).ok()) {
								// Removes each node flagged in bendFlags, which are exactly the
								// helpers created above.
								active = bendFlags.getBool(((NodeListCursor)resultCursor).current());
								if (flag != 0) {
									resetPhase = 1;
									break;
								}

								if (active) {
									graph.removeNode(((NodeListCursor)resultCursor).current());
								}

								((NodeListCursor)resultCursor).next();
								if (flag == 0) {
									continue;
								}
							}

							partitionLayout.setScope(scope);
							graph.removeData(selectionKey);
							// The original selection data goes back only if there was some,
							// leaving the key empty otherwise.
							if (edgeSelection != null) {
								graph.putData(selectionKey, edgeSelection);
							}

							graph.disposeNodeMap(bendFlags);
							resultCursor = partitionInfo.getRows().cursor();
							resetPhase = 0;
							break;
						}

						while (true) {
							if (resetPhase != 0) {
								if (active) {
									RowBox row = (RowBox)resultCursor.current();
									// Copies the positions and sizes produced by the core into the
									// stored fields, rows first and then columns; the method
									// returns once the columns run out, so the core is not run
									// again at the end.
									row.setStoredPosition(row.getPosition());
									row.setStoredSize(row.getSize());
									resultCursor.next();
									if (flag == 0) {
										if (flag == 0) {
											resetPhase = 0;
											continue;
										}

										resultCursor = partitionInfo.getColumns().cursor();
									}
								} else {
									resultCursor = partitionInfo.getColumns().cursor();
								}

								do {
									if (!resultCursor.ok()) {
										return;
									}

									ColumnBox column = (ColumnBox)resultCursor.current();
									column.setStoredPosition(column.getPosition());
									column.setStoredSize(column.getSize());
									resultCursor.next();
								} while (flag == 0);

								break outer;
							}

							// resetPhase 0 only refreshes active from the row cursor; 1 stores one
							// row or, once rows are exhausted, switches to the columns.
							active = resultCursor.ok();
							resetPhase = 1;
						}
					}

					connected = boxCursor.ok();
					columnPhase = 1;
				}
			}
		}

		// Reached when partition info or a partition layout is missing, so the core lays out the
		// graph with nothing added.
		this.getCore().doLayout(graph);
	}

	/**
	 * Collects nodes whose cell NodeInfo is spanning, and returns an empty list when the graph has
	 * no groups or no cell data.
	 */
	private NodeList collectSelectedNodes(LayoutGraph graph) {
		NodeList nodeList0 = new NodeList();
		NodeMap nodeMap = graph.getDataProvider(PartitionInfo.CELL_KEY);
		if (GraphOptions.hasGroups(graph) && nodeMap != null) {
			NodeListCursor nodeListCursor0 = graph.nodes();

			do {
				if (!nodeListCursor0.ok()) {
					return nodeList0;
				}

				NodeInfo nodeInfo0 = (NodeInfo)nodeMap.get(nodeListCursor0.current());
				if (nodeInfo0 != null && nodeInfo0.isSpanning()) {
					nodeList0.add(nodeListCursor0.current());
				}

				nodeListCursor0.next();
			} while (ControlFlags.flag == 0);
		}

		return nodeList0;
	}

	/**
	 * Returns the first decorator in the chain below the core that is also a ControlFlags;
	 * reaching a layout that is not a LayoutDecorator ends the search with null.
	 */
	ControlFlags findPartitionLayout() {
		LayoutParent layout = this.getCore();

		while (layout instanceof LayoutDecorator) {
			if (layout instanceof ControlFlags) {
				return (ControlFlags)layout;
			}

			layout = ((LayoutDecorator)layout).getDecorated();
			if (ControlFlags.flag != 0) {
				return null;
			}
		}

		return null;
	}
}
