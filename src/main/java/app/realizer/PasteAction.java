/*
 * Pastes the controller's content into its graph at a stored mouse location, or at the view center
 * when that point is not visible. An optional target group node is chosen by hit-testing or by the
 * nearest group center, depending on a policy byte. Afterwards the newly added nodes and their
 * edges are selected, and the next paste location is stored back as an action value.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.geom.Point;
import app.graph.Cursor;
import app.graph.NodeListCursor;
import app.graph.Vertex;

final class PasteAction extends AbstractAction implements PropertyChangeListener {

  private final PasteController controller;

  PasteAction(final PasteController controller) {
    super("Paste");
    this.controller = controller;
    // The enabled state follows the controller's emptiness, and propertyChange keeps it current
    // afterwards.
    setEnabled(!controller.isEmpty());
    controller.addPropertyChangeListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    Graph2D g = controller.getGraph();
    Point mouseLocation = (Point) getValue("PASTE_LOCATION");
    // Without a stored location, the paste starts at a default Point.
    if (mouseLocation == null) {
      mouseLocation = new Point();
    }
    //move the paste location to the view center if it is not visible
    View canvas = PasteController.viewTracker(controller).getCurrentView();
    if (canvas instanceof GraphCanvas) {
      GraphCanvas graphCanvas = (GraphCanvas) canvas;
      if (!graphCanvas.getVisibleRect().contains(mouseLocation.x ,mouseLocation.y)) {
        mouseLocation = new Point(graphCanvas.getViewCenter().getX(), graphCanvas.getViewCenter().getY());
      }
    }
    int nodeCount = g.nodeCount();
    Vertex targetGroup = null;
    Object value = getValue("PASTE_TARGET_GROUP_POLICY");
    byte targetGroupDecision;
    // A Byte stored under PASTE_TARGET_GROUP_POLICY overrides the controller's policy, and any
    // other value, including null, falls back to it.
    if (value instanceof Byte) {
      targetGroupDecision = (byte) value;
    } else {
      targetGroupDecision = controller.getTargetGroupPolicy();
    }
    // Policy 1 hit-tests and policy 2 searches by distance; any other value leaves targetGroup
    // null.
    switch (targetGroupDecision) {
      case 1:
        // hit-test at the paste location
        ClickWrapper wrapper;
        final View currentCanvas = PasteController.viewTracker(controller).getCurrentView();
        if (currentCanvas instanceof GraphCanvas) {
          wrapper = ((GraphCanvas)currentCanvas).hitTest(mouseLocation.getX(),
                  mouseLocation.getY(), 1, false);
        } else {
          wrapper = new ClickWrapper(g, new HitFilterFactory().create(g, 1), mouseLocation.getX(), mouseLocation.getY(), false);
        }

        GroupModel gm = g.getGroupModel();
        if (gm != null) {
          // The first group node among the hit nodes becomes the target, and without a group model
          // no target is chosen.
          if (wrapper.hasNodes()) {
            Cursor nodes = wrapper.nodes();
            for (; nodes.ok(); nodes.next()) {
              Vertex v = (Vertex) nodes.current();
              if (gm.isGroupNode(v)) {
                targetGroup = v;
                break;
              }
            }
          }
        }
        break;
      case 2:
        // find the group node that contains or is closest to the paste location
        boolean containsMousePosition = false;
        // Until some group contains the point, the nearest group center wins; the first containing
        // group then replaces that pick outright, and after that only containing groups with
        // closer centers can replace it. For example, a non-containing group at distance 10
        // followed by a containing one at 50 yields the containing one.
        double distance = Double.POSITIVE_INFINITY;
        gm = g.getGroupModel();
        NodeListCursor nlc = g.orderedNodes();

        for (;nlc.ok(); nlc.next()) {
          Vertex v = nlc.current();
          if (gm != null && gm.isGroupNode(v)) {
            NodeRealizer realizer = g.getRealizer(v);
            if (containsMousePosition) {
              if (realizer.contains(mouseLocation.getX(), mouseLocation.getY())) {
                double newDistance = mouseLocation.distanceTo(realizer.getCenterX(), realizer.getCenterY());
                if (distance > newDistance) {
                  distance = newDistance;
                  targetGroup = v;
                }
              }
            } else {
              if (realizer.contains(mouseLocation.getX(), mouseLocation.getY())) {
                containsMousePosition = true;
                distance = mouseLocation.distanceTo(realizer.getCenterX(), realizer.getCenterY());
                targetGroup = v;
              } else {
                double newDistance = mouseLocation.distanceTo(realizer.getCenterX(), realizer.getCenterY());
                if (distance > newDistance) {
                  distance = newDistance;
                  targetGroup = v;
                }
              }
            }
          }
        }
        break;
    }

    controller.paste(g, targetGroup, mouseLocation.getX(), mouseLocation.getY());
    g.fireGraphChanged();
		// New nodes are counted against nodeCount taken before the paste, walking back from the
		// last node; for example, 5 nodes before and 8 after selects the last three nodes along
		// with their edges.
		NodeListCursor nlc = g.nodes();
		nlc.toLast();
		for (; g.nodeCount() > nodeCount; nlc.prev(), ++nodeCount) {
			g.setSelected(nlc.current(), true);
      g.setEdgesSelected(nlc.current().edges(), true);
		}
    // The next paste starts from the location that the controller derives from this one.
    putValue("PASTE_LOCATION", controller.nextPasteLocation(mouseLocation.x, mouseLocation.y));
    g.updateViews();
  }

  public void propertyChange(PropertyChangeEvent event) {
    // Only the "empty" property affects the enabled state.
    if (event.getPropertyName().equals("empty")) {
      setEnabled(!controller.isEmpty());
    }
  }
}
