/*
 * Every instance draws its parts from one static configuration registry. A new realizer starts
 * from the registry's default configuration, while the copy constructor shares the configuration
 * object of a configured source. applyConfiguration caches the painter and both tests in fields,
 * and paint, contains and findIntersection use those fields, falling back to the superclass when
 * one is null. The port handed to each part is the NodePort stored in the properties under
 * PortConfigurationAdapter.PORT_KEY.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node realizer that paints, hit-tests and intersects through the painter, contains test and
 * intersection test of its configuration, taken from the one RealizerConfigRegistry this class
 * holds. A part the configuration leaves unbound is done as by a plain realizer.
 */
public class RealizerRegistry extends NodeRealizer {
  /**
   * One instance for the whole class, handed out by getConfigRegistry.
   */
  private static final RealizerConfigRegistry registry = new RealizerConfigRegistry(null);

  /**
   * Package-visible; after assigning it, applyConfiguration must run, or the cached painter and
   * tests keep serving the old configuration.
   */
  RealizerConfig configuration;
  private final Map properties = new HashMap();
  private final List labels = new ArrayList();
  private Object owner;
  private Painter painter;
  private ContainsTest containsTest;
  private IntersectionTest intersectionTest;

  public RealizerRegistry() {
    configuration = registry.getDefaultConfiguration();
    applyConfiguration();
  }

  /** Copies the values of r and, if r is configured, its configuration, properties and labels. */
  public RealizerRegistry(NodeRealizer r) {
    super(r);
    if (r instanceof RealizerRegistry) {
      RealizerRegistry other = (RealizerRegistry) r;
      configuration = other.configuration;
      // Entries are copied into this realizer's own map and list, so later setProperty or
      // removeLabel calls on either realizer leave the other alone; the values themselves are
      // shared.
      properties.putAll(other.properties);
      labels.addAll(other.labels);
      owner = other.owner;
    } else {
      configuration = registry.getDefaultConfiguration();
    }
    // Needed in both branches, because the cached fields stay null until this runs.
    applyConfiguration();
  }

  public static RealizerConfigRegistry getConfigRegistry() {
    return registry;
  }

  /**
   * When PasteController copies a realizer of this class, the copy keeps its configuration,
   * properties, labels and owner.
   */
  public NodeRealizer copy() {
    return new RealizerRegistry(this);
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  public void setOwner(Object owner) {
    this.owner = owner;
  }

  public int labelCount() {
    return labels.size();
  }

  public Object getLabel(int index) {
    return labels.get(index);
  }

  public void removeLabel(Object label) {
    labels.remove(label);
  }

  /** Takes the painter, contains test and intersection test from the configuration. */
  public void applyConfiguration() {
    painter = configuration.painter;
    containsTest = configuration.containsTest;
    intersectionTest = configuration.intersectionTest;
  }

  /** Marks the realizer for repainting. */
  public void refresh() {
    setDirty(true);
  }

  public void paint(Graphics2D gfx) {
    if (painter == null) {
      super.paint(gfx);
    } else {
      // port() is null when no port was stored, and the painter receives it as is.
      painter.paint(this, port(), gfx);
    }
  }

  public boolean contains(double x, double y) {
    return containsTest == null ? super.contains(x, y) : containsTest.contains(this, port(), x, y);
  }

  public boolean findIntersection(double px, double py, double vx, double vy, Point2D result) {
    if (intersectionTest == null) {
      return super.findIntersection(px, py, vx, vy, result);
    }
    return intersectionTest.findIntersection(this, port(), px, py, vx, vy, result);
  }

  private NodePort port() {
    // A value of another type under this key makes the cast throw ClassCastException.
    return (NodePort) properties.get(PortConfigurationAdapter.PORT_KEY);
  }
}
