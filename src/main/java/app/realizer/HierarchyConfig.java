package app.realizer;

/** The hierarchy part of a realizer configuration. */
public interface HierarchyConfig {
}
