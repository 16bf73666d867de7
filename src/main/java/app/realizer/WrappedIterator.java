/*
 * Walks an ElementGroup's elements by delegating to the iterator of its element collection, taken
 * once at construction; remove always throws UnsupportedOperationException.
 */
package app.realizer;

import java.util.Iterator;

class WrappedIterator implements Iterator {

    private final Iterator delegate;
    private final ElementGroup owner;

    WrappedIterator(ElementGroup owner) {
        this.owner = owner;
        this.delegate = ElementGroup.getElements(owner).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
