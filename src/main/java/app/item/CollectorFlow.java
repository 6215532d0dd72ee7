/*
 * Wraps an upstream Flow so each element passes through an ItemListMapper bound to the share
 * repository before it reaches the caller's collector; variant only picks the mapper's mode.
 */
package app.item;

import coroutines.Continuation;
import flow.Flow;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import stdlib.Unit;

public final class CollectorFlow implements Flow {
    public final int variant;
    public final Flow upstream;
    public final ItemShareRepositoryImpl repository;

    public CollectorFlow(Flow flow, ItemShareRepositoryImpl itemShareRepositoryImpl, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Variant 0 gives mapper mode 0. Every other value, for example 1 or 7, takes the default
        // branch and gives mode 1.
        switch (this.variant) {
            case 0:
                Object collected = this.upstream.collect(new ItemListMapper(flowCollector, this.repository, 0), continuation);
                // COROUTINE_SUSPENDED must be returned as is so the caller suspends too; any
                // finished collection is reported as Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            default:
                Object defaultCollected = this.upstream.collect(new ItemListMapper(flowCollector, this.repository, 1), continuation);
                return defaultCollected == CoroutineSingletons.COROUTINE_SUSPENDED ? defaultCollected : Unit.INSTANCE;
        }
    }
}
