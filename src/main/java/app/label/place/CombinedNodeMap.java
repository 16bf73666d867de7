/*
 * Overlays two maps: a non-null value in the first wins, otherwise the second is asked, so a null
 * stored in the first also falls through.
 */
package app.label.place;

import app.graph.NodeMap;
import app.util.ProviderAdapter;

/** Reads the first map, and the second where the first holds nothing. */
class CombinedNodeMap extends ProviderAdapter {
	private final NodeMap first;
	private final NodeMap second;

	CombinedNodeMap(NodeMap first, NodeMap second) {
		this.first = first;
		this.second = second;
	}

	public Object get(Object key) {
		Object value = first.get(key);
		return value != null? value: second.get(key);
	}
}
