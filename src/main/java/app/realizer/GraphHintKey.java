/*
 * Rendering-hint key whose accepted values are GraphHintValue objects pairing a graph with a
 * viewport, or null.
 */
package app.realizer;

import java.awt.RenderingHints;

final class GraphHintKey extends RenderingHints.Key {
    public static final RenderingHints.Key INSTANCE = new GraphHintKey();

    protected GraphHintKey() {
        super(1764);
    }

    public boolean isCompatibleValue(Object value) {
        return value instanceof GraphHintValue || value == null;
    }

    public static Object create(Graph2D graph, Viewport viewport) {
        return new GraphHintValue(graph, viewport);
    }
}
