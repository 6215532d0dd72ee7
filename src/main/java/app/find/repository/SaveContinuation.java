/*
 * Keeps only the label and result for a paused ShareRepositoryImpl.syncSharing. A resume stores
 * the result, flags label with its sign bit, and re-enters syncSharing with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ ShareRepositoryImpl this$0;

    public SaveContinuation(ShareRepositoryImpl shareRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = shareRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncSharing(this);
    }
}
