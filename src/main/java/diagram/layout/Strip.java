/*
 * Sorts a strip's items into three EdgeChains: the items on the axis and the two side lists. Each
 * chain is created empty and is changed directly through the reference its getter returns.
 */
package diagram.layout;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The items of a strip: those on its axis and those on either side of it.
 */
class Strip {
    private final diagram.base.EdgeChain middle = new diagram.base.EdgeChain();
    private final diagram.base.EdgeChain first = new diagram.base.EdgeChain();
    private final diagram.base.EdgeChain second = new diagram.base.EdgeChain();

    diagram.base.EdgeChain middleItems() {
        return middle;
    }

    diagram.base.EdgeChain firstItems() {
        return first;
    }

    diagram.base.EdgeChain secondItems() {
        return second;
    }

    /**
     * Copies the items into a fresh list in the order middle, first, second, so later changes to
     * the chains do not affect the returned iterator.
     */
    Iterator allItems() {
        ArrayList all = new ArrayList();
        for (diagram.base.EdgeChain chain : new diagram.base.EdgeChain[] {middle, first, second}) {
            for (Object item : chain) {
                all.add(item);
            }
        }
        return all.iterator();
    }
}
