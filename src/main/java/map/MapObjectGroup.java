/*
 * Groups MapObjects that share one Geolocation, with a mutable focus flag. Equality, hashing and
 * toString all cover geolocation, the item list and focus, so equality and hash change whenever
 * focus or the list contents change.
 */
package map;

import app.pool.StringUtil;


import geo.model.Geolocation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MapObjectGroup {
    public boolean focus;
    public final Geolocation geolocation;
    public final List<MapObject> items;

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up in items,
     * equals and hashCode; items is not null-checked, and focus starts false.
     */
    public MapObjectGroup(Geolocation geolocation, ArrayList items) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geolocation, "geolocation");
        this.geolocation = geolocation;
        this.items = items;
        this.focus = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapObjectGroup)) {
            return false;
        }
        MapObjectGroup mapObjectGroup = (MapObjectGroup) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.geolocation, mapObjectGroup.geolocation)) {
            return false;
        }
        // Lists compare by element equals, so two groups with equal MapObjects in the same order
        // and the same focus are equal even if the lists are different objects.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.items, mapObjectGroup.items)) {
            return this.focus == mapObjectGroup.focus;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.focus) + StringUtil.addHash(this.geolocation.hashCode() * 31, 31, this.items);
    }

    @Override
    public final String toString() {
        Geolocation geolocation = this.geolocation;
        List list = this.items;
        boolean focus = this.focus;
        StringBuilder sb = new StringBuilder("MapObjectGroup(geolocation=");
        sb.append(geolocation);
        sb.append(", items=");
        sb.append(list);
        sb.append(", focus=");
        return StringUtil.appendAndBuild(sb, focus, ")");
    }
}
