/*
 * Holds map state for the location history screen. It creates or replaces the map presenter when
 * the chosen location calls for it, exposes the presenter's delegate for camera and marker work,
 * and turns history entries into map markers. selectMap must run before getPresenter can return
 * anything, because mapPresenter starts null. ShowHistoryCoroutine writes loading and reads
 * zoomLevel and iconGenerator.
 */
package app.locationhistory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.geo.ServiceAreas
import app.log.Logger2
import app.map.MapInitializer
import app.map3.MarkerBitmaps
import com.samsung.android.app.find.core.model.items.ItemHistoryModel
import listeners.CameraChangeListener
import maps.model.CameraPosition2
import maps.model.MapController
import maps.model.MapMarker
import maps.model.MapProvider

class LocationHistoryMapViewModel(application: Application, iconGenerator: MarkerBitmaps, mapManager: MapInitializer) : AndroidViewModel(application) {
   public val iconGenerator: MarkerBitmaps = iconGenerator
   public var loading: Boolean = false
   public var mapSwitched: Boolean = false
   /**
    * Starts as an empty listener; each presenter made by selectMap is registered with it.
    */
   public var mapEvents: CameraChangeListener = CameraChangeListener { }
   public val mapManager: MapInitializer = mapManager
   public var mapPresenter: MapProvider? = null
   public var zoomLevel: Float = 15.0f

   fun getPresenter(): MapController? {
        // Both branches return mapPresenter's delegate, so the result is null when either the
        // presenter or its delegate is null; in that case the only extra step is a log line.
        if (this.mapPresenter?.getDelegate() == null) {
            Logger2.log("LocationHistoryMapViewModel", "mapPresenter", "mapPresenter is null")
            val mapPresenter = this.mapPresenter
            if (mapPresenter != null) {
                return mapPresenter.getDelegate()
            }
        } else {
            val mapPresenter2 = this.mapPresenter
            if (mapPresenter2 != null) {
                return mapPresenter2.getDelegate()
            }
        }
        return null
   }

   public fun selectMap(latitude: Double, longitude: Double) {
        val inKorea = ServiceAreas.isInArea(latitude, longitude)
        Logger2.logInfo("LocationHistoryMapViewModel", "selectMap", "inKorea: $inKorea")
        val mapPresenter2 = this.mapPresenter
        // The first call creates the view centred on the given point at zoomLevel. Later calls
        // recreate it only when isReady() differs from the area result, and then with no camera
        // position and with mapSwitched set. Otherwise the current presenter is kept.
        if (mapPresenter2 == null) {
            val mapPresenter = this.mapManager.createMapView("HISTORY", inKorea, CameraPosition2(latitude, longitude, this.zoomLevel))
            this.mapPresenter = mapPresenter
            this.mapEvents.addFindMapPresenter(mapPresenter)
        } else if (mapPresenter2.isReady() != inKorea) {
            val mapPresenter = this.mapManager.createMapView("HISTORY", inKorea, null)
            this.mapPresenter = mapPresenter
            this.mapSwitched = true
            this.mapEvents.addFindMapPresenter(mapPresenter)
        }
   }

   public fun toMapModels(data: List<ItemHistoryModel>): ArrayList<MapMarker> {
        val arrayList = ArrayList<MapMarker>()
        for (markerData in data) {
            val latitude = markerData.latitude
            val longitude = markerData.longitude
            // Entries whose latitude or longitude is zero or fails to parse are dropped, since
            // both fall back to 0.0: a latitude of "0" or "abc" gives no marker.
            if ((latitude.toDoubleOrNull() ?: 0.0) != 0.0 && ((longitude.toDoubleOrNull() ?: 0.0) != 0.0)) {
                val applicationContext = getApplication<Application>().applicationContext
                // start is passed as the id (mask 36: no title, no tag), the same value ShowHistoryCoroutine compares with focusId.
                val markers = MapMarker(
                    markerData.latitude.toDoubleOrNull() ?: 0.0,
                    markerData.longitude.toDoubleOrNull() ?: 0.0,
                    null,
                    this.iconGenerator.getHistoryIcon(applicationContext, false),
                    this.iconGenerator.getHistoryIcon(applicationContext, true),
                    null,
                    markerData.start,
                    36
                )
                // The source history entry travels with the marker.
                markers.data = markerData
                arrayList.add(markers)
            }
        }
        return arrayList
   }
}
