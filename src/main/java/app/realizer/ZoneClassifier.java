package app.realizer;

/**
 * Classifies points relative to a realizer.
 */
public interface ZoneClassifier {

  /**
   * Returns a classification code for the given point relative to the given realizer.
   */
   byte classifyPoint(NodeRealizer realizer, double x, double y);
}
