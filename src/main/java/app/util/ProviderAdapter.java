/*
 * Base for read-only NodeMap views: each read throws UnsupportedOperationException until a
 * subclass overrides it, so a read the subclass left alone fails at once.
 */
package app.util;

import app.graph.NodeMap;

/** A NodeMap whose subclasses override only the reads they answer; the others are unsupported. */
public abstract class ProviderAdapter implements NodeMap {
  public Object get(Object key) {
    throw new UnsupportedOperationException();
  }

  public boolean getBool(Object key) {
    throw new UnsupportedOperationException();
  }

  public int getInt(Object key) {
    throw new UnsupportedOperationException();
  }

  public double getDouble(Object key) {
    throw new UnsupportedOperationException();
  }
}
