/*
 * HashMap-backed store; get answers null both for an unset key and for a key set to null.
 */
package diagram.base;

import java.util.HashMap;

/**
 * Values kept per graph element and looked up by the element.
 */
public class NodeMap {
    private final HashMap values = new HashMap();

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
