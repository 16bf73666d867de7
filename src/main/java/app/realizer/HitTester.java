/*
 * Tests whether a point lies within a node port.
 */
package app.realizer;

public interface HitTester {
    boolean contains(NodePort owner, double x, double y);
}
