/*
 * Immutable hash set that holds its members twice: elements keeps them in order for copying and
 * iteration, and table is an open-addressed array that contains probes, with mask selecting the
 * slot. Size and hash code are fixed at construction. Iteration wraps elements in a list that is
 * built on first use and kept in cachedList.
 */
package app.immutable.collect;

import java.util.Iterator;

public final class HashedImmutableSet extends McfMessagingClient {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final HashedImmutableSet EMPTY_SET = new HashedImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    public HashedImmutableSet(int hashCode2, int mask2, int size2, Object[] elements2, Object[] table2) {
        this.elements = elements2;
        this.hashCode = hashCode2;
        this.table = table2;
        this.mask = mask2;
        this.size = size2;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        System.arraycopy(this.elements, 0, dst, 0, this.size);
        return this.size;
    }

    @Override
    public boolean contains(Object target) {
        // With an empty table, as in EMPTY_SET, any masked index would be out of bounds, so the
        // length check has to come first.
        if (target == null || this.table.length == 0) {
            return false;
        }
        // smear the hash code before probing the open-addressed table
        int i = (int) (Integer.rotateLeft((int) (target.hashCode() * -862048943L), 15) * 461845907L);
        while (true) {
            int index = this.mask & i;
            Object candidate = this.table[index];
            // Probing stops at the first null slot, so the table needs at least one free slot for
            // a search for a missing target to end.
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
            // Linear probing: the next index is masked again, so with mask 7 a probe after slot 7
            // wraps to slot 0.
            i = index + 1;
        }
    }

    @Override
    public Iterator iterator() {
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            // reading the static field ensures the list class is initialized
            ImmutableListIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
            // An empty set shares ArrayImmutableList.EMPTY instead of wrapping its array.
            if (this.size == 0) {
                list = ArrayImmutableList.EMPTY;
            } else {
                list = new ArrayImmutableList(this.size, this.elements);
            }
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return this.size;
    }

    /**
     * The valid range is 0 inclusive to size exclusive, as internalArrayStart and internalArrayEnd
     * report.
     */
    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public int hashCode() {
        return this.hashCode;
    }
}
