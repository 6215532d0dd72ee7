/*
 * Holds an upstream Flow. Every collect call wraps the given collector in a new
 * MinRadiusNotifyCheckedCollector and collects the upstream through it.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SessionFlowMapper implements Flow {
    final Flow $this_unsafeTransform$inlined;

    public SessionFlowMapper(Flow flow) {
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_unsafeTransform$inlined.collect(new MinRadiusNotifyCheckedCollector(flowCollector), continuation);
        // The suspension marker is returned unchanged so the caller suspends; a finished upstream
        // collect yields Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
