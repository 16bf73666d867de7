package app.mirira;

import app.geom.Edge;
import app.geom.Port;
import app.graph.Vertex;
import app.layout.LayoutGraph;

/**
 * Chain element that holds a node, its bounds and a flag.
 */
class ChainedSegment implements Edge
{
  /** The bounds of the node. */
  private final Port bounds;

  /** Whether this element is fixed. */
  private final boolean fixed;

  /** The node associated with this element. */
  private final Vertex node;

  /** The next element in the chain. */
  private ChainedSegment next;

  /**
   * Creates a new segment.
   * @param layoutGraph provides the node bounds
   * @param node the node of this segment
   * @param fixed whether this segment is fixed
   */
  public ChainedSegment( final LayoutGraph layoutGraph, final Vertex node,
                         final boolean fixed ) {
    this.fixed = fixed;
    this.node = node;
    // The bounds are fetched once here. Later calls return this reference and do not ask the graph
    // again.
    this.bounds = layoutGraph.getBounds( node );
  }

  /**
   * Returns the bounds of the node.
   */
  public Port getBounds() {
    return this.bounds;
  }

  /**
   * Returns whether this segment is fixed.
   */
  public boolean isFixed() {
    return this.fixed;
  }

  /**
   * Returns the node associated with this segment.
   */
  public Vertex getNode() {
    return this.node;
  }

  /**
   * Returns the next element in the chain.
   * @return <code>null</code> if no next element has been set
   */
  public ChainedSegment getNext() {
    // The last element of a chain returns null.
    return this.next;
  }

  /**
   * Sets the next element in the chain.
   */
  public void setNext( final ChainedSegment next ) {
    // Replaces any earlier link. Passing null ends the chain at this element.
    this.next = next;
  }
}
