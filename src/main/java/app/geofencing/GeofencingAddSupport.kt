package app.geofencing

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.device.ui.UiState
import app.log.Logger2
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.ui.data.PlaceResult
import geofence.GeofenceEditViewModel
import kotlinx.coroutines.launch
import sharing.SharingRole

/*
 * The work of GeofencingAddFragment (add or edit an arrive/leave notification) that the decompiled
 * screen did through R8 hosts that stay out (PlaceClickListener 0/1, PlaceResultCallback 1,
 * CollectStateJob 10, GeofenceSaveTask 0/1). Its collectors are GeofencingCollectorLambda (in) with
 * FragmentCollector and GeofencingAddFragment.handleUiState.
 */

/** The notification was saved (on the server, then in the stored ones). */
object SuccessState : UiState()

/** The server refused the notification, or could not be reached. */
class GeofenceErrorState(val throwable: Throwable) : UiState()

/**
 * Saves [model] as [role] (SEND: this account tells the person, REQUEST: this account asks about
 * the person): it is posted to the server first, and kept with the server's request time only when
 * the server took it.
 */
suspend fun GeofenceEditViewModel.save(model: GeofenceModel, role: SharingRole) {
    saveState.value = LoadingState
    val repository = taskHelper.geofencingRepository
    repository.postGeofence(role, model, repository.getRepDeviceId(), getAccountId.getAccountId())
        .onSuccess { requestTime ->
            val saved = model.copy(requestTime = requestTime)
            if (repository.getGeofence(model.placeId) != null) {
                repository.updateGeofence(saved)
            } else {
                repository.insertGeofence(saved)
            }
            saveState.value = SuccessState
        }
        .onFailure {
            Logger2.logError("GeofencingAddViewModel", "addGeofencing", it.message ?: "")
            saveState.value = GeofenceErrorState(it)
        }
}

/** A place without an address (an edited notification's) gets the address of its coordinates. */
suspend fun GeofenceEditViewModel.resolveAddress() {
    place.collect { result ->
        if (result == null || !result.address.isNullOrBlank()) return@collect
        val address = addressRepository.getAddress(result.latitude.toString(), result.longitude.toString())?.address
        if (!address.isNullOrBlank() && place.value == result) {
            place.value = result.copy(address = address)
        }
    }
}

/** Opens the place search as a picker, starting from the place chosen so far. */
fun GeofencingAddFragment.openPlaceSearch() {
    placePickerLauncher.launch(createPlaceSearchIntent(requireActivity() as AppCompatActivity, viewModel.place.value))
}

/** The place search's answer: the picked place ("place_data"), when one was picked. */
fun GeofencingAddFragment.onPlacePicked(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    val place = result.data?.let { IntentCompat.getParcelableExtra(it, "place_data", PlaceResult::class.java) } ?: return
    viewModel.setPlace(place)
}
