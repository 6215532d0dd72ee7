/*
 * Compares two Comparable values in natural or reversed order according to a mode number, with one
 * shared instance per mode; reversed() swaps between the two shared instances.
 */
package app.util.comparison;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder naturalOrder = new ComparableOrder(0);
    public static final ComparableOrder reverseOrder = new ComparableOrder(1);
    public final int order;

    public ComparableOrder(int orderType) {
        this.order = orderType;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Mode 0 is natural order; any other mode swaps the arguments, so compare(1, 2) is
        // negative in natural order and positive otherwise.
        switch (this.order) {
            case 0: {
                Comparable ca = (Comparable)a;
                Comparable cb = (Comparable)b;
                // A null argument passes the cast but is rejected here before compareTo runs.
                Intrinsics.checkNotNullParameter(ca, "a");
                Intrinsics.checkNotNullParameter(cb, "b");
                return ca.compareTo(cb);
            }
            default: {
                Comparable ca = (Comparable)a;
                Comparable cb = (Comparable)b;
                Intrinsics.checkNotNullParameter(ca, "a");
                Intrinsics.checkNotNullParameter(cb, "b");
                return cb.compareTo(ca);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        // naturalOrder.reversed() returns reverseOrder and the reverse, with no new object; any
        // mode other than 0 maps to naturalOrder.
        switch (this.order) {
            case 0: {
                Object result = reverseOrder;
                return (ComparableOrder)result;
            }
            default: {
                Object result = naturalOrder;
                return (ComparableOrder)result;
            }
        }
    }
}
