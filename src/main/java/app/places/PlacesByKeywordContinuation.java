/*
 * Holds the resume state for SpcNetworkDataSource.searchPlacesWithKeyword. On resume it re-enters
 * that method with itself and null or zero arguments.
 */
package app.places;

public final class PlacesByKeywordContinuation extends lc.c_2 {
    public final SpcNetworkDataSource owner;
    public Object result;
    public int label;

    public PlacesByKeywordContinuation(SpcNetworkDataSource spcNetworkDataSource, lc.c_2 continuation) {
        super(continuation);
        this.owner = spcNetworkDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.searchPlacesWithKeyword(null, null, null, 0, this);
        // A suspension marker is returned as is, and any other value is wrapped in a new fc.l_2.
        return obj2 == kc.a.COROUTINE_SUSPENDED ? obj2 : new fc.l_2<>(obj2);
    }
}
