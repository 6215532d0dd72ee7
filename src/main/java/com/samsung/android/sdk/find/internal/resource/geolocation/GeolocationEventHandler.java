package com.samsung.android.sdk.find.internal.resource.geolocation;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import ack.AckSender;

import com.samsung.android.sdk.find.internal.resource.db.entity.GeolocationEntity;

import app.connection.FindSuspendLambda;

import kotlin.Unit;


import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 lambda that switches on its constructor value: 0 loads the cache from database
 * entities, and any other value handles a pushed device id.
 */
public final class GeolocationEventHandler extends Lambda implements Function1 {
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
                Intrinsics.checkNotNullParameter(list, "entities");
                MutableStateFlow mutableStateFlow = geolocationResourceProviderImpl.cache;
                Object value;
                Map map;
                // Replace the whole cache with the entities, retrying until the state flow accepts the update
                do {
                    value = mutableStateFlow.getValue();
                    // Sized from the entity count with a floor of 16; for example, 3 entities
                    // still get capacity 16.
                    int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    map = new LinkedHashMap(capacity);
                    for (GeolocationEntity geolocationEntity : list) {
                        // Duplicate device ids keep the last entity's data, and entities missing
                        // from the list are dropped from the cache.
                        map.put(geolocationEntity.getDeviceId(), geolocationEntity.getData());
                    }
                } while (!mutableStateFlow.compareAndSet(value, map));
                boolean z = Logger2.enabled;
                StringBuilder sb = new StringBuilder("init cache from DB : tagGeo count = ");
                sb.append(list.size());
                Logger2.debug("GeolocationResourceProviderImpl", "initCache", sb.toString());
                return unit;
            }
            default: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "did");
                // Events are ignored for device ids that are not pending, so only requested
                // devices trigger a refresh.
                if (geolocationResourceProviderImpl.pendingDeviceIds.contains(str)) {
                    boolean z2 = Logger2.enabled;
                    StringBuilder sb2 = new StringBuilder("received an event of (");
                    // The device id is masked before logging.
                    sb2.append(AckSender.mask(str));
                    sb2.append(')');
                    Logger2.debug("GeolocationResourceProviderImpl", "OnDemandPushObserver.onEvent", sb2.toString());
                    // The refresh runs asynchronously on the provider's dispatcher, so this method
                    // returns before it completes.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope((CoroutineDispatcher) geolocationResourceProviderImpl.dispatchers.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FindSuspendLambda(geolocationResourceProviderImpl, str, null, 25));
                }
                return unit;
            }
        }
    }
}
