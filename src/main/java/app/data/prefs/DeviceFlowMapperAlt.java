/*
 * Adapts a stored upstream Flow. Every collect call gets its own CriticalUpdateCodeCollector
 * around the given collector, and the upstream is collected into it.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceFlowMapperAlt implements Flow {
    final Flow $this_unsafeTransform$inlined;

    public DeviceFlowMapperAlt(Flow flow) {
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_unsafeTransform$inlined.collect(new CriticalUpdateCodeCollector(flowCollector), continuation);
        // The suspension marker goes back unchanged so the caller suspends; when the upstream
        // collect returns normally the result is Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
