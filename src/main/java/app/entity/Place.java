/*
 * Holds one immutable place record: ids, call and notification types, a name, a lat/lng pair as
 * doubles, an int radius, several string fields, two int flags, and an optional ssid with a list
 * of bssids. It declares no equals, hashCode or toString. Instances therefore compare by identity
 * and print in Object's default form, so two places with the same data are not equal.
 */
package app.entity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Place {
    private final String placeId;
    private final String callType;
    private final String notiType;
    private final String fromUserId;
    private final String toUserId;
    private final String placeName;
    private final double lat;
    private final double lng;
    private final int radius;
    private final String cycle;
    private final String requestTime;
    private final String lastDirection;
    private final int paused;
    private final int notificationBlocking;
    private final String ssid;
    private final List<String> bssids;

    /**
     * Nine strings are null-checked; ssid and bssids may be null. lat, lng, radius, paused and
     * notificationBlocking get no range check, so a negative radius or out-of-range coordinates
     * are stored as given.
     */
    public Place(String placeId, String callType, String notiType, String fromUserId, String toUserId, String placeName, double lat, double lng, int radius, String cycle, String requestTime, String lastDirection, int paused, int notificationBlocking, String ssid, List<String> bssids) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(callType, "callType");
        Intrinsics.checkNotNullParameter(notiType, "notiType");
        Intrinsics.checkNotNullParameter(fromUserId, "fromUserId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        Intrinsics.checkNotNullParameter(cycle, "cycle");
        Intrinsics.checkNotNullParameter(requestTime, "requestTime");
        Intrinsics.checkNotNullParameter(lastDirection, "lastDirection");
        this.placeId = placeId;
        this.callType = callType;
        this.notiType = notiType;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.placeName = placeName;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
        this.cycle = cycle;
        this.requestTime = requestTime;
        this.lastDirection = lastDirection;
        this.paused = paused;
        this.notificationBlocking = notificationBlocking;
        this.ssid = ssid;
        // The list reference is stored as received, with no copy here, so later changes made
        // through the caller's reference show through getBssids.
        this.bssids = bssids;
    }

    /**
     * Returns the same list reference the object holds, or null if null was passed to the
     * constructor.
     */
    public final List<String> getBssids() {
        return this.bssids;
    }

    public final String getCallType() {
        return this.callType;
    }

    public final String getCycle() {
        return this.cycle;
    }

    public final String getFromUserId() {
        return this.fromUserId;
    }

    public final String getLastDirection() {
        return this.lastDirection;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getNotiType() {
        return this.notiType;
    }

    public final int getNotificationBlocking() {
        return this.notificationBlocking;
    }

    public final int getPaused() {
        return this.paused;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final String getRequestTime() {
        return this.requestTime;
    }

    public final String getSsid() {
        return this.ssid;
    }

    public final String getToUserId() {
        return this.toUserId;
    }
}
