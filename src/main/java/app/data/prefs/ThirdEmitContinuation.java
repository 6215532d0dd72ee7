/*
 * Suspension state for MinRadiusNotifyCheckedCollector.emit. It keeps label and result while
 * suspended, and invokeSuspend re-enters that collector's emit.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdEmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final MinRadiusNotifyCheckedCollector this$0;

    public ThirdEmitContinuation(MinRadiusNotifyCheckedCollector minRadius_notifyCheckedCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = minRadius_notifyCheckedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets emit tell this resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
