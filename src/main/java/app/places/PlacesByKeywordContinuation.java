package app.places;

public final class PlacesByKeywordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SpcNetworkDataSource owner;
    public Object result;
    public int label;

    public PlacesByKeywordContinuation(SpcNetworkDataSource spcNetworkDataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = spcNetworkDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.searchPlacesWithKeyword(null, null, null, 0, this);
        return obj2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new kotlin.Result<>(obj2);
    }
}
