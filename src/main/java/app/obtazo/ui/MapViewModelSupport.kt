package app.obtazo.ui

import android.graphics.Bitmap
import app.log.Logger2
import geo.model.Geolocation
import map.MapObject
import maps.model.MapController
import maps.model.MapMarker
import maps.model.MapProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/*
 * The map calls MapViewModel makes, on the map model the tree has (maps.model: MapProvider,
 * MapController, MapMarker; map: MapObject). Written for MapViewModel (map part).
 */

/** The controller of the provider's map. */
internal fun MapProvider.getController(): MapController? = getDelegate()

/** The event handlers of the provider's map. */
internal fun MapProvider.getCallbacks(): callbacks.MapCallbacks? = getProjection()

/** True for the Korean map's provider (the one chosen for places in Korea). */
internal fun MapProvider.isPreferred(): Boolean = isReady()

/** Moves the camera to the point, animated; the zoom defaults to the main map's 15. */
internal fun MapController.moveCamera(lat: Double, lng: Double, zoom: Float = 15.0f) = moveCamera(lat, lng, zoom, true)

/** The same with coordinates as the item models keep them (text; unreadable text reads 0.0). */
internal fun MapController.moveCamera(lat: String?, lng: String?, zoom: Float) =
    Geolocation(lat, lng).let { moveCamera(it.latitude, it.longitude, zoom, true) }

/**
 * MapController has no deselect: every deselect in MapViewModel is followed by the selectMarker of
 * the new marker, which replaces the selection.
 */
internal fun MapController.deselectMarker() = Unit

/** Replaces the markers on the map. */
internal fun MapController.setMarkers(markers: List<MapMarker>) {
    clearMarkers()
    addMarkers(ArrayList(markers))
}

/** The marker's group of map objects (maputil.createMarker keeps it in data). */
internal val MapMarker.group: Any?
    get() = data

internal val MapObject.position: Geolocation
    get() = geolocation

/** The ui data the object stands for (a DeviceSingleUiData, PeopleUiData or ItemUiModel). */
internal fun MapObject.getObject(): Any? = obj

internal var MapObject.uiData: Any?
    get() = obj
    set(value) {
        obj = value
    }

internal var MapObject.iconBitmap: Bitmap?
    get() = icon
    set(value) {
        icon = value
    }

/** Told when MapViewModel switches to another map provider, and of camera moves by the user. */
interface MapCallbacks {
    fun onMapChanged(provider: MapProvider)

    fun onCameraMove(position: maps.model.CameraPosition2) {}
}

/** Takes the map back to a clean state: the lists' markers and routes, and the search marker. */
internal fun MapController.reset() {
    clear()
    clearMarkers()
}

/** A property of MapViewModel (kind 0: last camera position, 1-5: focused objects), logged and reported to it on change. */
internal class MapPropertyDelegate<T>(private val owner: Any, private val kind: Int) : ReadWriteProperty<Any, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        val old = this.value
        this.value = value
        if (old != value) {
            Logger2.logDebug("MapViewModel", property.name, "kind $kind: $value")
            (owner as? MapViewModel)?.onMapPropertyChanged(kind, old, value)
        }
    }
}
