/*
 * Each collect call makes a new LocationHistoryTimezoneOffsetCollector that wraps the caller's
 * collector and subscribes it to the single stored upstream. No other state is kept between
 * collections.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that hands the collected values to a {@link LocationHistoryTimezoneOffsetCollector}.
 */
public final class ErrorEvent implements Flow {
    final Flow $this_unsafeTransform$inlined;

    public ErrorEvent(Flow flow) {
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = $this_unsafeTransform$inlined.collect(new LocationHistoryTimezoneOffsetCollector(collector), continuation);
        // The upstream's COROUTINE_SUSPENDED marker is returned as is so the caller suspends;
        // otherwise collection is done and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
