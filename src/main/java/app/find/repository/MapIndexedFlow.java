/*
 * Wraps the caller's collector and the repository in a new MappingCollector on each collect call
 * and hands it to the upstream flow, with the collector's mode picked from index.
 */
package app.find.repository;

import app.feature.MappingCollector;

public final class MapIndexedFlow implements Rd.Flow {

    public final int index;
    public final Rd.Flow upstream;
    public final LeftBehindAlertRepositoryImpl transform;

    public MapIndexedFlow(Rd.Flow flow2, LeftBehindAlertRepositoryImpl transform, int index) {
        this.index = index;
        this.upstream = flow2;
        this.transform = transform;
    }

    @Override
    public final Object collect(Rd.FlowCollector flowCollector, jc.Continuation continuation) {
        // Index 0 selects mode 8; every other index, such as 1 or -3, selects mode 10.
        switch (this.index) {
            case 0: {
                MappingCollector mc0 = new MappingCollector(flowCollector, this.transform, 8);
                Object result = this.upstream.collect(mc0, continuation);
                // A COROUTINE_SUSPENDED marker is returned unchanged; any other result becomes
                // fc.Unit.INSTANCE.
                return result == kc.CoroutineSingletons.COROUTINE_SUSPENDED ? result : fc.Unit.INSTANCE;
            }
            default: {
                MappingCollector mc = new MappingCollector(flowCollector, this.transform, 10);
                Object result = this.upstream.collect(mc, continuation);
                return result == kc.CoroutineSingletons.COROUTINE_SUSPENDED ? result : fc.Unit.INSTANCE;
            }
        }
    }
}
