/*
 * Event observer that turns push notifications into device-id callbacks. update ignores every type
 * but 2 and parses the event text into an OnDemandPushObserver$LocationPushEvent. It then requires
 * the device event to carry the capability "tag.updatedInfo" and a device id, and passes that id
 * to the GeolocationEventHandler given at construction. Each rejection is logged at its own level:
 * error for text that cannot be parsed, debug for another capability, warn for a missing id.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

import com.google.gson.q_2;

import logger.Logger2;

import observer.EventObserver;

import uc.Intrinsics;

import app.util2.HelperUtils;

public final class LocationPushObserver implements EventObserver {
    public final GeolocationEventHandler handler;

    public LocationPushObserver(GeolocationEventHandler geolocationEventHandler) {
        this.handler = geolocationEventHandler;
    }

    @Override
    public final void update(int i, String str) {
        HelperUtils.checkNotNull(i, "type");
        Intrinsics.checkNotNullParameter(str, "event");
        // Other event types return here without logging.
        if (i != 2) {
            return;
        }
        OnDemandPushObserver$LocationPushEvent locationPushEvent = null;
        OnDemandPushObserver$LocationPushEvent.Companion.getClass();
        try {
            // A q_2 thrown while parsing is swallowed, leaving locationPushEvent null, so the
            // check below treats it the same as a parse that yields null.
            locationPushEvent = (OnDemandPushObserver$LocationPushEvent) new com.google.gson.j().d(str, new b5.a(OnDemandPushObserver$LocationPushEvent.class));
        } catch (q_2 unused) {
        }
        if (locationPushEvent == null) {
            boolean z = Logger2.enabled;
            // The raw event text is logged unmasked, unlike the device id in
            // GeolocationEventHandler.
            Logger2.error("OnDemandPushObserver", "update", "Please check event data : (" + str + ')');
            return;
        }
        OnDemandPushObserver$LocationPushEvent.DeviceEvent deviceEvent = locationPushEvent.getDeviceEvent();
        // A missing device event or missing capability compares as null and also takes this
        // branch.
        if (!Intrinsics.areEqual(deviceEvent != null ? deviceEvent.getCapability() : null, "tag.updatedInfo")) {
            boolean z2 = Logger2.enabled;
            StringBuilder sb = new StringBuilder("it is not for 'tag.updatedInfo' capability : ");
            OnDemandPushObserver$LocationPushEvent.DeviceEvent deviceEvent2 = locationPushEvent.getDeviceEvent();
            sb.append(deviceEvent2 != null ? deviceEvent2.getCapability() : null);
            Logger2.debug("OnDemandPushObserver", "update", sb.toString());
            return;
        }
        // getDeviceEvent() is non-null here because the capability check above passed.
        if (locationPushEvent.getDeviceEvent().getDeviceId() == null) {
            Logger2.warn("OnDemandPushObserver", "update", "no deviceId");
        } else {
            // The handler runs synchronously on the thread that called update.
            this.handler.invoke(locationPushEvent.getDeviceEvent().getDeviceId());
        }
    }
}
