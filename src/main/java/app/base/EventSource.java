package app.base;

/** Something that sends events. */
public interface EventSource {
}
