package app.realizer;

/** The costs of a routing context. */
public interface CostModel {
}
