package app.realizer;

import java.awt.Graphics2D;

/** Paints a configured realizer. */
public interface Painter {
  /** Paints the realizer; port is the port it draws, or null. */
  void paint(NodeRealizer realizer, NodePort port, Graphics2D gfx);
}
