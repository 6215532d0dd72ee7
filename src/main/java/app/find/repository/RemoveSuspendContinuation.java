/*
 * Keeps only the label and result for a paused GeofencingRepositoryImpl.blockNotification. A
 * resume records the incoming result, sets the sign bit of label so the call continues instead of
 * restarting, and re-enters blockNotification with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveSuspendContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ GeofencingRepositoryImpl this$0;

    public RemoveSuspendContinuation(GeofencingRepositoryImpl geofencingRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = geofencingRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.blockNotification(null, this);
    }
}
