package app.mirira;

import app.graph.Node;
import app.util.ProviderAdapter;

/**
 * A lookup that delegates to the given router.
 */
class RouterLookup extends ProviderAdapter
{
  /** The router to delegate to. */
  private final PolylineRouter router;

  RouterLookup( final PolylineRouter router ) {
    this.router = router;
  }

  /**
   * Delegates the lookup for the given node to the router.
   */
  public Object get( final Object key ) {
    // The key is cast to Node, so any other key type throws ClassCastException.
    return this.router.lookup( (Node) key );
  }
}
