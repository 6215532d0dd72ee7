/*
 * Keeps the paused state of WeltaTroRepositoryImpl.findTargetId, which is an AppComponents and a
 * string. A resume records the result, sets the sign bit of label as the resume flag, and
 * re-enters findTargetId with this object.
 */
package app.find.repository;

import app.sharing2.AppComponents;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlSuspendContinuation extends ContinuationImpl {
    public AppComponents L$0;
    public String L$1;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public UrlSuspendContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findTargetId(null, this, null);
    }
}
