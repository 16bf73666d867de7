/*
 * Looks up the port data of one edge.
 */
package diagram.layout;

interface EdgeInfoProvider {
    EdgeInfo getInfo(diagram.base.Node edge);
}
