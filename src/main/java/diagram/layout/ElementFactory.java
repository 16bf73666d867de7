/*
 * Creates vertices in a layer and edges standing in for an original edge; LayoutGraph implements
 * it.
 */
package diagram.layout;

interface ElementFactory {
    diagram.base.Vertex createNode(Layer layer, Object owner);

    diagram.base.Node createEdge(diagram.base.Vertex source, diagram.base.Vertex target, diagram.base.Node original, boolean holdsOrigSource, boolean holdsOrigTarget);
}
