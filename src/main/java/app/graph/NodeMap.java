/*
 * The read side of a key-to-value map, with typed boolean, int and double getters.
 */
package app.graph;

/** Read access to values kept per graph element or other key. */
public interface NodeMap {
  Object get(Object key);

  boolean getBool(Object key);

  int getInt(Object key);

  double getDouble(Object key);
}
