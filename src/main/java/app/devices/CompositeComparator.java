/*
 * Adapts two kinds of ordering logic to java.util.Comparator, chosen by type. Variant 0 delegates
 * to a ManageDeviceComparator and unboxes its Number result. Any other variant compares by an
 * array of key selectors in order, and the first non-zero comparison decides.
 */
package app.devices;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CompositeComparator implements Comparator {

    public final int type;

    public final Object target;

    public CompositeComparator(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final int compare(Object first, Object second) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return ((Number) ((ManageDeviceComparator) target).invoke(first, second)).intValue();
            default: {
                // compareValues treats null as lower than any value. An empty selector array makes
                // every pair compare equal (0).
                kotlin.jvm.functions.Function1[] selectors = (kotlin.jvm.functions.Function1[]) target;
                int result = 0;
                for (kotlin.jvm.functions.Function1 selector : selectors) {
                    int compared = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (compared != 0) {
                        result = compared;
                        break;
                    }
                }
                return result;
            }
        }
    }
}
