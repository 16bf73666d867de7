/*
 * Reports true for every key absent from the stored set, so only keys held in that set are
 * filtered out.
 */
package app.mirira;

import app.util.ProviderAdapter;

import java.util.HashSet;

class FixedEdgeFilter extends ProviderAdapter
{
  private final HashSet fixedEdges;

  FixedEdgeFilter(final HashSet fixedEdges) {
    this.fixedEdges = fixedEdges;
  }

  public boolean getBool(Object key) {
    return !this.fixedEdges.contains(key);
  }
}
