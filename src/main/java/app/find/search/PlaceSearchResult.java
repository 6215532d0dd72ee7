/*
 * Searched place with title, coordinates, radius, address, name, processing state and Wi-Fi ssid
 * and bssids. It also holds two mutable fields, editedTitle and lastPosition. The constructor
 * turns the radius into a camera zoom at which the radius spans 95 pixels, and getRadius turns the
 * current camera zoom back into a distance. copy uses mask bits to choose source values over
 * arguments. equals and hashCode cover only the nine constructor values, and toString masks the
 * coordinates and address.
 */
package app.find.search;

import app.pool.StringUtil;

import app.device.ui.DeviceLoadingState;
import app.device.ui.UiState;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

import maps.model.CameraPosition2;

import app.strings.StringBuilders;

import app.util.DeviceIdMasker;

import java.util.List;

public final class PlaceSearchResult {
    public final String placeTitle;
    public final double latitude;
    public final double longitude;
    public final int radius;
    public final String address;
    public final String placeName;
    public final UiState processingState;
    public final String ssid;
    public final List bssids;
    /**
     * Starts equal to placeTitle and is left out of equals and hashCode, so editing it never
     * changes equality.
     */
    public String editedTitle;
    /**
     * Also left out of equality. getRadius reads it, so replacing it changes the reported radius.
     */
    public CameraPosition2 lastPosition;

    public PlaceSearchResult(String placeTitle, double latitude, double longitude, int radius, String address, String placeName, UiState processingState, String ssid, List bssids) {
        Intrinsics.checkNotNullParameter(placeTitle, "placeTitle");
        Intrinsics.checkNotNullParameter(address, "address");
        this.placeTitle = placeTitle;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.address = address;
        this.placeName = placeName;
        this.processingState = processingState;
        this.ssid = ssid;
        this.bssids = bssids;
        // The zoom formula uses 156543.03392, the Web Mercator ground resolution at zoom 0, scaled
        // by cos(latitude). At latitude 0, radius 95 gives log2(156543.03392) ≈ 17.26, and radius
        // 1000 gives about 13.86.
        this.editedTitle = placeTitle;
        // Zoom level at which the radius spans 95 pixels
        this.lastPosition = new CameraPosition2(latitude, longitude, (float) (Math.log(Math.cos((3.141592653589793d * latitude) / 180) * 156543.03392d / (((double) radius) / 95)) / Math.log(2.0d)));
    }

    /**
     * placeName defaults to "" and processingState to DeviceLoadingState.INSTANCE. Mask bit 128
     * forces ssid to null and bit 256 forces bssids to null, whatever was passed; mask 384 nulls
     * both, and other bits have no effect.
     */
    public PlaceSearchResult(String placeTitle, double latitude, double longitude, int radius, String address, String ssid, List bssids, int mask) {
        this(placeTitle, latitude, longitude, radius, address, "", DeviceLoadingState.INSTANCE, (mask & 128) != 0 ? null : ssid, (mask & 256) != 0 ? null : bssids);
    }

    /**
     * Each mask bit makes the source's value replace the argument: 2 latitude, 4 longitude, 8
     * radius, 16 address, 32 placeName, 64 processingState, 128 ssid, 256 bssids. placeTitle
     * always comes from source. With mask 504, only latitude and longitude come from the
     * arguments. The result is built by the main constructor, so lastPosition is recomputed from
     * the new coordinates and radius, and editedTitle resets to placeTitle.
     */
    public static PlaceSearchResult copy(PlaceSearchResult source, double latitude, double longitude, int radius, String address, String placeName, UiState processingState, String ssid, List bssids, int mask) {
        String copyPlaceTitle = source.placeTitle;
        if ((mask & 2) != 0) {
            latitude = source.latitude;
        }
        double copyLatitude = latitude;
        if ((mask & 4) != 0) {
            longitude = source.longitude;
        }
        double copyLongitude = longitude;
        if ((mask & 8) != 0) {
            radius = source.radius;
        }
        int copyRadius = radius;
        if ((mask & 16) != 0) {
            address = source.address;
        }
        String copyAddress = address;
        if ((mask & 32) != 0) {
            placeName = source.placeName;
        }
        String copyPlaceName = placeName;
        if ((mask & 64) != 0) {
            processingState = source.processingState;
        }
        UiState copyProcessingState = processingState;
        if ((mask & 128) != 0) {
            ssid = source.ssid;
        }
        String copySsid = ssid;
        if ((mask & 256) != 0) {
            bssids = source.bssids;
        }
        List copyBssids = bssids;
        source.getClass();
        Intrinsics.checkNotNullParameter(copyPlaceTitle, "placeTitle");
        Intrinsics.checkNotNullParameter(copyAddress, "address");
        Intrinsics.checkNotNullParameter(copyPlaceName, "placeName");
        Intrinsics.checkNotNullParameter(copyProcessingState, "processingState");
        return new PlaceSearchResult(copyPlaceTitle, copyLatitude, copyLongitude, copyRadius, copyAddress, copyPlaceName, copyProcessingState, copySsid, copyBssids);
    }

    // Distance covered by 95 pixels at the last camera zoom
    public final double getRadius() {
        // This inverts the constructor's zoom formula, so right after construction it returns the
        // radius up to rounding: radius 1000 gives zoom ≈13.86, which maps back to ≈1000. Each
        // extra zoom level halves the result.
        CameraPosition2 cameraPosition = this.lastPosition;
        return (Math.cos((cameraPosition.latitude * 3.141592653589793d) / 180) * 156543.03392d) / Math.pow(2.0d, cameraPosition.zoomLevel) * 95;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlaceSearchResult)) {
            return false;
        }
        PlaceSearchResult placeSearchResult = (PlaceSearchResult) object;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        return Intrinsics.areEqual(this.placeTitle, placeSearchResult.placeTitle) && Double.compare(this.latitude, placeSearchResult.latitude) == 0 && Double.compare(this.longitude, placeSearchResult.longitude) == 0 && this.radius == placeSearchResult.radius && Intrinsics.areEqual(this.address, placeSearchResult.address) && Intrinsics.areEqual(this.placeName, placeSearchResult.placeName) && Intrinsics.areEqual(this.processingState, placeSearchResult.processingState) && Intrinsics.areEqual(this.ssid, placeSearchResult.ssid) && Intrinsics.areEqual(this.bssids, placeSearchResult.bssids);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in constructor order, and null ssid or bssids
        // contribute 0. editedTitle and lastPosition are left out to match equals.
        int hash = (this.processingState.hashCode() + StringUtil.hashString(StringUtil.hashString(StringUtil.hashInt(this.radius, StringUtil.combineHashDouble(this.longitude, StringUtil.combineHashDouble(this.latitude, this.placeTitle.hashCode() * 31, 31), 31), 31), 31, this.address), 31, this.placeName)) * 31;
        String ssid = this.ssid;
        int hashCode = (hash + (ssid == null ? 0 : ssid.hashCode())) * 31;
        List bssids = this.bssids;
        return hashCode + (bssids != null ? bssids.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Latitude, longitude and address pass through DeviceIdMasker before being printed. bssids
        // is not part of the output.
        String maskedLatitude = DeviceIdMasker.mask(String.valueOf(this.latitude));
        String maskedLongitude = DeviceIdMasker.mask(String.valueOf(this.longitude));
        String maskedAddress = DeviceIdMasker.mask(this.address, false);
        String editedTitle = this.editedTitle;
        CameraPosition2 cameraPosition = this.lastPosition;
        StringBuilder builder = StringBuilders.newBuilder("placeTitle=", this.placeTitle, ", latitude=", maskedLatitude, ", longitude=");
        builder.append(maskedLongitude);
        builder.append(", radius=");
        builder.append(this.radius);
        builder.append(", address=");
        StringUtil.appendAll(builder, maskedAddress, ", placeName=", this.placeName, ", processingState=");
        builder.append(this.processingState);
        builder.append(", ssid=");
        builder.append(this.ssid);
        builder.append(", editedTitle=");
        builder.append(editedTitle);
        builder.append(", lastPosition=");
        builder.append(cameraPosition);
        return builder.toString();
    }
}
