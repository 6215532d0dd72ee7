/*
 * Keeps the suspended state of a LmsStateMapper.emit call. Each resume stores the result, flags
 * label's sign bit and calls emit again with a null value and this continuation.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationFour extends ContinuationImpl {
    int label;
    Object result;
    final LmsStateMapper outer;

    public ContinuationFour(LmsStateMapper lmsStateMapper, Continuation continuation) {
        super(continuation);
        outer = lmsStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
