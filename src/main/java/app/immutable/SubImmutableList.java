/*
 * Window of length elements that starts at offset inside a base BaseImmutableList and shares the
 * base's backing array instead of copying it. Indices are checked against length and shifted by
 * offset before they reach the base.
 */
package app.immutable;

import app.find.sharing.Fragments;

public final class SubImmutableList extends BaseImmutableList {
    public final BaseImmutableList base;
    public final transient int offset;
    public final transient int length;

    public SubImmutableList(BaseImmutableList base, int offset, int length) {
        this.base = base;
        this.offset = offset;
        this.length = length;
    }

    @Override // app.immutable.BaseImmutableList
    public final Object[] backingArray() {
        return this.base.backingArray();
    }

    @Override // app.immutable.BaseImmutableList
    public final int arrayStart() {
        return this.base.arrayStart() + this.offset;
    }

    @Override // app.immutable.BaseImmutableList
    public final int arrayEnd() {
        // The end is the start plus length, both measured from the base's own array start.
        return this.base.arrayStart() + this.offset + this.length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        Fragments.checkIndex(i, this.length);
        return this.base.get(i + this.offset);
    }

    @Override // java.util.List
    public final BaseImmutableList subList(int fromIndex, int toIndex) {
        Fragments.checkFromToIndex(fromIndex, toIndex, this.length);
        int start = this.offset;
        // Builds on base directly, so nested sublists never stack. Example: with offset 2,
        // subList(1, 3) becomes base.subList(3, 5).
        return this.base.subList(fromIndex + start, toIndex + start);
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }
}
