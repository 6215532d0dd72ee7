/*
 * One-argument callback on a GeolocationResourceProviderImpl whose behaviour is fixed at
 * construction by $switch_field. Branch 0 takes a list of GeolocationEntity and replaces the
 * provider's cache state flow with a map from device id to data. Every other value takes a device
 * id string and launches a coroutine on the provider's dispatcher, but only if the provider lists
 * that id in pendingDeviceIds. Both branches log and return Unit; LocationPushObserver calls this
 * handler with device ids taken from push events.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

import Od.C_2;
import Od.w_2;

import Rd.MutableStateFlow;

import ack.AckSender;

import com.samsung.android.sdk.find.internal.resource.db.entity.GeolocationEntity;

import app.connection.FindSuspendLambda;

import fc.Unit;

import gc.CollectionsKt;
import gc.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logger.Logger2;

import tc.Function1;

import uc.Intrinsics;
import uc.Lambda;

public final class GeolocationEventHandler extends Lambda implements Function1 {
    /**
     * Set by the creator and never changed: 0 selects cache initialisation, and any other value
     * selects device-event handling.
     */
    public final int $switch_field;
    public final GeolocationResourceProviderImpl provider;

    public GeolocationEventHandler(GeolocationResourceProviderImpl geolocationResourceProviderImpl, int i) {
        super(1);
        this.$switch_field = i;
        this.provider = geolocationResourceProviderImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GeolocationResourceProviderImpl geolocationResourceProviderImpl = this.provider;
        switch (this.$switch_field) {
            case 0: {
                List<GeolocationEntity> list = (List) obj;
                // A null list fails here with an exception before the cache is touched.
                Intrinsics.checkNotNullParameter(list, "entities");
                MutableStateFlow mutableStateFlow = geolocationResourceProviderImpl.cache;
                Object value;
                Map map;
                // Replace the whole cache with the entities, retrying until the state flow accepts the update
                do {
                    // The map is rebuilt on every pass, so a retry after a failed compareAndSet
                    // starts from a fresh map; the old value serves only as the expected value and
                    // its entries are not merged in.
                    value = mutableStateFlow.getValue();
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
                    // Any computed capacity under 16 is raised to 16, so even an empty list gets a
                    // map of capacity 16.
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    map = new LinkedHashMap(capacity);
                    for (GeolocationEntity geolocationEntity : list) {
                        // If two entities share a device id, the later one's data wins, while the
                        // key keeps its first insertion position in the LinkedHashMap.
                        map.put(geolocationEntity.getDeviceId(), geolocationEntity.getData());
                    }
                } while (!mutableStateFlow.compareAndSet(value, map));
                boolean z = Logger2.enabled;
                // The logged count is the list size, which can exceed the number of cache entries
                // when device ids repeat.
                StringBuilder sb = new StringBuilder("init cache from DB : tagGeo count = ");
                sb.append(list.size());
                Logger2.debug("GeolocationResourceProviderImpl", "initCache", sb.toString());
                return unit;
            }
            default: {
                String str = (String) obj;
                // A null id throws here.
                Intrinsics.checkNotNullParameter(str, "did");
                // Ids not waiting in pendingDeviceIds are dropped without logging.
                if (geolocationResourceProviderImpl.pendingDeviceIds.contains(str)) {
                    boolean z2 = Logger2.enabled;
                    StringBuilder sb2 = new StringBuilder("received an event of (");
                    // The id passes through AckSender.mask before it reaches the log.
                    sb2.append(AckSender.mask(str));
                    sb2.append(')');
                    Logger2.debug("GeolocationResourceProviderImpl", "OnDemandPushObserver.onEvent", sb2.toString());
                    // The work runs as a launched coroutine, so invoke returns Unit at once
                    // without waiting for it.
                    C_2.u(C_2.b((w_2) geolocationResourceProviderImpl.dispatchers.dispatcher), null, null, new FindSuspendLambda(geolocationResourceProviderImpl, str, null, 25), 3);
                }
                return unit;
            }
        }
    }
}
