/*
 * Wraps a flow so that each collection goes through a new ItemHistoryDaoHelper around the caller's
 * collector. collect passes COROUTINE_SUSPENDED back up when the upstream suspends, and returns
 * Unit when collection has finished.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapperOne implements Flow {
    final Flow originalFlow;

    public FlowWrapperOne(Flow flow) {
        originalFlow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = originalFlow.collect(new ItemHistoryDaoHelper(collector), continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
