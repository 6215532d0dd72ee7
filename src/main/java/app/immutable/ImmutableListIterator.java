/*
 * Read-only ListIterator over a BaseImmutableList, with one cursor that sits between elements,
 * from 0 to the size fixed at construction. next reads at the cursor and then advances; previous
 * steps back and then reads, so alternating the two returns the same element. add and set always
 * throw UnsupportedOperationException.
 */
package app.immutable;

import app.find.sharing.Fragments;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends BaseIterator implements ListIterator {
    public int index;
    public final BaseImmutableList list;
    public final int size;

    /**
     * The start index may equal size, which places the cursor after the last element; anything
     * outside [0, size] throws IndexOutOfBoundsException.
     */
    public ImmutableListIterator(BaseImmutableList list, int index) {
        super(0);
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Fragments.outOfBoundsMessage(index, size, "index"));
        }
        this.size = size;
        this.index = index;
        this.list = list;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        // Uses the size captured at construction, not the list's current size.
        if (this.index < this.size) {
            return true;
        }
        return false;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        if (this.index > 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Example: with size 3 and the cursor at 3, previous returns element 2 and leaves the
            // cursor at 2, so nextIndex is then 2 and previousIndex is 1.
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
