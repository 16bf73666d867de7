/*
 * Adds generic and typed setters to NodeMap's read access.
 */
package app.graph;

/** A NodeMap that can also be written. */
public interface NodeValueSource extends NodeMap {
  void set(Object key, Object value);

  void setBool(Object key, boolean value);

  void setInt(Object key, int value);

  void setDouble(Object key, double value);
}
