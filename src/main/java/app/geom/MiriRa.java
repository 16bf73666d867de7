/*
 * Reports pairs of overlapping items by comparing every pair of bounding rectangles, each computed
 * once beforehand.
 */
package app.geom;

import app.graph.EdgeChain;
import java.util.ArrayList;
import java.util.List;

/** Finds the items of a list whose bounds overlap. */
public final class MiriRa {
  private MiriRa() {
  }

  /** Reports each unordered pair of items whose bounds intersect, borders included, in list order. */
  public static void detectOverlaps(EdgeChain items, EdgeVisitor visitor) {
    List<Edge> list = new ArrayList<>();
    List<Port> bounds = new ArrayList<>();
    // Every item must implement Edge, or the cast throws.
    for (Object item : items) {
      list.add((Edge) item);
      bounds.add(((Edge) item).getBounds());
    }
    for (int i = 0; i < list.size(); i++) {
      // j starts after i, so each pair is reported once, in list order; the work grows with the
      // square of the item count.
      for (int j = i + 1; j < list.size(); j++) {
        if (bounds.get(i).intersects(bounds.get(j))) {
          visitor.visit(list.get(i), list.get(j));
        }
      }
    }
  }
}
