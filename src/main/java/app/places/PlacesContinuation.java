/*
 * Holds the resume state for SpcNetworkDataSource.searchPlaces. On resume it re-enters that method
 * with itself and null or zero arguments.
 */
package app.places;

public final class PlacesContinuation extends lc.c_2 {
    public final SpcNetworkDataSource owner;
    public Object result;
    public int label;

    public PlacesContinuation(SpcNetworkDataSource spcNetworkDataSource, lc.c_2 continuation) {
        super(continuation);
        this.owner = spcNetworkDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only a non-suspended return value is wrapped in a new fc.l_2; the marker passes through.
        Object obj2 = this.owner.searchPlaces(null, null, 0, this);
        return obj2 == kc.a.COROUTINE_SUSPENDED
                ? obj2
                : new fc.l_2<>(obj2);
    }
}
