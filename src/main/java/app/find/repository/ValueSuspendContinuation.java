/*
 * Keeps only the label and result for a paused WeltaTroRepositoryImpl.queryRemoteConsents. A
 * resume saves the incoming result, ORs the sign bit into label to mark a continuation, and
 * re-enters queryRemoteConsents with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueSuspendContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public ValueSuspendContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryRemoteConsents(null, this);
    }
}
