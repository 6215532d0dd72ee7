package maputil

import android.content.Context
import app.device.ui.DeviceSingleUiData
import app.device.ui.PeopleUiData
import app.geo.ServiceAreas
import app.permission.WindowUtils
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import geo.model.Geolocation
import map.MapObject
import map.MapObjectGroup
import maps.model.MapMarker

/*
 * The map helpers the main map's view model calls (package maputil). Their bodies are the map
 * cases of the R8 merge host app/common/util/ViewUtils.kt (matchesDevice, matchesDeviceState,
 * matchesOwner, isValidPoint, isValidLocation, hasValidLocation, toCoordinates, toDeviceItem,
 * buildMarkerWithAvatars), which stays out for its Glide and Kotlin-reflect cases.
 */

/** The same item: the map object's id is the item's device id (both null counts as the same). */
fun isSameItem(obj: MapObject, model: ItemUiModel?): Boolean = obj.id == model?.deviceId

/** The same device: same device id and the same component (the object's units hold its name). */
fun isSameDevice(obj: MapObject, device: DeviceSingleUiData?): Boolean =
    device != null && device.basicData.deviceId == obj.id && device.componentData.type.name == obj.units

/** The same person: same user id. */
fun isSameUser(obj: MapObject, user: PeopleUiData?): Boolean = obj.userId == user?.userId

/** True when the marker stands in the Korean map's service area. */
fun isKoreaMarker(marker: MapMarker): Boolean = ServiceAreas.isInArea(marker.lat, marker.lng)

/** A zero in either coordinate counts as no location. */
fun isValidLocation(location: Geolocation): Boolean = location.latitude != 0.0 && location.longitude != 0.0

fun hasValidLocation(marker: MapMarker): Boolean = marker.lat != 0.0 && marker.lng != 0.0

/** The person's last location (ViewUtils reads it from managePeopleModel, which holds none: its state does). */
fun toGeolocation(user: PeopleUiData): Geolocation = Geolocation(user.state.lat, user.state.lng)

/**
 * The device as a map object: the current device gets the localized "my phone/tablet/watch"
 * label, any other its name; its icon is the device's picture.
 */
fun toMapObject(device: DeviceSingleUiData, context: Context): MapObject {
    val componentData = device.componentData
    val type = device.basicData.deviceType
    val name = if (device.basicData.isCurrentDevice) {
        when (type) {
            DeviceType.PHONE -> context.getString(R.string.smp_find_my_phone)
            DeviceType.TAB -> context.getString(R.string.smp_find_my_tablet)
            else -> context.getString(R.string.smp_find_my_watch_wearable)
        }
    } else {
        device.basicData.deviceName
    }
    // Own devices shared with others are marked as sharing.
    val sharing = device.basicData.ownerType == DeviceOwnerType.ME && device.basicData.anyShareToOthers
    val location = Geolocation(componentData.latLng.lat, componentData.latLng.lng)
    return MapObject(device.basicData.deviceId, device.basicData.userId, name, location, componentData.type.name, componentData.presence, sharing).also {
        it.obj = device
        it.icon = WindowUtils.getDeviceBitmap(context, componentData.pkiPath, type, device.basicData.subType)
    }
}

/**
 * The person as a map object: at their last location, with their presence, marked when they share
 * their location with the user, and their picture (or initials) as icon. The picture may be
 * fetched, so this runs off the main thread.
 */
fun toMapObject(user: PeopleUiData, context: Context): MapObject {
    val presence = user.state.presenceState.get() as PresenceType? ?: PresenceType.UNKNOWN
    return MapObject(user.repDeviceId ?: "", user.userId, user.displayName, toGeolocation(user), presence, user.isShareSender).also {
        it.obj = user
        it.icon = WindowUtils.getUserBitmap(context, user.imageUri, user.displayName)
    }
}

/**
 * The item (tag) as a map object: at its last location, online while connected, marked when
 * shared, with its picture as icon (the item's name in a circle when it has none). The picture may
 * be loaded from its path, so this runs off the main thread.
 */
fun toMapObject(item: ItemUiModel, context: Context): MapObject {
    val presence = if (item.connected) PresenceType.ONLINE else PresenceType.OFFLINE
    return MapObject(item.deviceId, item.userId, item.name, Geolocation(item.latitude, item.longitude), presence, item.shared).also {
        it.obj = item
        it.icon = WindowUtils.getUserBitmap(context, item.imagePath, item.name)
    }
}

/**
 * The marker of a group of map objects at one place, keeping the group in its data. The marker
 * shows the icon of the object at index (the focused one; the first when index is negative).
 * (ViewUtils composes up to three avatars with marker.MarkerImageBuilder, absent from the tree;
 * the icon of the shown object stands in for that picture.)
 */
fun createMarker(group: MapObjectGroup, context: Context?, items: List<MapObject>, index: Int, type: ListType): MapMarker {
    val shown = items[maxOf(0, index)]
    val icon = shown.getIcon()
    val title = if (type == ListType.People || items.size == 1) shown.name else items.distinctBy { it.id }.joinToString(", ") { it.name }
    return MapMarker(group.geolocation.latitude, group.geolocation.longitude, title, icon, icon, "", null, 0).also {
        it.data = group
    }
}
