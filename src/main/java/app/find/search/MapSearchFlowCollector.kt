/*
 * Collects one of two flows for a MapSearchFragment, with kind choosing the handling. Kind 0 takes
 * PlaceSearchResult values and pushes them into the fragment's views and view model; any other
 * kind takes a MapProvider and wires it into the map fragment. Outside place-picker mode,
 * applyUiData also acts on processingState. It shows or dismisses a progress dialog, completes on
 * Loaded, or opens a no-network dialog on ShareError. Afterwards it keeps the dialog helper on the
 * fragment.
 */
package app.find.search

import android.content.Intent
import android.net.ConnectivityManager
import app.device.ui.DefaultDispatcher
import app.device.ui.DeviceLoadingState
import app.device.ui.Loaded
import app.device.ui.ShareError
import app.find.support.RingStateCallback
import app.log.Logger2
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment
import com.samsung.android.app.find.ui.map.MapFragment
import kotlinx.coroutines.flow.FlowCollector
import maps.model.MapProvider
import util.StringFormatter

class MapSearchFlowCollector(
    val fragment: MapSearchFragment,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The cast throws ClassCastException when the values don't match kind, so kind 0 must
            // be paired with a flow of PlaceSearchResult.
            0 -> applyUiData(value as PlaceSearchResult)
            else -> {
                val provider = value as MapProvider?
                if (fragment.x()) {
                    val mapFragment = fragment.n().E(R.id.map_fragment) as MapFragment
                    mapFragment.mapProvider = provider
                    // A null provider still clears mapProvider, but no listeners are attached.
                    if (provider != null) {
                        provider.getProjection()?.let {
                            it.touchListener = fragment.mapTouchHandler
                            it.positionListener = MapPositionFunction(fragment, 1)
                        }
                    }
                }
            }
        }
    }

    suspend fun applyUiData(uiData: PlaceSearchResult) {
        Logger2.logInfo("MapSearchFragment", "MapSearchUiData", uiData.toString())
        val viewModel = fragment.getPlaceSearchViewModel()
        val lastPosition = uiData.lastPosition
        val placeName = uiData.placeName
        val scaledProgress = uiData.radius
        viewModel.onPositionChanged(lastPosition)
        val title = uiData.editedTitle
        fragment.getBinding13().etTitle.setText(title)
        // The seek bar uses finer steps up to 1000 and coarser steps above it
        val progress = if (scaledProgress <= 1000) {
            (scaledProgress - 150) / 2
        } else {
            (scaledProgress - 1000) / 20 + 425
        }
        // Radius 150 gives 0, and 1000 gives 425 from either branch. 3000 gives (3000 - 1000) / 20
        // + 425 = 525. Integer division drops remainders, so 151 also gives 0.
        fragment.getBinding13().sbRadius.setProgress(progress)
        val address = uiData.address
        if (placeName.length > 0) {
            val tvLocationTitle = fragment.getBinding13().tvLocationTitle
            tvLocationTitle.setText(placeName)
            tvLocationTitle.setMaxLines(1)
            val tvLocationAddr = fragment.getBinding13().tvLocationAddr
            tvLocationAddr.setText(address)
            // 0 and 8 are View.VISIBLE and View.GONE, so the address line shows only beside a
            // place name.
            tvLocationAddr.setVisibility(0)
            tvLocationAddr.setMaxLines(1)
        } else {
            val tvLocationTitle2 = fragment.getBinding13().tvLocationTitle
            tvLocationTitle2.setText(address)
            tvLocationTitle2.setMaxLines(2)
            val tvLocationAddr2 = fragment.getBinding13().tvLocationAddr
            tvLocationAddr2.setText("")
            tvLocationAddr2.setVisibility(8)
        }
        // The label gets the raw radius, not the seek bar progress.
        fragment.updateDistanceLabel(scaledProgress)
        val ssid = uiData.ssid
        val lat = uiData.latitude
        val lng = uiData.longitude
        fragment.fetchSearchStatus(ssid, lat, lng)
        // Done is enabled only for a non-empty title.
        val enabled = title.length > 0
        fragment.setDoneMenuEnabled(enabled)
        viewModel.drawMarkerAndCircle(uiData)
        // In place-picker mode processingState is ignored and mapController stays as it is.
        if (!viewModel.placePickerMode) {
            val processingState = uiData.processingState
            // A fragment without mapController gets a new RingStateCallback(1, false). It is
            // stored at the end, so later emissions reuse the same helper and its dialog.
            val dialogHelper = fragment.mapController ?: RingStateCallback(1, false)
            when {
                // Any showing progress dialog is dismissed; a missing or hidden one is left alone.
                processingState is DeviceLoadingState -> {
                    // instanceof DeviceLoadingState
                    val pd = dialogHelper.data as androidx.appcompat.app.g_2?
                    if (pd?.isShowing == true) {
                        dialogHelper.dismissProgressDialog()
                    }
                }
                processingState is DefaultDispatcher -> {
                    // instanceof DefaultDispatcher
                    dialogHelper.showProgressDialog(
                        fragment.Y(),
                        fragment.s(R.string.edm_tracker_loading_msg)
                    )
                }
                processingState is Loaded -> {
                    // instanceof Loaded
                    fragment.completionCallback.onComplete()
                    // The state is set back to DeviceLoadingState.INSTANCE after completion, as
                    // the ShareError branch also does.
                    viewModel.updateSafePlace(DeviceLoadingState.INSTANCE)
                }
                processingState is ShareError -> {
                    // instanceof ShareError
                    val pd2 = dialogHelper.data as androidx.appcompat.app.g_2?
                    if (pd2?.isShowing == true) {
                        dialogHelper.dismissProgressDialog()
                    }
                    val cm = fragment.a0().getSystemService("connectivity") as ConnectivityManager
                    // A null active network means no default network is up; only then is the
                    // NoNetworkDialog activity started.
                    if (cm.getActiveNetwork() == null) {
                        val ctx = fragment.a0()
                        val intent = Intent(ctx, NoNetworkDialog::class.java)
                        StringFormatter.startActivity(ctx, intent, intent)
                    }
                    viewModel.updateSafePlace(DeviceLoadingState.INSTANCE)
                }
                else -> {
                    // Any other processingState type throws out of emit.
                    throw NoWhenBranchMatchedException()
                }
            }
            fragment.mapController = dialogHelper
        }
    }
}
