/*
 * Swing "Copy" action that captures the selected nodes of the controller's graph and stores where
 * the next paste should land on the paste action. It listens to the controller, so it is enabled
 * only while the selection is nonempty.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.geometry.Bounds;
import app.graph.NodeListCursor;

final class CopyAction extends AbstractAction implements PropertyChangeListener {
    private final PasteController controller;

    CopyAction(PasteController controller) {
        super("Copy");
        this.controller = controller;
        this.setEnabled(!controller.isSelectionEmpty());
        controller.addPropertyChangeListener(this);
    }

    public void actionPerformed(ActionEvent event) {
        Graph2D graph = this.controller.getGraph();
        // The capture and bounds work sit between beginUpdate and endUpdate, and views refresh
        // only after the update closes.
        graph.beginUpdate();
        NodeListCursor selection = graph.selectedNodes();
        this.controller.captureSelection(graph, selection);
        // captureSelection was handed this same cursor, so it is rewound before Bounds.boundsOf
        // reads it.
        selection.toFirst();
        Rectangle2D bounds = Bounds.boundsOf(graph, selection);
        this.controller.getPasteAction().putValue("PASTE_LOCATION", this.controller.nextPasteLocation(bounds.getX(), bounds.getY()));
        graph.endUpdate();
        graph.updateViews();
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName().equals("selectionEmpty")) {
            // Enabled exactly when the new "selectionEmpty" value is FALSE, meaning something is
            // selected.
            this.setEnabled(event.getNewValue().equals(Boolean.FALSE));
        }

    }
}
