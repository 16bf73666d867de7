/*
 * Leaves get abstract so that every subclass must supply the computation for each key.
 */
package diagram.util;

/**
 * Base of node maps that compute each value from its key instead of storing it.
 */
public abstract class MapperAdapter extends diagram.base.NodeMap {
    public abstract Object get(Object key);
}
