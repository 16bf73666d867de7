/*
 * Holds a vertex's box as x, y, width and height, plus its selection, dirty and mode flags,
 * colours and border stroke. setState copies every field from another realizer, and copy and
 * getState build new realizers through it, so a saved state is unaffected by later edits. paint,
 * contains and findIntersection all work from the same box.
 */
package app.realizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The drawing of a vertex: its box and how it looks. Its state is a copy of its values.
 */
public class NodeRealizer {
  static boolean loopGuard;
  static boolean debugEnabled;

  private double x;
  private double y;
  /**
   * A new realizer is a 30 by 30 box at the origin.
   */
  private double width = 30;
  private double height = 30;
  private boolean selected;
  private boolean dirty;
  /**
   * White fill, with a black border and black text.
   */
  private Color fillColor = Color.WHITE;
  private Color lineColor = Color.BLACK;
  private Color textColor = Color.BLACK;
  private LineType lineType = LineType.LINE_1;
  private boolean modeEnabled;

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
    modeEnabled = r.modeEnabled;
    // Colours and the stroke are shared, not copied; Color and BasicStroke instances cannot be
    // changed after creation.
    fillColor = r.fillColor;
    lineColor = r.lineColor;
    textColor = r.textColor;
    lineType = r.lineType;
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
    // The centre is the middle of the box, for example x 10 with width 30 gives 25; GraphLayer
    // draws edges between these points.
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
    // Edges count as inside: a box at (0, 0) sized 30 by 30 contains (30, 30).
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

  public Color getFillColor() {
    return fillColor;
  }

  public void setFillColor(Color color) {
    fillColor = color;
  }

  public Color getLineColor() {
    return lineColor;
  }

  public void setLineColor(Color color) {
    lineColor = color;
  }

  public Color getTextColor() {
    return textColor;
  }

  public void setTextColor(Color color) {
    textColor = color;
  }

  public LineType getLineType() {
    return lineType;
  }

  public void setLineType(LineType lineType) {
    this.lineType = lineType;
  }

  /** Fills the box and draws its border; a null color leaves that part out. */
  public void paint(Graphics2D gfx) {
    Rectangle2D box = new Rectangle2D.Double(x, y, width, height);
    if (fillColor != null) {
      gfx.setColor(fillColor);
      gfx.fill(box);
    }
    if (lineColor != null) {
      gfx.setColor(lineColor);
      // The colour and stroke stay set on gfx after painting.
      gfx.setStroke(lineType);
      gfx.draw(box);
    }
  }

  /**
   * Stores in result where the line from (px, py) inside the box towards (vx, vy) outside it
   * crosses the border; false when the two points do not lie on either side.
   */
  public boolean findIntersection(double px, double py, double vx, double vy, Point2D result) {
    // Needs p inside and v outside; otherwise result is left untouched.
    if (!contains(px, py) || contains(vx, vy)) {
      return false;
    }
    double dx = vx - px;
    double dy = vy - py;
    // t measures the way from p to v; starting at 1 keeps the point from passing v.
    double t = 1;
    if (dx != 0) {
      // Example: box (0, 0, 30, 30), p (15, 15), v (45, 60). dx is 30, which gives t 0.5 at the
      // right edge.
      t = Math.min(t, ((dx > 0 ? x + width : x) - px) / dx);
    }
    if (dy != 0) {
      // In the same example dy is 45, which gives t 1/3 at the bottom edge; the smaller t wins, so
      // result is (25, 30).
      t = Math.min(t, ((dy > 0 ? y + height : y) - py) / dy);
    }
    result.setLocation(px + t * dx, py + t * dy);
    return true;
  }

  public boolean isModeEnabled() {
    return modeEnabled;
  }

  public void setModeEnabled(boolean modeEnabled) {
    this.modeEnabled = modeEnabled;
  }
}
