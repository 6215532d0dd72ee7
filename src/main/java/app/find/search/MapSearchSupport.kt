package app.find.search

import android.content.Context
import android.graphics.Bitmap
import app.adapter.DelegatingAdapter
import app.device.ui.UiState
import app.map3.MarkerBitmaps
import geo.model.Geolocation
import maps.model.CameraPosition2
import maps.model.MapController
import maps.model.MapMarker
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max

/*
 * What the place search map (MapSearchViewModel) calls on the place it edits (a PlaceSearchResult,
 * which it names GeofenceItem) and on the map, written from its calls.
 */

/** A place picked on the map, not yet named or searched: its state is loading; no title or address reads as "". */
fun GeofenceItem(
    title: String?,
    latitude: Double,
    longitude: Double,
    radius: Int,
    address: String?,
    ssid: String?,
    bssids: List<*>?
): PlaceSearchResult = PlaceSearchResult(title ?: "", latitude, longitude, radius, address ?: "", ssid, bssids, 0)

val PlaceSearchResult.title: String
    get() = placeTitle

/** The radius the map shows (PlaceSearchResult.getRadius). */
val PlaceSearchResult.displayRadius: Double
    get() = getRadius()

/** The place with another processing state; editedTitle and lastPosition start again from it. */
fun PlaceSearchResult.copy(processingState: UiState): PlaceSearchResult =
    PlaceSearchResult(placeTitle, latitude, longitude, radius, address, placeName, processingState, ssid, bssids)

/** The current location, within the adapter's default timeouts. */
suspend fun DelegatingAdapter.withDefaultTimeout(context: Context): Result<Geolocation> =
    fetchCurrentLocation(context).map { it as Geolocation }

/** The pin of the place being edited (the same pin, highlighted or not). */
fun MarkerBitmaps.getMarkerIcon(context: Context, highlighted: Boolean): Bitmap = getHistoryIcon(context, true)

/**
 * Shows the place's marker with the circle of its radius (fill and stroke colours): the map
 * controller's animateMarker is the presenters' radius drawing (a circle and the focused marker).
 */
fun MapController.addMarkerWithCircle(marker: MapMarker, radius: Int, fillColor: Int, strokeColor: Int) {
    animateMarker(marker, radius.toFloat(), fillColor, strokeColor)
}

/** Moves the camera (animated) to lat/lng at zoom. */
fun MapController.moveCamera(lat: Double, lng: Double, zoom: Float) = moveCamera(lat, lng, zoom, true)

/**
 * Centres the camera on the points and zooms so that their half-span (in metres) covers 95 px,
 * as the map does for a radius; padding (px) widens that span.
 */
fun MapController.fitBounds(padding: Int, points: List<CameraPosition2>) {
    if (points.isEmpty()) return
    val minLat = points.minOf { it.latitude }
    val maxLat = points.maxOf { it.latitude }
    val minLng = points.minOf { it.longitude }
    val maxLng = points.maxOf { it.longitude }
    val lat = (minLat + maxLat) / 2
    val lng = (minLng + maxLng) / 2
    val halfSpanMeters = max((maxLat - minLat) / 2 * 111226.34257109463, (maxLng - minLng) / 2 * cos(Math.toRadians(lat)) * 111226.34257109463)
    val metersPerPixel = cos(Math.PI * lat / 180) * 156543.03392
    val zoom = (ln(metersPerPixel / (max(halfSpanMeters, 1.0) / (95 + padding))) / ln(2.0)).toFloat()
    moveCamera(lat, lng, zoom, true)
}

/** A distance and its unit, as the radius label shows them: "500" and "m" give "500 m". */
fun String.appendMetric(unit: String): String = "$this $unit"
