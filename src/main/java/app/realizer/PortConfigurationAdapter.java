/*
 * Turns a map of configuration objects into port painting, hit testing and colour settings. The
 * constructor builds a style realizer from a shared empty default, adding a DefaultStyleProvider
 * under the StyleProvider class key when the map has none, and notes which of ContainsTest,
 * IntersectionTest and Painter the map binds. Each contains, paint or intersects call wraps the
 * style in a fresh RealizerRegistry tied to the port and its owner, then delegates to it. If that
 * capability was absent at construction, the call throws IllegalStateException instead.
 */
package app.realizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortConfigurationAdapter implements PortPainter, HitTester, PortAppearance {

  private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
  static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";
  /**
   * Built once at class load with zero size, null colours and no labels; each adapter's style is
   * created from it.
   */
  private static final NodeRealizer defaultStyle = createDefaultStyle();

  private final NodeRealizer style;
  private final boolean hasContainsTest;
  private final boolean hasIntersectionTest;
  private final boolean hasPainter;
  /**
   * While false, configured realizers are never marked selected, whatever the port's selection.
   */
  private boolean temporary;

  public PortConfigurationAdapter(Map map) {
    style = createStyle(map);
    // Each Class is looked up on first use and cached in the static fields below; a missing class
    // surfaces as NoClassDefFoundError.
    hasContainsTest = isKeyBound(containsTestType == null ? (containsTestType = loadClass("app.realizer.ContainsTest")) : containsTestType, map);
    hasIntersectionTest = isKeyBound(intersectionTestType == null ? (intersectionTestType = loadClass("app.realizer.IntersectionTest")) : intersectionTestType, map);
    hasPainter = isKeyBound(paintType == null ? (paintType = loadClass("app.realizer.Painter")) : paintType, map);
  }

  public boolean isTemporary() {
    return temporary;
  }

  public void setTemporary(boolean temporary) {
    this.temporary = temporary;
  }

  public boolean contains(NodePort port, double cx, double cy) {
    if (hasContainsTest) {
      return resolve(port).contains(cx, cy);
    } else {
      throw new IllegalStateException("No ContainsTest implementation");
    }
  }

  public void paint(NodePort port, Graphics2D gfx) {
    if (hasPainter) {
      NodeRealizer r = resolve(port);
      // Overrides the selection set in configure with the graphics-based check, still only while
      // temporary.
      r.setSelected(isTemporary() && NodePort.isSelectedIn(port, gfx));
      r.paint(gfx);
    } else {
      throw new IllegalStateException("No Painter implementation.");
    }
  }

  public boolean intersects(NodePort port, double px, double py, double vx, double vy, Point2D target) {
    if (hasIntersectionTest) {
      return resolve(port).findIntersection(px, py, vx, vy, target);
    } else {
      throw new IllegalStateException("No IntersectionTest implementation.");
    }
  }

  public Color getFillColor() {
    return style.getFillColor();
  }

  public void setFillColor(Color color) {
    style.setFillColor(color);
  }

  public Color getLineColor() {
    return style.getLineColor();
  }

  public void setLineColor(Color color) {
    style.setLineColor(color);
  }

  public Color getTextColor() {
    return style.getTextColor();
  }

  public void setTextColor(Color color) {
    style.setTextColor(color);
  }

  public LineType getPortStyle() {
    return style.getLineType();
  }

  public void setPortStyle(LineType style) {
    this.style.setLineType(style);
  }

  protected NodeRealizer configure(NodeRealizer r, NodePort port) {
    RealizerRegistry config = new RealizerRegistry(r);
    config.setProperty(PORT_KEY, port);
    config.setOwner(NodePort.ownerOf(port));
    config.setSelected(isTemporary() && port.isSelected());
    return config;
  }

  private NodeRealizer resolve(NodePort port) {
    return configure(style, port);
  }

  private static NodeRealizer createDefaultStyle() {
    RealizerRegistry r = new RealizerRegistry();
    r.setSize(0.0D, 0.0D);
    r.setFillColor(null);
    r.setLineColor(null);
    r.setTextColor(null);

    // Removes label 0 until none remain, which works for any label count.
    while (r.labelCount() > 0) {
      r.removeLabel(r.getLabel(0));
    }

    return r;
  }

  private static NodeRealizer createStyle(Map map) {
    if (!isKeyBound(defaultStyleType == null ? (defaultStyleType = loadClass("app.realizer.StyleProvider")) : defaultStyleType, map)) {
      // Writes into the caller's map, so the provider stays visible to later users of that map.
      map.put(defaultStyleType == null ? (defaultStyleType = loadClass("app.realizer.StyleProvider")) : defaultStyleType, new DefaultStyleProvider());
    }

    RealizerRegistry r = new RealizerRegistry(defaultStyle);
    RealizerConfigRegistry.initRealizer(r, TEMPORARY_KEY, map);
    return r;
  }

  private static boolean isKeyBound(Class key, Map map) {
    // A key counts as bound only when the value stored under the class is an instance of it, so
    // null or wrong-typed values read as unbound.
    return key.isInstance(map.get(key));
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  static Class containsTestType;

  static Class intersectionTestType;

  static Class paintType;

  static Class defaultStyleType;
}
