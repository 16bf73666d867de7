package app.realizer;

/** Decorates a port. */
public interface PortDecorator {
}
