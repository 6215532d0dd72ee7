/*
 * View that presents another BaseImmutableList back to front without copying, with index i mapped
 * to size - 1 - i. Each query becomes a delegate call. reverse hands back the delegate itself, so
 * reversing twice adds no wrapper.
 */
package app.immutable;

import app.find.sharing.Fragments;

public final class ReverseImmutableList extends BaseImmutableList {
    public final transient BaseImmutableList delegate;

    public ReverseImmutableList(BaseImmutableList delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override // java.util.List
    public final Object get(int i) {
        BaseImmutableList list = this.delegate;
        Fragments.checkIndex(i, list.size());
        // Example: with size 5, get(0) reads delegate index 4.
        return list.get((list.size() - 1) - i);
    }

    @Override // app.immutable.BaseImmutableList
    public final BaseImmutableList reverse() {
        return this.delegate;
    }

    @Override // java.util.List
    public final BaseImmutableList subList(int fromIndex, int toIndex) {
        BaseImmutableList list = this.delegate;
        Fragments.checkFromToIndex(fromIndex, toIndex, list.size());
        // Example: with size 5, subList(1, 3) takes delegate subList(2, 4) and reverses it, giving
        // delegate elements 3 then 2.
        return list.subList(list.size() - toIndex, list.size() - fromIndex).reverse();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        BaseImmutableList list = this.delegate;
        // The first match from the back is the delegate's last match, so indexOf uses lastIndexOf,
        // and lastIndexOf below uses indexOf.
        int lastIndexOf = list.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (list.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        BaseImmutableList list = this.delegate;
        int indexOf = list.indexOf(obj);
        if (indexOf >= 0) {
            return (list.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override // java.util.List
    public final int size() {
        return this.delegate.size();
    }
}
