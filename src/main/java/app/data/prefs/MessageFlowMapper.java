/*
 * Wraps one upstream Flow. Each collect call builds a MessageFlowCollector around the caller's
 * collector and collects the upstream into it.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MessageFlowMapper implements Flow {
    final Flow $this_unsafeTransform$inlined;

    public MessageFlowMapper(Flow flow) {
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_unsafeTransform$inlined.collect(new MessageFlowCollector(flowCollector), continuation);
        // COROUTINE_SUSPENDED goes back to the caller so it suspends too; any other outcome
        // returns Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
