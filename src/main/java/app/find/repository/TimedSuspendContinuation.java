/*
 * Keeps the paused state of ShareRepositoryImpl.refreshDeviceShares: a long, a string and a
 * UserOrder. A resume records the result, sets the sign bit of label so the call continues rather
 * than restarts, and re-enters refreshDeviceShares with this object.
 */
package app.find.repository;

import app.entity.UserOrder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedSuspendContinuation extends ContinuationImpl {
    public long J$0;
    public String L$0;
    public UserOrder L$1;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ ShareRepositoryImpl this$0;

    public TimedSuspendContinuation(ShareRepositoryImpl shareRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = shareRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshDeviceShares(null, this);
    }
}
