package app.realizer;

/** Work on a view, run later on the event thread. */
abstract class ViewTask implements Runnable {
}
