/*
 * Keeps the suspended state of a SaUserIdMapper.emit call. Each resume stores the result, flags
 * label's sign bit and calls emit again with a null value and this continuation.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationOne extends ContinuationImpl {
    int label;
    Object result;
    final SaUserIdMapper outer;

    public ContinuationOne(SaUserIdMapper saUserIdMapper, Continuation continuation) {
        super(continuation);
        outer = saUserIdMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
