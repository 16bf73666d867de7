package app.realizer;

/** Schedules the routing of a routing context. */
public interface Scheduler {
}
