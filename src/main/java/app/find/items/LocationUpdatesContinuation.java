/*
 * Holds the suspended state of ItemLocationStore.requestConnectedItemLocations. L$0 to L$4 hold a
 * callback, a list, a Location and an Iterator that the method stores between suspensions. Each
 * resume flags label's sign bit and re-enters with null arguments and itself as continuation.
 */
package app.find.items;

import android.location.Location;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LocationUpdatesContinuation extends ContinuationImpl {
    public Function1 L$0;
    public List L$1;
    public Object L$2;
    public Location L$3;
    public Iterator L$4;
    public Object result;
    public final ItemLocationStore owner;
    public int label;

    public LocationUpdatesContinuation(ItemLocationStore itemLocationStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemLocationStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.requestConnectedItemLocations(null, null, this);
    }
}
