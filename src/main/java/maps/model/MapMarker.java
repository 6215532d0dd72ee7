/*
 * Map pin value carrying a location, title, normal and focused bitmaps, a tag and an optional id,
 * plus mutable focus, z-order, snippet and attached data. The tag decides whether a marker is the
 * current-location pin, and copyAsPoi re-tags a copy as a point of interest. getCurrentIcon picks
 * between the two bitmaps by focus, so flipping focus changes what it returns without rebuilding
 * the marker.
 */
package maps.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class MapMarker {
    public final Bitmap icon;
    public final Bitmap focusedIcon;
    public final String tag;
    public final Long id;
    /**
     * Fixed at construction from tag, and tag is final too, so the two always stay consistent.
     */
    public final boolean isCurrentLocation;
    /**
     * lat, lng, focus and zOrder are mutable yet feed equals and hashCode, so changing them while
     * a marker is a hash set member or map key breaks lookups.
     */
    public double lat, lng;
    public final String title;
    /**
     * snippet and data take no part in equals or hashCode.
     */
    public String snippet;
    public boolean focus;
    public long zOrder;
    public Object data;

    public MapMarker(double lat, double lng, String title, Bitmap icon, Bitmap focusedIcon,
                     String tag, boolean focus, long zOrder, Long id) {
        // Every reference argument except the nullable id is checked here, throwing before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(focusedIcon, "focusedIcon");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.lat = lat;
        this.lng = lng;
        this.title = title;
        this.icon = icon;
        this.focusedIcon = focusedIcon;
        this.tag = tag;
        this.focus = focus;
        this.zOrder = zOrder;
        this.id = id;
        // Example: tag "tag_current_location" sets this true, while the "tag_poi_name" tag from
        // copyAsPoi or an empty tag sets it false.
        this.isCurrentLocation = "tag_current_location".equals(tag);
        // snippet always starts empty; callers set it afterwards.
        this.snippet = "";
    }

    // Bits of mask select default values for title, tag and id.
    public MapMarker(double lat, double lng, String title, Bitmap icon, Bitmap focusedIcon,
                     String tag, Long id, int mask) {
        // Example: mask 36 (4 | 32) swaps title and tag for empty strings and keeps id, and mask
        // 256 drops id to null; focus is always false and zOrder 1 here.
        this(lat, lng, (mask & 4) != 0 ? "" : title, icon, focusedIcon,
                (mask & 32) != 0 ? "" : tag, false, 1L,
                (mask & 256) != 0 ? null : id);
    }

    /**
     * Copies position, title, focus, zOrder and id but swaps both bitmaps and forces the tag, so
     * snippet and data are not carried over and isCurrentLocation becomes false.
     */
    public static MapMarker copyAsPoi(MapMarker marker, Bitmap icon, Bitmap focusedIcon) {
        double lat = marker.lat;
        double lng = marker.lng;
        String title = marker.title;
        boolean focus = marker.focus;
        long zOrder = marker.zOrder;
        Long id = marker.id;
        Intrinsics.checkNotNullParameter(title, "title");
        return new MapMarker(lat, lng, title, icon, focusedIcon, "tag_poi_name", focus, zOrder, id);
    }

    public final Bitmap getCurrentIcon() {
        return this.focus ? this.focusedIcon : this.icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MapMarker)) return false;
        MapMarker marker = (MapMarker) obj;
        // Comparison stops at the first differing field; bitmaps are compared through their own
        // equals.
        if (Double.compare(this.lat, marker.lat) != 0) return false;
        if (Double.compare(this.lng, marker.lng) != 0) return false;
        if (!Intrinsics.areEqual(this.title, marker.title)) return false;
        if (!Intrinsics.areEqual(this.icon, marker.icon)) return false;
        if (!Intrinsics.areEqual(this.focusedIcon, marker.focusedIcon)) return false;
        if (!Intrinsics.areEqual(this.tag, marker.tag)) return false;
        if (this.focus != marker.focus) return false;
        if (this.zOrder != marker.zOrder) return false;
        return Intrinsics.areEqual(this.id, marker.id);
    }

    @Override
    public final int hashCode() {
        // Fields enter the 31-multiplier chain in equals order: lat, lng, title, icon,
        // focusedIcon, tag, focus, zOrder, then id, where a null id adds 0.
        int latHash = Double.hashCode(this.lat) * 31;
        int titleHash = (this.title.hashCode() + (Double.hashCode(this.lng) + latHash) * 31) * 31;
        int result = (this.icon.hashCode() + titleHash) * 31;
        int zOrderHash = (Long.hashCode(this.zOrder) + (Boolean.hashCode(this.focus)
                + (this.tag.hashCode() + (this.focusedIcon.hashCode() + result) * 31) * 31) * 31) * 31;
        Long id = this.id;
        return zOrderHash + (id != null ? id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output omits snippet, data and isCurrentLocation.
        double latitude = this.lat;
        double longitude = this.lng;
        boolean isFocused = this.focus;
        long zIndex = this.zOrder;
        StringBuilder sb = new StringBuilder("MapMarker(lat=");
        sb.append(latitude);
        sb.append(", lng=");
        sb.append(longitude);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", focusedIcon=");
        sb.append(this.focusedIcon);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", focus=");
        sb.append(isFocused);
        sb.append(", zOrder=").append(zIndex).append(", id=");
        return sb.append(this.id).append(")").toString();
    }
}
