/*
 * A value object for one item placed on a map: id, userId, name, a Geolocation, units text,
 * presence and a sharing flag. Equality, hashing and toString use only those seven final fields;
 * icon, obj and index are mutable extras set after construction, and withUnits builds a copy with
 * new units that leaves them behind.
 */
package map;

import android.graphics.Bitmap;

import com.samsung.android.app.find.core.model.type.PresenceType;


import geo.model.Geolocation;

import kotlin.jvm.internal.Intrinsics;

import app.pool.StringUtil;

public final class MapObject {
    public final Geolocation geolocation;
    public final PresenceType presence;
    /**
     * Starts null; getIcon throws until something assigns it.
     */
    public Bitmap icon;
    public final String id;
    public int index;
    public final String name;
    public Object obj;
    public final boolean sharing;
    public final String units;
    public final String userId;

    public MapObject(String id, String userId, String name, Geolocation geolocation, PresenceType presenceType, boolean sharing) {
        this(id, userId, name, geolocation, "", presenceType, sharing);
    }

    /**
     * Builds a new MapObject with the given units and every other final field copied from
     * mapObject. icon, obj and index are not carried over, so the copy has index -1 and getIcon
     * and getObj throw until they are set again. Unlike the constructor, it also rejects a null
     * geolocation.
     */
    public static MapObject withUnits(MapObject mapObject, String units) {
        String id = mapObject.id;
        String userId = mapObject.userId;
        String name = mapObject.name;
        Geolocation geolocation = mapObject.geolocation;
        PresenceType presenceType = mapObject.presence;
        boolean sharing = mapObject.sharing;
        mapObject.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geolocation, "geolocation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(units, "units");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenceType, "presence");
        return new MapObject(id, userId, name, geolocation, units, presenceType, sharing);
    }

    public final Bitmap getIcon() {
        Bitmap bitmap = this.icon;
        if (bitmap != null) {
            return bitmap;
        }
        // The Kotlin helper always throws UninitializedPropertyAccessException naming the
        // property, so the following throw is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("icon");
        throw null;
    }

    public final Object getObj() {
        Object obj = this.obj;
        if (obj != null) {
            return obj;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("obj");
        throw null;
    }

    /**
     * Compares id, userId, name, geolocation, units, presence and sharing in that order, stopping
     * at the first difference; two objects that differ only in icon, obj or index are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapObject)) {
            return false;
        }
        MapObject mapObject = (MapObject) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, mapObject.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userId, mapObject.userId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, mapObject.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.geolocation, mapObject.geolocation)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.units, mapObject.units)) {
            return false;
        }
        if (this.presence != mapObject.presence) {
            return false;
        }
        return this.sharing == mapObject.sharing;
    }

    @Override
    public final int hashCode() {
        // Combines the same seven fields that equals compares, in the same order, so changing
        // icon, obj or index never alters the hash.
        int hash = StringUtil.addHash(StringUtil.addHash(this.id.hashCode() * 31, 31, this.userId), 31, this.name);
        return Boolean.hashCode(this.sharing) + ((this.presence.hashCode() + StringUtil.addHash((this.geolocation.hashCode() + hash) * 31, 31, this.units)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the seven final fields in the same order as equals; icon, obj and index are left
        // out.
        StringBuilder sb = StringUtil.startFormat("MapObject(id=", this.id, ", userId=", this.userId, ", name=");
        sb.append(this.name);
        sb.append(", geolocation=");
        sb.append(this.geolocation);
        sb.append(", units=");
        sb.append(this.units);
        sb.append(", presence=");
        sb.append(this.presence);
        sb.append(", sharing=");
        return StringUtil.appendAndBuild(sb, this.sharing, ")");
    }

    /**
     * Rejects null id, userId, name, units and presence; geolocation is stored without a check.
     * Sets index to -1 and leaves icon and obj null, so their getters throw until assigned.
     */
    public MapObject(String id, String userId, String name, Geolocation geolocation, String units, PresenceType presenceType, boolean sharing) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(units, "units");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenceType, "presence");
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.geolocation = geolocation;
        this.units = units;
        this.presence = presenceType;
        this.sharing = sharing;
        this.index = -1;
    }
}
