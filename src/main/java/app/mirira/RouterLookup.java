package app.mirira;

import app.graph.Node;
import app.util.ProviderAdapter;

/**
 * A lookup that delegates to the given router.
 */
class RouterLookup extends ProviderAdapter
{
  /** The router to delegate to. */
  private final PolylineRouter cm;

  RouterLookup( final PolylineRouter router ) {
    this.cm = router;
  }

  /**
   * Delegates the lookup for the given node to the router.
   */
  public Object get( final Object n ) {
    // The key is cast to Node, so any other key type throws ClassCastException.
    return this.cm.lookup( (Node) n );
  }
}
