package app.find.repository;

/**
 * Keeps the tag, key, value and result holder of fetchCatalog across suspensions.
 */
public final class FetchCatalogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final CatalogRepositoryImpl this$0;
    public Object tag;
    public String key;
    public kotlin.jvm.internal.Ref.ObjectRef holder;
    public Object value;

    public FetchCatalogContinuation(CatalogRepositoryImpl catalogRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = catalogRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchCatalog(null, null, this);
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged; only a finished
        // outcome is wrapped in kotlin.Result.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new kotlin.Result<>(outcome);
    }
}
