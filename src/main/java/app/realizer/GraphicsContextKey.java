/*
 * Rendering hint key whose only accepted values are GraphicsContext instances.
 */
package app.realizer;

import java.awt.RenderingHints;

class GraphicsContextKey extends RenderingHints.Key {

	GraphicsContextKey() {
		super(6002);
	}

	public boolean isCompatibleValue(Object val) {
		return val instanceof GraphicsContext;
	}

	public String toString() {
		return "Graphics context key";
	}
}
