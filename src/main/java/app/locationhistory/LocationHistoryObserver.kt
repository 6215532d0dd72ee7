/*
 * Reacts to three kinds of values on the location history screen through one function object whose
 * tag fixes the expected type. Tag 0 takes an UpdateFocusEvent, tag 1 a ShowHistoryEvent and any
 * other tag a MapProvider; a value of another type fails the cast. Focus events refresh the device
 * list, move the map focus, then either redraw the path or only focus a marker, and scroll the
 * list when an item was tapped. History events reset the list, feed historyHolder, and start map
 * drawing and pending-focus handling in coroutines. Map providers are attached to the map fragment
 * with bottom padding equal to the panel height.
 */
package app.locationhistory

import android.app.Application
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import collections.toCoordinate
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.map.MapFragment
import kotlinx.coroutines.launch
import app.log.Logger2
import map3.MapProvider

/**
 * Tag 1 reads fragment.viewLifecycleOwner, so that tag must only be invoked while the fragment's
 * view exists.
 */
class LocationHistoryObserver(private val fragment: LocationHistoryFragment, private val tag: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(tag) {
            0 -> with(value as UpdateFocusEvent) {
                Logger2.logDebug("LocationHistoryFragment", "updateFocusEvent.observe", "it.pos: $pos")
                // The device list is replaced before any map work, so the carousel shows the
                // event's devices even when pos is -1.
                fragment.binding.historyPanel.locationList.adapter.let { (it as LocationHistoryViewDeviceAdapter).setItems(viewDevices) }

                val focusData = value.location
                val focusHistory = focusData.history
                fragment.mapViewModel.updateFocusLocation(toCoordinate(focusHistory.latitude), toCoordinate(focusHistory.longitude))
                // The holder's focus is set before its worlds flag and current history are read
                // for drawing below.
                fragment.historyHolder.setFocusId(focusData.id)

                val existWorld = fragment.historyHolder.existHistoryWorlds()
                val currentHistory = fragment.historyHolder.getHistory()
                with(fragment.mapViewModel) {
                    // With pos -1 no camera, path or marker call is made, although the focus
                    // location above has already been updated.
                    when (pos) {
                        -1 -> {}
                        else -> {
                            Logger2.logDebug(
                                "LocationHistoryMapViewModel",
                                "updateFocusHistory",
                                "userMoveMap: $userMoveMap zoomLevel: $zoomLevel existWorld: $existWorld"
                            )
                            // When the user has moved the map or history worlds exist, the camera
                            // recentres on the focus at the current zoom level and the whole
                            // current history path is redrawn from the focus start; otherwise only
                            // the marker at that start is focused.
                            if (userMoveMap || existWorld) {
                                mapController()?.moveCamera(
                                    toCoordinate(focusHistory.latitude),
                                    toCoordinate(focusHistory.longitude),
                                    zoomLevel
                                )
                                val polylineData = toPolylineData(currentHistory)
                                mapController()?.drawPath(
                                    focusHistory.start,
                                    polylineData,
                                    markerFactory.create(getApplication<Application>().applicationContext)
                                )
                            } else {
                                mapController()?.focusMarker(focusHistory.start)
                            }
                        }
                    }
                }

                // Only tapped items scroll the carousel, and the scroller targets the event's
                // position.
                if (value.isClickedItem) {
                    val clickedPos = pos
                    fragment.binding.historyPanel.locationList.apply {
                        val context = this.context
                        val smoothScroller = CarouselSmoothScroller(context, 0)
                        smoothScroller.targetPosition = clickedPos
                        this.layoutManager?.startSmoothScroll(smoothScroller)
                    }
                }
            }

            1 -> with(value as ShowHistoryEvent) {
                // Here history is the event's own list, read before the local copy below; an empty
                // list switches the fragment to its empty state.
                fragment.setEmptyState(history.isEmpty())
                fragment.refreshView()
                val history = value.history
                Logger2.logInfo(
                    "LocationHistoryFragment",
                    "showHistoryEvent.observe",
                    "isEmpty: ${history.isEmpty()} viewDevices.size: ${viewDevices.size}"
                )
                fragment.binding.historyPanel.locationList.adapter.let { (it as LocationHistoryViewDeviceAdapter).setItems(viewDevices) }
                fragment.binding.historyPanel.locationList.v0(0)

                // The holder is given the view model's current date index together with the new
                // history before the first item is examined.
                fragment.historyHolder.setDateIndex(fragment.viewModel.dateIndex)
                fragment.historyHolder.setHistory(history)
                val firstItem = history.firstOrNull()
                // Map focus and drawing need a first entry; an empty history only logs an error,
                // and no map call is made here.
                if (firstItem != null) {
                    fragment.mapViewModel.updateFocusLocation(toCoordinate(firstItem.latitude), toCoordinate(firstItem.longitude))
                    fragment.historyHolder.setFocusId(firstItem.start)

                    val existWorld = fragment.historyHolder.existHistoryWorlds()
                    val mapViewModel = fragment.mapViewModel
                    // Values are captured before launching, so showHistory uses the worlds flag
                    // from this moment; the coroutine runs in the view model's scope rather than
                    // the view's.
                    val start = firstItem.start
                    mapViewModel.viewModelScope.launch {
                        mapViewModel.showHistory(history, start, existWorld)
                    }
                } else {
                    Logger2.logError("LocationHistoryFragment", "showHistoryEvent.collect", "history is null")
                }

                // Both paths leave the flag true, so every history event asks handlePendingFocus
                // to run in the view's lifecycle scope, which is cancelled when the view is
                // destroyed.
                if (fragment.hasPendingFocus.not()) {
                    fragment.hasPendingFocus = true
                }
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.handlePendingFocus()
                }
            }

            else -> with(value as MapProvider) {
                Logger2.logDebug("LocationHistoryFragment", "applyViewModel", "onMapChanged")
                // The map fragment must be present under R.id.map_fragment, because a missing one
                // fails the cast.
                fragment.childFragmentManager.findFragmentById(R.id.map_fragment).let {
                    val mapFragment = it as MapFragment
                    mapFragment.mapProvider = this
                    val panelHeight = fragment.panelHeight
                    mapFragment.mapPaddingLeft = 0
                    mapFragment.mapPaddingTop = 0
                    mapFragment.mapPaddingRight = 0
                    // The bottom padding equals the panel height and is set both on the fragment's
                    // fields and on the controller of the provider just assigned.
                    mapFragment.mapPaddingBottom = panelHeight
                    mapFragment.mapProvider?.controller()?.setPadding(0, 0, 0, panelHeight)
                }
            }
        }
    }
}
