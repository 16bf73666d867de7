/*
 * Wraps a collection. elements returns a WrappedIterator built on this group, and getElements
 * gives classes of this package the collection itself.
 */
package app.realizer;

import java.util.Collection;
import java.util.Iterator;

/** A group of elements that hands them out read-only. */
class ElementGroup {
  private final Collection elements;

  ElementGroup(Collection elements) {
    this.elements = elements;
  }

  Iterator elements() {
    return new WrappedIterator(this);
  }

  static Collection getElements(ElementGroup group) {
    return group.elements;
  }
}
