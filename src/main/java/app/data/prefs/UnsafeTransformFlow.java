/*
 * Collects the wrapped upstream Flow by giving it an UnsafeTransformCollector built around the
 * downstream collector. The upstream therefore emits into that wrapper, not into the caller's
 * collector directly.
 */
package app.data.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnsafeTransformFlow implements Flow {
    final Flow upstream;

    public UnsafeTransformFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector upstreamCollector, Continuation continuation) {
        Object result = this.upstream.collect(new UnsafeTransformCollector(upstreamCollector), continuation);

        // If the upstream collect suspended, the COROUTINE_SUSPENDED marker goes back unchanged so
        // the caller suspends too. Any other result means collection finished, and Unit is
        // returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
