package app.realizer;

/** Feeds work to an EdgeRouter one step at a time. */
interface Advancer {
  /** Steps until the router has queued work; true once nothing is left. */
  boolean advance();
}
