/*
 * The outer collector is fixed at construction. Each resume stores the incoming result, sets the
 * sign bit of label and calls emit again. The value argument it passes is null.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for a suspended WeltaTroPendingDataMapCollector.emit call; label and
 * result carry progress between resumes.
 */
public final class ContinuationEight extends ContinuationImpl {
    int label;
    Object result;
    final WeltaTroPendingDataMapCollector outer;

    public ContinuationEight(WeltaTroPendingDataMapCollector weltaTroPendingDataMapCollector, Continuation continuation) {
        super(continuation);
        outer = weltaTroPendingDataMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
