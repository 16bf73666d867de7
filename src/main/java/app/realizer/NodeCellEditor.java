/*
 * Swing cell editor that supplies the component for editing a node realizer's value on a canvas.
 */
package app.realizer;

import javax.swing.CellEditor;
import javax.swing.JComponent;

public interface NodeCellEditor extends CellEditor {
	JComponent getNodeCellEditorComponent(GraphCanvas view, NodeRealizer realizer, Object value, boolean isSelected);
}
