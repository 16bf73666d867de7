package app.mirira;

import app.layout.PortCandidate;

/** A class that is used to store a route and its data structure. **/
class RouteHolder
{
  private PortCandidate route;
  private PartitionCell data;

  /**
   * Pairs a route with its cell. Neither field changes after construction.
   */
  RouteHolder( final PortCandidate route, final PartitionCell data ) {
    this.route = route;
    this.data = data;
  }

  PortCandidate getRoute() {
    return this.route;
  }

  PartitionCell getData() {
    return this.data;
  }
}
