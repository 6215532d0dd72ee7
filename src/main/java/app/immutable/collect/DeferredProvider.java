/*
 * Immutable collection of exactly one element. Its size is 1, iteration yields that element
 * through a SingleElementIterator, and contains, hashCode and toString defer to the element's own
 * methods.
 */
package app.immutable.collect;

import app.error.ErrorCodeHelpers;

import java.util.Iterator;

public final class DeferredProvider extends McfMessagingClient {
    public final transient Object element;

    public DeferredProvider(Object element2) {
        this.element = element2;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        // dst must have room for at least one slot; the return value is the count written.
        dst[0] = this.element;
        return 1;
    }

    @Override
    public boolean contains(Object object) {
        return this.element.equals(object);
    }

    @Override
    public int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public Iterator iterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public String toString() {
        // For example, an element that prints as "x" gives "[x]".
        return ErrorCodeHelpers.concatThree("[", this.element.toString(), "]");
    }
}
