package app.devices;

import app.filter.DeviceFilter;

public final class TransformingFlow implements kotlinx.coroutines.flow.Flow {

    public final String secondaryKey;

    public final String primaryKey;

    public final DeviceListFragment fragment;

    public final DeviceFilter filter;

    public final kotlinx.coroutines.flow.Flow upstream;

    public TransformingFlow(kotlinx.coroutines.flow.StateFlow upstream, DeviceListFragment fragment, String primaryKey, DeviceFilter filter, String secondaryKey) {
        this.upstream = upstream;
        this.fragment = fragment;
        this.primaryKey = primaryKey;
        this.filter = filter;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // A new mapping collector is made on each collect, so every collector gets its own wrapper
        // around the downstream collector.
        ListMappingCollector mappingCollector = new ListMappingCollector(collector, fragment, primaryKey, filter, secondaryKey);
        Object result = upstream.collect(mappingCollector, continuation);
        // A suspension marker must be passed through unchanged; any other result means upstream
        // finished, and the unit value is returned.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
