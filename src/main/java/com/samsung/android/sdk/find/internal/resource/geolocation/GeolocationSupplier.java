/*
 * Zero-argument callback on a GeolocationResourceProviderImpl whose $switch_field picks one of
 * several jobs. Case 0 builds a GeolocationDataSource from the provider's context, a logger for
 * that context, an ActivityBinding over the provider and the provider's dispatchers. Cases 1 and 2
 * remove or add the provider's pinResolver in the configured SortedEventList; each returns Unit,
 * or null when no list is configured. Case 3, case 4 and any other value return the current cache
 * map passed through Fragments.copyOf.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

import android.content.Context;

import binding.ActivityBinding;

import datasource.GeolocationDataSource;

import fc.Unit;

import fragments.Fragments;

import app.history2.SortedEventList;

import logging.Log2;

import java.util.Map;

import tc.Function0;

import uc.Intrinsics;
import uc.Lambda;

public final class GeolocationSupplier extends Lambda implements Function0 {
    /**
     * Any value other than 0, 1 and 2, including negative ones, takes the cache-map branch.
     */
    public final int $switch_field;
    public final GeolocationResourceProviderImpl provider;

    public GeolocationSupplier(GeolocationResourceProviderImpl geolocationResourceProviderImpl, int i) {
        super(0);
        this.$switch_field = i;
        this.provider = geolocationResourceProviderImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0: {
                GeolocationResourceProviderImpl geolocationResourceProviderImpl2 = this.provider;
                Context context = geolocationResourceProviderImpl2.context;
                return new GeolocationDataSource(context, Log2.of(context), new ActivityBinding(geolocationResourceProviderImpl2, 26), geolocationResourceProviderImpl2.dispatchers);
            }
            case 1: {
                GeolocationResourceProviderImpl geolocationResourceProviderImpl3 = this.provider;
                // The event list is read from the configuration on each call rather than captured,
                // so a list set after construction is the one used.
                SortedEventList eventList = geolocationResourceProviderImpl3.configuration.eventList;
                Unit unit;
                if (eventList != null) {
                    // The same pinResolver instance is passed in case 1 and case 2, so removal
                    // targets the observer that registration added.
                    LocationPushObserver observer = geolocationResourceProviderImpl3.pinResolver;
                    Intrinsics.checkNotNullParameter(observer, "observer");
                    eventList.entries.remove(observer);
                    unit = Unit.INSTANCE;
                } else {
                    // Null here, unlike Unit above, shows the caller that no list was configured
                    // and nothing changed.
                    unit = null;
                }
                return unit;
            }
            case 2: {
                GeolocationResourceProviderImpl geolocationResourceProviderImpl4 = this.provider;
                SortedEventList eventList2 = geolocationResourceProviderImpl4.configuration.eventList;
                Unit unit2;
                if (eventList2 != null) {
                    LocationPushObserver observer2 = geolocationResourceProviderImpl4.pinResolver;
                    Intrinsics.checkNotNullParameter(observer2, "observer");
                    eventList2.entries.add(observer2);
                    unit2 = Unit.INSTANCE;
                } else {
                    unit2 = null;
                }
                return unit2;
            }
            case 3:
                // Reads the cache state flow's map as it is at call time; case 4 and the default
                // branch below do exactly the same.
                return Fragments.copyOf((Map) this.provider.cache.getValue());
            case 4:
                return Fragments.copyOf((Map) this.provider.cache.getValue());
            default:
                return Fragments.copyOf((Map) this.provider.cache.getValue());
        }
    }
}
