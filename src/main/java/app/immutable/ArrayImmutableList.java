/*
 * Immutable list over the first length slots of an array that is held without copying; EMPTY is a
 * shared zero-length instance. It reports that array and the range [0, length) to
 * BaseImmutableList, so the array must not change after construction.
 */
package app.immutable;

import app.find.sharing.Fragments;

import java.util.Objects;

public final class ArrayImmutableList extends BaseImmutableList {
    public final transient Object[] array;
    public final transient int length;
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);

    public ArrayImmutableList(int length, Object[] array) {
        this.array = array;
        this.length = length;
    }

    @Override // app.immutable.BaseImmutableList
    public final Object[] backingArray() {
        return this.array;
    }

    @Override // app.immutable.BaseImmutableList
    public final int arrayStart() {
        return 0;
    }

    @Override // app.immutable.BaseImmutableList
    public final int arrayEnd() {
        return this.length;
    }

    @Override // app.immutable.BaseImmutableList
    public final int copyInto(Object[] target) {
        int count = this.length;
        System.arraycopy(this.array, 0, target, 0, count);
        return this.length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // Bounds come from length, not the array's size; a null slot throws NullPointerException.
        Fragments.checkIndex(i, this.length);
        Object obj = this.array[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }
}
