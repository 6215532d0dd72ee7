/*
 * Keeps the suspended state of a FlowCollectorWrapper.emit call. On resume it saves the result,
 * sets label's sign bit as the resume flag and re-enters emit with null and itself.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationTwo extends ContinuationImpl {
    int label;
    Object result;
    final FlowCollectorWrapper outer;

    public ContinuationTwo(FlowCollectorWrapper flowCollectorWrapper, Continuation continuation) {
        super(continuation);
        outer = flowCollectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
