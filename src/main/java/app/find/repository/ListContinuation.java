/*
 * Keeps the paused state of ShareRepositoryImpl.refreshUserOrder, which is a single list. Each
 * resume records the incoming result, sets the sign bit of label to flag a continuation, and
 * re-enters refreshUserOrder with this object.
 */
package app.find.repository;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public List L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ ShareRepositoryImpl this$0;

    public ListContinuation(ShareRepositoryImpl shareRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = shareRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshUserOrder(this);
    }
}
