/*
 * Forwards upstream items through a MappingCollector that wraps the caller's collector and the
 * repository, with the mapping mode chosen by index. Each collect call builds a new
 * MappingCollector and hands it to upstream.collect, so every collection gets its own wrapper.
 */
package app.find.repository;

public final class CollectorWithIndex implements Rd.Flow {

    public final int index;
    public final Rd.Flow upstream;
    public final DeviceShareRepositoryImpl transform;

    public CollectorWithIndex(Rd.Flow flow, DeviceShareRepositoryImpl repository, int position) {
        this.index = position;
        this.upstream = flow;
        this.transform = repository;
    }

    @Override
    public final Object collect(Rd.FlowCollector collector, jc.Continuation continuation) {
        // Only 0 and 1 map to the same mode number; any other index, such as 5 or -1, selects mode
        // 2.
        switch (this.index) {
            case 0: {
                MappingCollector mc0 = new MappingCollector(collector, this.transform, 0);
                Object result = this.upstream.collect(mc0, continuation);
                // The COROUTINE_SUSPENDED marker is returned as it is; any other upstream result
                // is replaced by fc.Unit.INSTANCE.
                return result == kc.CoroutineSingletons.COROUTINE_SUSPENDED ? result : fc.Unit.INSTANCE;
            }
            case 1: {
                MappingCollector mc1 = new MappingCollector(collector, this.transform, 1);
                Object result = this.upstream.collect(mc1, continuation);
                return result == kc.CoroutineSingletons.COROUTINE_SUSPENDED ? result : fc.Unit.INSTANCE;
            }
            default:
            {
                MappingCollector mc = new MappingCollector(collector, this.transform, 2);
                Object result = this.upstream.collect(mc, continuation);
                return result == kc.CoroutineSingletons.COROUTINE_SUSPENDED ? result : fc.Unit.INSTANCE;
            }
        }
    }
}
