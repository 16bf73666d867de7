/*
 * Pairs a route point with its edge. keyOf exposes that edge statically so it can serve as a
 * lookup key.
 */
package diagram.layout;

/**
 * An edge's route point.
 */
class RouteItem {
    private final diagram.geom.Point location;
    private final diagram.base.Node edge;

    RouteItem(diagram.geom.Point location, diagram.base.Node edge) {
        this.location = location;
        this.edge = edge;
    }

    diagram.geom.Point getLocation() {
        return location;
    }

    static diagram.base.Node keyOf(RouteItem item) {
        return item.edge;
    }
}
