/*
 * Keeps the paused state of ShareRepositoryImpl.handleShareOperation: an SmpShareOperationMessage
 * plus a list, an iterator and a second list, so a loop can continue at its current element. A
 * resume saves the result, sets the sign bit of label, and re-enters handleShareOperation with
 * this object.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.push.SmpMessage;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareMessageContinuation extends ContinuationImpl {
    public SmpMessage.SmpShareOperationMessage L$0;
    public List L$1;
    public Iterator L$2;
    public List L$3;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ ShareRepositoryImpl this$0;

    public ShareMessageContinuation(ShareRepositoryImpl shareRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = shareRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleShareOperation(null, this);
    }
}
