package app.realizer;

/** The routes a scaling belongs to. */
class RouteTable {
}
