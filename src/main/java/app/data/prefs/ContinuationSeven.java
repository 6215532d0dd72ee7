/*
 * Keeps the suspended state of a LocationHistoryIntroDisplayedCollector.emit call. On each resume
 * the incoming result is saved, label's sign bit is set to mark re-entry, and emit is called again
 * with null.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationSeven extends ContinuationImpl {
    int label;
    Object result;
    final LocationHistoryIntroDisplayedCollector outer;

    public ContinuationSeven(LocationHistoryIntroDisplayedCollector locationHistoryIntroDisplayedCollector, Continuation continuation) {
        super(continuation);
        outer = locationHistoryIntroDisplayedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
