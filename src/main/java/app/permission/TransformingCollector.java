/*
 * Collecting this flow collects upstream through a MappedCollector that wraps the downstream
 * collector together with owner. Each upstream value therefore passes through the chosen mapping
 * before reaching the collector.
 */
package app.permission;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * One Flow whose collect wraps the collector in a MappedCollector, with caseIndex choosing the
 * mapping: 0 picks mapping 0, and any other value picks mapping 1.
 */
public final class TransformingCollector implements Flow {

    public final int caseIndex;
    public final Flow upstream;
    public final PermissionController owner;

    public TransformingCollector(Flow upstream, PermissionController owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                Object result = this.upstream.collect(new MappedCollector(collector, this.owner, 0), continuation);
                // The suspension marker is passed back unchanged so the caller suspends as well;
                // any other result means upstream finished, and Unit is returned.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = this.upstream.collect(new MappedCollector(collector, this.owner, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
