/*
 * A Flow that wraps a source flow. On collect, it routes each emission through a
 * MappedListCollector bound to the downstream collector and the LocationRepository, and index
 * selects which mapper mode is used.
 */
package app.find.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    public final LocationRepository parent;
    public final Flow source;
    public final int index;

    public FlowMapper(Flow source, LocationRepository repository, int index) {
        this.index = index;
        this.source = source;
        this.parent = repository;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Only 0 is special-cased, so index values of 1, 2 or -1 all produce the same mode-1
        // mapper.
        switch (index) {
            case 0:
                MappedListCollector mapper = new MappedListCollector(collector, parent, 0);
                Object obj = source.collect(mapper, continuation);
                // The suspended marker is returned as is so the caller suspends. Otherwise
                // collection has finished and Unit is returned.
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;

            default:
                MappedListCollector mapper1 = new MappedListCollector(collector, parent, 1);
                Object obj1 = source.collect(mapper1, continuation);
                if (obj1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj1;
                }
                return Unit.INSTANCE;
        }
    }
}
