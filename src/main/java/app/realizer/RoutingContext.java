/*
 * Mutable holder of routing components under a fixed name; each component starts null until
 * assigned, and nothing here checks them.
 */
package app.realizer;

/** A named set of routing components; a component the map did not bind is null. */
class RoutingContext {
  final String name;
  Selector selector;
  ObstacleSet obstacleSet;
  Grid grid;
  Layouter layouter;
  Renderer renderer;
  PathCalculator pathCalculator;
  Spacing spacing;
  Sizer sizer;
  Scheduler scheduler;
  CostModel costModel;
  BendHandler bendHandler;
  Rules rules;
  Notifier notifier;
  Tracer tracer;
  Constraint constraint;
  FlowCounters flowCounters;

  RoutingContext(String name) {
    this.name = name;
  }
}
