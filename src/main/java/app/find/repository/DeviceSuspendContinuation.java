/*
 * Keeps the paused state of DetailRepositoryImpl.updateLostModeFeature, which is one string and
 * one boolean. A resume stores the result, flags label with its sign bit, and re-enters
 * updateLostModeFeature with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceSuspendContinuation extends ContinuationImpl {
    public boolean Z$0;
    public String L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ DetailRepositoryImpl this$0;

    public DeviceSuspendContinuation(DetailRepositoryImpl detailRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = detailRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLostModeFeature(null, this, false);
    }
}
