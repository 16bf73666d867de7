/*
 * Keeps LayoutBase's prepare and restore steps unchanged, adding no layout behaviour of its own.
 */
package app.label.place;

import app.label.LayoutBase;
import app.label.LayoutGraph;

class PassThroughLayout extends LayoutBase {
   protected void prepare(LayoutGraph graph) {
      super.prepare(graph);
   }

   protected void restore(LayoutGraph graph) {
      super.restore(graph);
   }
}
