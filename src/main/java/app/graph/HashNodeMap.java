/*
 * A HashMap that serves as both vertex and edge value map, storing boxed values under any key.
 */
package app.graph;

import java.util.HashMap;

/** A hash-backed value map; a missing key reads as null, false or zero. */
public class HashNodeMap extends HashMap<Object, Object> implements NodeMapping, NodeValues {
  public boolean getBool(Object key) {
    Object v = get(key);
    // A missing key reads as false; a stored value that is not a Boolean throws
    // ClassCastException.
    return v != null && (Boolean) v;
  }

  public int getInt(Object key) {
    Object v = get(key);
    // intValue truncates a stored non-integer number, so 2.7 reads as 2.
    return v == null ? 0 : ((Number) v).intValue();
  }

  public double getDouble(Object key) {
    Object v = get(key);
    return v == null ? 0.0 : ((Number) v).doubleValue();
  }

  public void set(Object key, Object value) {
    put(key, value);
  }

  public void setBool(Object key, boolean value) {
    put(key, value);
  }

  public void setInt(Object key, int value) {
    put(key, value);
  }

  public void setDouble(Object key, double value) {
    put(key, value);
  }
}
