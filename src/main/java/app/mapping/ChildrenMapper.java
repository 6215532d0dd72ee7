/*
 * Maps a node to an iterable, and mode chooses how. Mode 0 takes an S_2's n() collection and maps
 * each element through a(). Any other mode returns a Kc.c_2's n() collection, or a fallback.
 */
package app.mapping;

import Nc.S_2;

import app.common.util.n_2;
import app.common.util.r_2;

import java.util.ArrayList;
import java.util.Collection;

public final class ChildrenMapper implements Jd.a {
    /**
     * Shared instance that uses mode 0.
     */
    public static final ChildrenMapper CHILDREN = new ChildrenMapper(0);
    public final int mode;

    public ChildrenMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Iterable a(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    S_2 descriptor = (S_2) obj;
                    // static field read; the value itself is not used
                    int ignored = qd.d_2.a_2;
                    Collection collection = descriptor.n();
                    // The list is presized with n_2.D0, given 10 as its second argument, and gets
                    // one entry for each collection element, in iteration order.
                    ArrayList list = new ArrayList<>(n_2.D0(collection, 10));
                    for (S_2 overridden : (ArrayList<S_2>) collection) {
                        list.add(overridden.a());
                    }
                    return list;
                }
            default:
                {
                    Kc.c_2 node = (Kc.c_2) obj;
                    Collection collection;
                    if (node != null) {
                        collection = node.n();
                    } else {
                        collection = null;
                    }
                    // A null node and a null n() both give r_2.a_2.
                    return collection == null ? r_2.a_2 : collection;
                }
        }
    }
}
