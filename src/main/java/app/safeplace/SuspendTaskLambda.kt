/*
 * Holds four suspending routines, each working on an object passed in as a parameter. One
 * registers geofences for safe places and resumes a waiting continuation. One renders the welcome
 * screen from a WelcomeUiState. One sends UWB parameters to a ranging subscriber, and one
 * refreshes the D2D device list. The geofence and UWB routines report their outcome only through
 * the CancellableContinuation they receive. The geofence routine also collects results in the use
 * case's pendingRegistrations map, keyed by that continuation, so a list must already be stored
 * for it before the call.
 */
package app.safeplace

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.ui.dialog.ErrorDialog
import com.samsung.android.app.find.ui.dialog.RestrictGdprDialog
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment
import databinding.DuoLocationIntroBinding
import geo.GeofenceRequest
import geo.model.Geolocation
import app.geofence3.GeofencingServiceImpl
import kotlinx.coroutines.CancellableContinuation
import app.consent.ui.LinkData
import app.consent.ui.OpenLinkAction
import app.log.Logger2
import app.find.home.OptInStatus
import app.find.home.WelcomeUiState
import app.find.repository.D2dRepositoryImpl
import app.find.uwb.McfRangingClient
import kotlin.coroutines.resume

internal class SuspendTaskLambda {
    suspend fun registerGeofences(
        useCase: RegisterGeofenceForSafePlaceUseCase,
        safePlaces: List<SafePlaceModel>,
        continuation: CancellableContinuation<List<SafePlaceModel>>
    ) {
        // Without fine location permission the continuation fails at once and no geofence is
        // requested.
        if (ContextCompat.checkSelfPermission(useCase.context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            continuation.resumeWith(Result.failure(Exception("FindLocation is not available")))
            return
        } else {
            val geofenceRequests = safePlaces.map { safePlace ->
                GeofenceRequest(
                    safePlace.id,
                    Geolocation(safePlace.location.lat.toDouble(), safePlace.location.lng.toDouble()),
                    safePlace.radius,
                    safePlace.bssids.orEmpty()
                )
            }
            // Each result pairs a request id with a status, and that id must match one of
            // safePlaces because first throws otherwise. A place with OPERATION_SUCCESS is stored
            // unchanged, and any other status passes it through determineInsideState with the
            // status name.
            val lastGeofenceResults = (useCase.geofenceClient as GeofencingServiceImpl).addGeofences(geofenceRequests)
            lastGeofenceResults.forEach { (id, status) ->
                safePlaces.first { it.id == id }.let {
                    // If the map has no list for this continuation, the result is dropped and the
                    // continuation is not resumed by this call.
                    useCase.pendingRegistrations[continuation]?.add(
                        if (status == GeofencingResult.OPERATION_SUCCESS) it else useCase.determineInsideState(it, status.name)
                    )
                }
            }
        }
        // Resumes only once every registered safe place knows whether it is inside
        useCase.pendingRegistrations[continuation]?.let { registered ->
            if (registered.map { it.isInside }.any { it.isEmpty() }) {
                // At least one place still has an empty isInside, so the continuation is left
                // unresumed and its map entry is kept.
                return
            }
            continuation.resume(registered)
            // Once the entry is removed, a later call with the same continuation finds no list and
            // cannot resume it a second time.
            useCase.pendingRegistrations.remove(continuation)
        }
    }

    suspend fun updateWelcomeState(welcomeFragment: WelcomeFragment, welcomeUiState: WelcomeUiState) {
        when (welcomeUiState.optInErrorState) {
            // A GDPR restriction opens RestrictGdprDialog as an activity limited to this app's
            // package.
            OptInStatus.GDPR_RESTRICT -> {
                val context: Context = welcomeFragment.requireContext()
                val intent = Intent(context, RestrictGdprDialog::class.java)
                intent.setPackage(context.packageName)
                intent.setFlags(335544320)
                context.startActivity(intent)
            }
            // A failed opt-in opens ErrorDialog through loginPopupLauncher and puts the no-account
            // text in the "message" extra.
            OptInStatus.FAIL_TO_GET_OPT_IN -> {
                val intent = Intent(welcomeFragment.requireActivity() as Context, ErrorDialog::class.java)
                intent.setPackage(welcomeFragment.requireContext().packageName)
                intent.putExtra("message", welcomeFragment.getString(R.string.no_google_account_text))
                welcomeFragment.loginPopupLauncher.launch(intent)
            }
            else -> if ((welcomeUiState.isSignedIn == true)) {
                // The main activity opens only when waitForAccount returns true.
                if (welcomeFragment.getViewModel().waitForAccount()) {
                    welcomeFragment.launchMainActivity()
                }
            }
        }
        val binding: DuoLocationIntroBinding = welcomeFragment.getBinding()
        // The progress view is shown exactly when the three content layouts are hidden, both
        // driven by isRequesting.
        binding.benefitLayout.setVisibility(if (welcomeUiState.isRequesting) 8 else 0)
        binding.introLayout.mainLayout.setVisibility(if (welcomeUiState.isRequesting) 8 else 0)
        binding.signInLayout.mainLayout.setVisibility(if (welcomeUiState.isRequesting) 8 else 0)
        binding.progress.setVisibility(if (welcomeUiState.isRequesting) 0 else 8)
        // While a request runs, pending bindings are flushed and the method returns, so the
        // sign-in parts below keep their previous state.
        if (welcomeUiState.isRequesting) {
            binding.executePendingBindings()
            return
        }
        welcomeFragment.updateButtonStates(welcomeUiState.isSignedIn == true)
        binding.title.sendAccessibilityEvent(8)
        val signInLayout = binding.signInLayout
        signInLayout.afterSignIn.setVisibility(if (welcomeUiState.isSignedIn == true) 0 else 8)
        // isSignedIn is nullable: true shows afterSignIn, false shows needSignIn, and null hides
        // both.
        signInLayout.needSignIn.setVisibility(if (welcomeUiState.isSignedIn == false) 0 else 8)
        val linkTextView = signInLayout.linkText
        val context: Context = welcomeFragment.requireContext()
        // Both arguments are "%#", which marks where the link sits. For example, a formatted "See
        // %#terms%# here" yields the link text "terms".
        val linkFormat = welcomeFragment.getString(2131886820, "%#", "%#")
        // The link text is the part between the two "%#" markers
        val linkData = LinkData(
            linkFormat.substringAfter("%#").substringBefore("%#"),
            OpenLinkAction(context, welcomeUiState.linkUrl, 0)
        )
        val linkContext: Context = welcomeFragment.requireContext()
        val isKorea = welcomeFragment.getViewModel().isCountry("KOR")
        // The displayed text is chosen by the country check and the tablet feature, and the
        // non-Korean tablet case falls to else. Its arguments are empty, so no markers remain.
        val linkString = when {
            isKorea && !linkContext.packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet") ->
                linkContext.getString(2131886821, "", "")
            isKorea && linkContext.packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet") ->
                linkContext.getString(2131886823, "", "")
            !isKorea && !linkContext.packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet") ->
                linkContext.getString(2131886820, "", "")
            else -> linkContext.getString(2131886822, "", "")
        }
        linkTextView.setLinkText(linkString, listOf(linkData))
        val color = welcomeFragment.requireContext().getColor(2131035232)
        // Colors the link part of the text
        val linkText = linkData.text
        val spannable: Spannable = SpannableString.valueOf(linkTextView.text)
        // When the link text is absent from the view text, start is -1 and setSpan throws;
        // runCatching then logs the error instead of letting it escape.
        val start = spannable.indexOf(linkText)
        runCatching {
            spannable.setSpan(ForegroundColorSpan(color), start, start + linkText.length, 34)
        }.exceptionOrNull()?.let {
            Logger2.error("LinkTextView", "setSpanTextColor", it.toString())
        }
        binding.executePendingBindings()
    }

    suspend fun sendUwbParamCommand(
        mcfRangingClientImpl: McfRangingClient,
        byteArray: ByteArray,
        findingDeviceModel: FindingDeviceModel,
        continuation: CancellableContinuation<Unit>
    ) {
        // The check result decides both the success path and the failure path below.
        val checkResult = mcfRangingClientImpl.uwbParamChecker.check(byteArray)
        if (c2_2.m(checkResult) != null) {
            // A subscriber is requested only when c2_2.m returns a non-null value.
            mcfRangingClientImpl.subscriberProvider.getSubscriber().onSuccess { subscriber ->
                Logger2.debug("McfRangingClientImpl", "sendUwbParamCommand", "onSuccess")
                // When the model has no Bluetooth device, the constant address is sent instead.
                val address = findingDeviceModel.bluetoothDevice?.address ?: "00:00:00:00:00:00"
                subscriber.setTargetUwbParam(mcfRangingClientImpl.uwbCallback, address, byteArray, 0)
                continuation.resume(Unit)
                // This return exits the whole method, which compiles because onSuccess takes an
                // inline lambda, so the failure branch is skipped after resuming.
                return
            }
        }
        // The continuation fails only if c2_2.f returns an error. If it returns null, nothing
        // resumes the continuation here.
        c2_2.f(checkResult)?.let { continuation.resumeWith(Result.failure(it)) }
    }

    suspend fun refreshD2dDevices(d2dRepositoryImpl: D2dRepositoryImpl, stringList: List<String>, deviceTypeList: List<DeviceType>) {
        val d2dDeviceFlow = d2dRepositoryImpl.d2dDevices
        val updatedDevices = ArrayList<D2dDeviceModel>()
        for (hashId in stringList) {
            // The type is taken at the first index of hashId. With ["a","b","a"] and types
            // [X,Y,Z], both "a" entries use X, and deviceTypeList must be at least as long as
            // stringList.
            val type = deviceTypeList[stringList.indexOf(hashId)]
            // A failed lookup is skipped without notice. The current model with the same hashId,
            // or null, is passed for the conversion.
            d2dRepositoryImpl.getDeviceInfo(hashId, type, true).onSuccess { deviceInfo ->
                updatedDevices.add(
                    d2dRepositoryImpl.toD2dDeviceModel(
                        deviceInfo,
                        d2dRepositoryImpl.d2dDevices.value.firstOrNull { it.hashId == hashId }
                    )
                )
            }
        }
        // Replaces the known devices by their refreshed versions
        val mergedDevices = ArrayList<D2dDeviceModel>()
        // The existing order is kept and each device is swapped for its refreshed copy. With
        // current [a,b] and refreshed [b', c], the result is [a,b'], because refreshed devices not
        // already listed are dropped.
        for (device in d2dDeviceFlow.value) {
            val updated = updatedDevices.firstOrNull { it.hashId == device.hashId }
            if (updated != null) {
                mergedDevices.add(updated)
                continue
            }
            mergedDevices.add(device)
        }
        // The merged list replaces the flow's value, while the log shows only the refreshed
        // devices.
        d2dDeviceFlow.emit(mergedDevices)
        Logger2.info("D2dRepositoryImpl", "updateD2dDevice", "D2dList: $updatedDevices")
    }
}
