/*
 * Acts as a zero-argument factory whose result depends on kind, chosen at construction: kind 0
 * builds a new StDeviceStore for the owning StDeviceResourceProvider, and any other kind copies
 * the owner's cached devices into a list. Nothing is memoized, so each invoke call does its work
 * again.
 */
package app.find.coroutine;

import android.content.Context;

import com.samsung.android.sdk.find.internal.entity.StDevice;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import cache.CacheEntry;
import devicestore.StDeviceStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logs.Log2;

public final class DeviceListSupplier extends Lambda implements Function0 {
    public final int kind;
    public final StDeviceResourceProvider owner;

    public DeviceListSupplier(StDeviceResourceProvider stDeviceResourceProvider, int i) {
        super(0);
        this.kind = i;
        this.owner = stDeviceResourceProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StDeviceResourceProvider stDeviceResourceProvider = this.owner;
                Context context = stDeviceResourceProvider.context;
                // The store shares the owner's context and dispatchers, and its logger is built
                // from that same context.
                return new StDeviceStore(context, Log2.create(context), stDeviceResourceProvider.dispatchers);
            }
            default: {
                // Each cache value is a CacheEntry whose item is taken as an StDevice. The list
                // keeps the map's iteration order and is empty when the map is empty.
                Map map = (Map) this.owner.cache.getValue();
                ArrayList arrayList = new ArrayList(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    arrayList.add((StDevice) ((CacheEntry) entry.getValue()).item);
                }
                return arrayList;
            }
        }
    }
}
