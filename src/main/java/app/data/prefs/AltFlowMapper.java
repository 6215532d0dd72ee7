/*
 * Wraps one upstream Flow. Each collect call builds a new DeviceTypeMapper around the caller's
 * collector and collects the upstream into it.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class AltFlowMapper implements Flow {
    final Flow $this_unsafeTransform$inlined;

    public AltFlowMapper(Flow flow) {
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_unsafeTransform$inlined.collect(new DeviceTypeMapper(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends as well; any other result
        // means collection finished, and Unit is returned.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
