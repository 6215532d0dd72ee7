/*
 * Shows one set of history entries on the map. It clears the loading flag and builds markers, then
 * either moves the camera to the focused entry or removes the markers between two short pauses.
 * Finally it adds a tile for the focus id with the markers and the my-location icon.
 */
package app.locationhistory

import android.app.Application
import app.log.Logger2
import com.samsung.android.app.find.core.model.items.ItemHistoryModel
import kotlinx.coroutines.delay

class ShowHistoryCoroutine(
   private val viewmodel: LocationHistoryMapViewModel,
   private val history: List<ItemHistoryModel>,
   private val focusId: Long,
   private val existWorld: Boolean
) {
   suspend operator fun invoke() {
        viewmodel.loading = false
        val arrayList = viewmodel.toMapModels(history)
        Logger2.logDebug(
            "LocationHistoryMapViewModel", "selectDate",
            "focusId: " + focusId + " existWorld: " + existWorld + " zoomLevel: " + viewmodel.zoomLevel
        )
        // arrayList counts only entries with nonzero coordinates, so with existWorld false and one
        // such entry the camera path is still taken. Nothing moves if no entry's start equals
        // focusId.
        if (existWorld || arrayList.size == 1) {
            val model = history.firstOrNull { it.start == focusId }
            if (model != null) {
                val mapPresenter = viewmodel.getPresenter()
                if (mapPresenter != null) {
                    mapPresenter.setCameraPosition(
                        model.latitude.toDoubleOrNull() ?: 0.0,
                        model.longitude.toDoubleOrNull() ?: 0.0,
                        viewmodel.zoomLevel
                    )
                }
            }
        } else {
            // Each delay suspends for 50 ms, one before and one after the removal.
            delay(50L)
            val presenter = viewmodel.getPresenter()
            if (presenter != null) {
                presenter.removeMarkers(arrayList)
            }
            delay(50L)
        }
        // The presenter is fetched again here, so a null delegate at this point skips only the
        // tile.
        val presenter = viewmodel.getPresenter()
        if (presenter != null) {
            val applicationContext = viewmodel.getApplication<Application>().applicationContext
            presenter.addTile(focusId, arrayList, viewmodel.iconGenerator.getMyLocationIcon(applicationContext))
        }
   }
}
