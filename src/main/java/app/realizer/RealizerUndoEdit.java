/*
 * Keeps realizer copies, keyed by vertex or edge, in savedRealizers from the moment of
 * construction. Undo moves each current realizer into redoRealizers and installs the saved one.
 * Redo installs the redoRealizers entries again. With restoreValues set, the realizer being
 * installed first takes the state of the one it replaces, so the objects swap but the state values
 * carry over. Redo needs undo to have run, since redoRealizers is created only there.
 */
package app.realizer;

import java.util.Enumeration;
import java.util.Hashtable;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeListCursor;
import app.graph.Vertex;

/**
 * Keeps realizer copies for a set of vertices and edges. Undo and redo swap them with the
 * realizers the graph currently holds.
 */
class RealizerUndoEdit extends AbstractUndoEdit {
    Hashtable savedRealizers;
    Hashtable redoRealizers;
    Graph2D graph;
    private boolean restoreValues;

    RealizerUndoEdit(Graph2D graph, NodeListCursor vertices, NodeCursor edges, boolean restoreValues) {
        super();
        boolean loopGuard = NodeRealizer.loopGuard;
        this.restoreValues = restoreValues;
        this.graph = graph;
        // A null cursor counts as zero entries and is skipped below.
        int vertexCount = vertices == null ? 0 : vertices.size();
        int edgeCount = edges == null ? 0 : edges.size();
        // Capacity is twice the expected entry count. For example, 3 vertices and 2 edges give 10.
        this.savedRealizers = new Hashtable(2 * (vertexCount + edgeCount));
        // Keep copies of the current realizers so undo can swap them back in.
        if (vertices != null) {
            while(vertices.ok()) {
                // Stores a copy, so later edits to the live realizer do not change what undo
                // restores.
                this.savedRealizers.put(vertices.current(), graph.getRealizer(vertices.current()).copy());
                vertices.next();
                if (loopGuard) {
                    return;
                }
            }
        }

        if (edges != null) {
            while(edges.ok()) {
                this.savedRealizers.put(edges.current(), graph.getEdgeRealizer(edges.current()).copy());
                edges.next();
                if (loopGuard) {
                    return;
                }
            }
        }

    }

    public void undo() {
        boolean loopGuard = NodeRealizer.loopGuard;
        // Created on the first undo and sized to the saved count; later undos reuse it and
        // overwrite entries by key.
        if (this.redoRealizers == null) {
            this.redoRealizers = new Hashtable(this.savedRealizers.size());
        }

        Enumeration keys = this.savedRealizers.keys();

        while(keys.hasMoreElements()) {
            Object key = keys.nextElement();
            // Vertex keys take the node-realizer path. Keys that are Node but not Vertex are
            // handled as edges below.
            if (key instanceof Vertex) {
                NodeRealizer current = this.graph.getRealizer((Vertex)key);
                this.redoRealizers.put(key, current);
                NodeRealizer saved = (NodeRealizer)this.savedRealizers.get(key);
                if (this.restoreValues) {
                    // The saved realizer takes the current state before it is installed, so only
                    // the realizer object changes.
                    saved.setState(current.getState());
                }

                this.graph.setRealizer((Vertex)key, saved);
                if (!loopGuard) {
                    continue;
                }
            }

            // Keys that are neither Vertex nor Node are skipped.
            if (!(key instanceof Node)) {
                continue;
            }

            EdgeRealizer currentEdge = this.graph.getEdgeRealizer((Node)key);
            // The outgoing edge realizer is kept so redo can put it back.
            this.redoRealizers.put(key, currentEdge);
            EdgeRealizer savedEdge = (EdgeRealizer)this.savedRealizers.get(key);
            if (this.restoreValues) {
                savedEdge.setState(currentEdge.getState());
            }

            this.graph.setRealizer((Node)key, savedEdge);
            if (loopGuard) {
                break;
            }
        }

    }

    /**
     * Reinstalls the realizers that undo replaced; savedRealizers is left as it is, so a later
     * undo installs the same saved objects again.
     */
    public void redo() {
        boolean loopGuard = NodeRealizer.loopGuard;
        Enumeration keys = this.redoRealizers.keys();

        while(keys.hasMoreElements()) {
            Object key = keys.nextElement();
            if (key instanceof Vertex) {
                NodeRealizer current = this.graph.getRealizer((Vertex)key);
                NodeRealizer saved = (NodeRealizer)this.redoRealizers.get(key);
                if (this.restoreValues) {
                    // As in undo, the incoming realizer takes the state of the one currently
                    // installed.
                    saved.setState(current.getState());
                }

                this.graph.setRealizer((Vertex)key, saved);
                if (!loopGuard) {
                    continue;
                }
            }

            if (!(key instanceof Node)) {
                continue;
            }

            EdgeRealizer currentEdge = this.graph.getEdgeRealizer((Node)key);
            // The edge realizer recorded by undo for this key goes back in, after taking the
            // current state when restoreValues is set.
            EdgeRealizer savedEdge = (EdgeRealizer)this.redoRealizers.get(key);
            if (this.restoreValues) {
                savedEdge.setState(currentEdge.getState());
            }

            this.graph.setRealizer((Node)key, savedEdge);
            if (loopGuard) {
                break;
            }
        }

    }
}
