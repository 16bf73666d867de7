package app.realizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * The drawing of a vertex: its box and how it looks. Its state is a copy of its values.
 */
public class NodeRealizer {
  static boolean loopGuard;
  static boolean debugEnabled;

  private double x;
  private double y;
  private double width = 30;
  private double height = 30;
  private boolean selected;
  private boolean dirty;

  public NodeRealizer() {
  }

  public NodeRealizer(NodeRealizer other) {
    setState(other);
  }

  public NodeRealizer copy() {
    return new NodeRealizer(this);
  }

  public Object getState() {
    return copy();
  }

  public void setState(Object state) {
    NodeRealizer r = (NodeRealizer) state;
    x = r.x;
    y = r.y;
    width = r.width;
    height = r.height;
    selected = r.selected;
    dirty = r.dirty;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public double getCenterX() {
    return x + width / 2;
  }

  public double getCenterY() {
    return y + height / 2;
  }

  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public void setFrame(double x, double y, double width, double height) {
    setLocation(x, y);
    setSize(width, height);
  }

  public boolean contains(double px, double py) {
    return px >= x && px <= x + width && py >= y && py <= y + height;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isDirty() {
    return dirty;
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  /** Fills the box and outlines it in black. */
  public void paint(Graphics2D g) {
    Rectangle2D box = new Rectangle2D.Double(x, y, width, height);
    g.setColor(Color.LIGHT_GRAY);
    g.fill(box);
    g.setColor(Color.BLACK);
    g.draw(box);
  }
}
