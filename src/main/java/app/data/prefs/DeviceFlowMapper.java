/*
 * Holds one upstream Flow. Each collect call subscribes a fresh NotifyTimeCheckCollector, which
 * wraps the caller's collector, to that upstream.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceFlowMapper implements Flow {
    final Flow $this_unsafeTransform$inlined;

    public DeviceFlowMapper(Flow flow) {
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_unsafeTransform$inlined.collect(new NotifyTimeCheckCollector(flowCollector), continuation);
        // A suspended upstream collect is reported as COROUTINE_SUSPENDED; a completed one is
        // reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
