/*
 * Each resume stores the incoming value, sets the sign bit of label to flag a continuation, and
 * re-enters requestWeltaTro with this object. A value that comes back without a further pause is
 * boxed in a kotlin Result, which is the form this resume path hands upward.
 */
package app.find.repository;

import app.sharing2.AppComponents;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of requestWeltaTro; it keeps an AppComponents, a string and an
 * fc.j across suspensions.
 */
public final class FlowResultContinuation extends ContinuationImpl {
    public AppComponents L$0;
    public String L$1;
    public fc.j L$2;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public FlowResultContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestWeltaTro = this.this$0.requestWeltaTro(null, null, null, this);
        // The pause marker is returned unboxed, because wrapping it would make a pause look like a
        // finished value.
        if (requestWeltaTro == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestWeltaTro;
        }
        return new Result<>(requestWeltaTro);
    }
}
