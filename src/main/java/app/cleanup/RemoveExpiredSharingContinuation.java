package app.cleanup;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ContinuationImpl state of DeleteAllDataUseCase.deleteAll. */
public final class RemoveExpiredSharingContinuation extends ContinuationImpl {
    public Function0 collector;
    public Object result;
    public int label;
    public final DeleteAllDataUseCase outer;

    public RemoveExpiredSharingContinuation(DeleteAllDataUseCase hostRemoteDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.outer = hostRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so deleteAll reuses this continuation instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because state comes from this continuation.
        return this.outer.deleteAll(null, this);
    }
}
