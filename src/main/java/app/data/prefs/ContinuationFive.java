/*
 * Keeps the suspended state of a LocationAllowMapper.emit call. When resumed it stores the result,
 * sets label's sign bit as a resume mark and re-enters emit with a null value and itself.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationFive extends ContinuationImpl {
    int label;
    Object result;
    final LocationAllowMapper outer;

    public ContinuationFive(LocationAllowMapper locationAllowMapper, Continuation continuation) {
        super(continuation);
        outer = locationAllowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
