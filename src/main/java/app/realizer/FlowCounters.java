package app.realizer;

/** The flow counters of a routing context. */
public interface FlowCounters {
}
