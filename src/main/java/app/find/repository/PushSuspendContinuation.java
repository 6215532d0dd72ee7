/*
 * Keeps only the label and result for a paused GeofencingRepositoryImpl.getAllGeofences, and its
 * completion may be any Continuation. A resume saves the result, sets the sign bit of label and
 * re-enters getAllGeofences with this object.
 */
package app.find.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushSuspendContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ GeofencingRepositoryImpl this$0;

    public PushSuspendContinuation(GeofencingRepositoryImpl geofencingRepositoryImpl, Continuation completion) {
        super(completion);
        this.this$0 = geofencingRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllGeofences(this);
    }
}
