/*
 * Wraps a flow so that each collection goes through a new FlowCollectorWrapper around the caller's
 * collector. collect passes COROUTINE_SUSPENDED back up when the upstream suspends, and returns
 * Unit when collection has finished.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapperFour implements Flow {
    final Flow originalFlow;

    public FlowWrapperFour(Flow flow) {
        originalFlow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = originalFlow.collect(new FlowCollectorWrapper(collector), continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
