/*
 * Suspension state for LocationHistoryTimezoneOffsetCollector.emit. It keeps label and result
 * while suspended, and invokeSuspend re-enters that collector's emit to continue.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstEmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final LocationHistoryTimezoneOffsetCollector this$0;

    public FirstEmitContinuation(LocationHistoryTimezoneOffsetCollector locationHistory_timezoneOffsetCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = locationHistory_timezoneOffsetCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
