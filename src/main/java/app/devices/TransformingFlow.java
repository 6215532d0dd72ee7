/*
 * Wraps an upstream source so that each collect passes through a new ListMappingCollector, built
 * from the fragment, the two keys and the filter, between upstream and the downstream collector. A
 * suspended result is passed back unchanged; any other result becomes fc.y_2.a.
 */
package app.devices;

import app.filter.DeviceFilter;

public final class TransformingFlow implements Rd.h_2 {

    public final String secondaryKey;

    public final String primaryKey;

    public final DeviceListFragment fragment;

    public final DeviceFilter filter;

    public final Rd.h_2 upstream;

    public TransformingFlow(Rd.U_2 upstream, DeviceListFragment fragment, String primaryKey, DeviceFilter filter, String secondaryKey) {
        this.upstream = upstream;
        this.fragment = fragment;
        this.primaryKey = primaryKey;
        this.filter = filter;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public final Object collect(Rd.i collector, jc.c_2 continuation) {
        // A new mapping collector is created on every collect call, wrapping the caller's
        // collector.
        ListMappingCollector mappingCollector = new ListMappingCollector(collector, fragment, primaryKey, filter, secondaryKey);
        Object result = upstream.collect(mappingCollector, continuation);
        if (result == kc.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return fc.y_2.a;
    }
}
