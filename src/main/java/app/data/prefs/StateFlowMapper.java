/*
 * Every collect call builds its own WeltaTroStateErrorMapCollector around the caller's collector,
 * so no wrapper is shared between collections. The only state kept is the constructor's upstream
 * Flow.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that feeds upstream values to a WeltaTroStateErrorMapCollector wrapping the downstream
 * collector.
 */
public final class StateFlowMapper implements Flow {
    final Flow $this_unsafeTransform$inlined;

    public StateFlowMapper(Flow flow) {
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_unsafeTransform$inlined.collect(new WeltaTroStateErrorMapCollector(flowCollector), continuation);
        // The suspension marker is handed back so the caller suspends as well; when the upstream
        // collect returns normally, the result is Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
