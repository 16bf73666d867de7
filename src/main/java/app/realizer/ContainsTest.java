package app.realizer;

/** Tells whether a point lies inside a configured realizer. */
public interface ContainsTest {
  /** Port is the port the realizer draws, or null. */
  boolean contains(NodeRealizer realizer, NodePort port, double x, double y);
}
