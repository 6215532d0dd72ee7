/*
 * Keeps only the label and result for a paused WeltaTroRepositoryImpl.requestDeviceConsent. A
 * resume stores the result, flags label with its sign bit, and re-enters requestDeviceConsent with
 * this object. A value returned without a further pause is boxed in a kotlin Result.
 */
package app.find.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSuspendContinuation2 extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public SaveSuspendContinuation2(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestDeviceConsent = this.this$0.requestDeviceConsent(null, null, null, null, this);
        // The pause marker goes up unboxed so the caller still sees the pause.
        if (requestDeviceConsent == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestDeviceConsent;
        }
        return new Result<>(requestDeviceConsent);
    }
}
