/*
 * Extends the read-only LayoutNode with setters for path, layer attributes and index, plus a path
 * lookup per edge.
 */
package diagram.layout;

/**
 * A layout node whose path, layer and index can be set.
 */
interface NodeView extends LayoutNode {
    diagram.base.EdgeCursor getPath(diagram.base.Node edge);

    void setPath(diagram.base.EdgeCursor path);

    void setAttributes(Layer layer);

    void setIndex(int index);
}
