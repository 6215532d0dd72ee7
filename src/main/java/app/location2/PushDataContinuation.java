/*
 * Keeps the state of RequestLocationUseCase.updatePresence across a suspension: the
 * OperationPushData being handled and a list of operations. On resume the value goes into result,
 * and the method is called again with this object and a flagged label.
 */
package app.location2;

import com.samsung.android.app.find.core.model.push.OperationPushData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class PushDataContinuation extends ContinuationImpl {
    public List operations;
    public Object result;
    public OperationPushData pushData;
    public int label;
    public final RequestLocationUseCase this$0;

    public PushDataContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updatePresence((OperationPushData) null, (List) null, this);
    }
}
