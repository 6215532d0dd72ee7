/*
 * Allocates a new array with one slot per flow each time it is invoked. Variant 2 allocates a List
 * array and every other variant an Object array.
 */
package app.devices;

import java.util.List;

public final class FlowArrayFactory implements kotlin.jvm.functions.Function0 {

    public final int type;

    public final kotlinx.coroutines.flow.Flow[] flows;

    public FlowArrayFactory(kotlinx.coroutines.flow.Flow[] arr, int i) {
        this.type = i;
        this.flows = arr;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // New arrays start filled with null, and an empty flows array yields a zero-length
                // array.
                return new Object[flows.length];
            }
            case 1: {
                return new Object[flows.length];
            }
            case 2: {
                return new List[flows.length];
            }
            case 3: {
                return new Object[flows.length];
            }
            case 4: {
                return new Object[flows.length];
            }
            case 5: {
                return new Object[flows.length];
            }
            default: {
                return new Object[flows.length];
            }
        }
    }
}
