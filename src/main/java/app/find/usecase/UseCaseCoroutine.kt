/*
 * Runs the app's suspend flows for geofences, lost mode, the people list and map, shared devices,
 * addresses, data migrations, the location consent dialog and device features. Each method works
 * only on the view model, use case, fragment or provider passed in. The class has no fields, so
 * calls share no state. Several methods read the first emission of a repository flow, reconcile it
 * with server or geocoder results, and write the outcome back. The geofence methods update the
 * local geofence repository and the platform geofence client together, so that stored rows and
 * registered fences stay in step.
 */
package app.find.usecase

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.geofence.GeofenceType
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.core.model.geofence.TransitDirection
import com.samsung.android.app.find.core.model.geofence.TransitionEvent
import com.samsung.android.app.find.core.model.geofence.isNotifiedFrom
import com.samsung.android.app.find.core.model.geofence.isNotifiedFromTo
import com.samsung.android.app.find.core.model.geofence.isSetBy
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.domain.usecase.settings.AgeGroup
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog
import databinding.DialogAcceptLocationAllowBinding
import event.Event
import app.feature.FeatureResourceProviderImpl
import featuremapping.toDeviceFeatures
import geo.GeoPoint
import geocoding.AddressRequestReason
import geofence.FetchGeofencingUseCase
import geofence.NotifyGeofencingTransitionUseCase
import geofencedelete.DeleteGeofencingUseCase
import geofenceui.GeofenceEditViewModel
import geofenceui.GeofenceListViewModel
import geoutil.isSameLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import linktext.LinkItem
import listitem.ListItem
import listitem.NavigationApp
import locationaddress.UpdateLocationAddressUseCase
import logging.Logger
import app.milebex.viewer.MileBexSetViewModel
import app.milebex.viewer.MileBexViewerViewModel
import map.MapFragment
import mapitem.isSameDevice
import mapitem.isValidLocation
import mapitem.toMapItem
import mapitem.toMapLocation
import masking.Masker
import navigation.NavigationLauncher
import outcome.Outcome
import outcome.Success
import outcome.errorOrNull
import outcome.failureOutcome
import outcome.successOrNull
import app.find.coroutine3.PeopleFragment
import repository.GeofenceUpdateSource
import request.LostModeRequest
import sdklog.SdkLogger
import sdkmasking.SdkMasker
import sharedevice.FetchSharedDevicesUseCase
import kotlin.coroutines.resume

class UseCaseCoroutine {

    /**
     * Deletes every geofence notified from `from` to `to`. Geofences set by the current user go
     * through interaction.deleteGeofence one at a time. All others are collected and removed in
     * one batch from the repository and from the interaction. Only the first emission of
     * getGeofences is read, so a flow that completes without emitting deletes nothing.
     */
    suspend fun deleteInteractionGeofencing(from: String, to: String, interaction: GeofencingInteraction) {
        Logger.info(
            "GeofencingInteraction", "deleteGeofencing",
            "from ${Masker.mask(from, false)} to ${Masker.mask(to, false)}"
        )
        // place ids of geofences that were not set by this user
        val placeIds = ArrayList<String>()
        val geofences = interaction.geofenceRepository.getGeofences().firstOrNull()
        if (geofences != null) {
            for (model in geofences.filter { it.isNotifiedFromTo(from, to) }) {
                if (model.isSetBy(interaction.userIdProvider.getUserId())) {
                    interaction.deleteGeofence(model)
                } else {
                    placeIds.add(model.placeId)
                }
            }
        }
        // The batch calls are skipped when nothing matched or when every match was set by the
        // current user.
        if (placeIds.isEmpty()) return
        interaction.geofenceRepository.deleteGeofencingByIds(placeIds)
        interaction.removeGeofences(placeIds)
    }

    suspend fun updateMileBexSet(
        message: String,
        phoneNumber: String,
        email: String,
        viewModel: MileBexSetViewModel,
        deviceId: String
    ) {
        // The first argument is true here and false in updateMileBexViewer. The message type comes
        // from the text: "" gives "PREDEFINED" and "Call me" gives "CUSTOM".
        val request = LostModeRequest(
            true, message, if (message.length == 0) "PREDEFINED" else "CUSTOM", phoneNumber, email
        )
        // The progress value is emitted before the network call, and 0 is emitted after the
        // outcome on both the success and the failure path.
        viewModel.progressMessage.emit(2131886292)
        val outcome = viewModel.updateLostModeUseCase.execute(deviceId, request)
        // The success branch does not return. It falls through to the error check, which returns
        // when the outcome holds no error.
        if (successOrNull(outcome) != null) {
            Logger.debug("MileBexSetViewModel", "updateMileBex.Success", ">> HIT <<")
            viewModel.updateResult.value = Event(true)
            viewModel.progressMessage.emit(0)
        }
        val error = errorOrNull(outcome) ?: return
        Logger.error("MileBexSetViewModel", "updateMileBex.Failure", "failed: $error")
        viewModel.updateResult.value = Event(false)
        viewModel.progressMessage.emit(0)
    }

    suspend fun updateMileBexViewer(
        message: String,
        phoneNumber: String,
        email: String,
        viewModel: MileBexViewerViewModel,
        deviceId: String
    ) {
        val request = LostModeRequest(
            false, message, if (message.length == 0) "PREDEFINED" else "CUSTOM", phoneNumber, email
        )
        // Unlike updateMileBexSet, the progress value is posted with tryEmit, which does not
        // suspend. The later emits of 0 do suspend.
        viewModel.progressMessage.tryEmit(2131886292)
        val outcome = viewModel.updateLostModeUseCase.execute(deviceId, request)
        if (successOrNull(outcome) != null) {
            Logger.debug("MileBexViewerViewModel", "updateMileBex.Success", ">> HIT <<")
            viewModel.updateResult.value = Event(true)
            viewModel.progressMessage.emit(0)
        }
        val error = errorOrNull(outcome) ?: return
        Logger.error("MileBexViewerViewModel", "updateMileBex.Failure", "failed: $error")
        viewModel.updateResult.value = Event(false)
        viewModel.progressMessage.emit(0)
    }

    /**
     * Syncs the local geofences with the server list, then registers them with the platform client
     * or clears the client, depending on the fine location permission.
     */
    suspend fun fetchGeofencing(useCase: FetchGeofencingUseCase) {
        val geofenceRepository = useCase.geofenceRepository
        val currentDeviceId = useCase.getCurrentDeviceIdUseCase.execute()
        val representativeDeviceId = geofenceRepository.getRepresentativeDeviceId()
        // A blank current device id stops the sync before any network call. The representative id
        // read above is only used in the log.
        if (currentDeviceId.isBlank()) {
            Logger.error("FetchGeofencingUseCase", "fetchGeofencing", "no current device id.")
            return
        }
        Logger.info(
            "FetchGeofencingUseCase", "fetchGeofencing",
            "current=${Masker.mask(currentDeviceId, false)}, rep=${Masker.mask(representativeDeviceId, false)}"
        )
        geofenceRepository.fetchGeofencing("ALL").onSuccess { remoteGeofences ->
            val localGeofences = useCase.geofenceRepository.getGeofences().firstOrNull() ?: emptyList()
            val removedPlaceIds = ArrayList<String>()
            // Local geofences notified from the current user that have a blank lastDirection are
            // unregistered from the client. They stay in the repository unless they are also stale
            // below.
            for (model in localGeofences.filter {
                it.lastDirection.isBlank() && it.isNotifiedFrom(useCase.userIdProvider.getUserId())
            }) {
                removedPlaceIds.add(model.placeId)
            }
            // local geofences that are no longer on the server
            val staleGeofences = localGeofences.toMutableList()
            val remotePlaceIds = remoteGeofences.map { it.placeId }
            // Example: local A, B, C and remote B, C, D. A is stale, so it is deleted from the
            // repository and its id is added to the removed ids. D arrives through the insert
            // below.
            staleGeofences.removeIf { remotePlaceIds.contains(it.placeId) }
            useCase.geofenceRepository.deleteGeofences(staleGeofences)
            for (model in staleGeofences) {
                removedPlaceIds.add(model.placeId)
            }
            if (removedPlaceIds.isNotEmpty()) {
                useCase.geofenceClient.removeGeofences(removedPlaceIds)
            }
            // The remote set is inserted after the stale rows are removed, so registerGeofences
            // works from the server's list.
            useCase.geofenceRepository.insertGeofences(remoteGeofences)
            // 0 equals PackageManager.PERMISSION_GRANTED. Without fine location, every client
            // geofence is removed, but the rows just inserted stay in the repository.
            if (ContextCompat.checkSelfPermission(
                    useCase.contextProvider.context, "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) {
                withContext(Dispatchers.IO) { useCase.geofenceRegistrar.registerGeofences() }
            } else {
                Logger.error("FetchGeofencingUseCase", "fetchGeofencing", "fine location is not available")
                useCase.geofenceClient.removeAllGeofences()
            }
        }.onFailure { error ->
            Logger.error("FetchGeofencingUseCase", "fetchGeofencing", "onFailure - ${error.message}")
            // Only this exact error message deletes all geofences of the current user. Any other
            // failure is only logged.
            if (error.message == "FIND404N001") {
                useCase.deleteGeofencingUseCase.deleteGeofencingOf(useCase.userIdProvider.getUserId())
            }
        }
    }

    /**
     * Handles one platform transition event. It drops events for unknown places, invalid shares,
     * unknown directions, unwanted directions, first-seen events and repeated directions. A
     * surviving event is pushed to the server, and history and refresh follow from the result.
     */
    suspend fun notifyGeofencingTransition(useCase: NotifyGeofencingTransitionUseCase, event: TransitionEvent) {
        var geofence = useCase.geofenceRepository.getGeofence(event.placeId)
        // An event for a place missing from the repository unregisters that place from the client,
        // so the fence stops firing, and then returns.
        if (geofence == null) {
            val removed = useCase.geofenceClient.removeGeofences(listOf(event.placeId))
            Logger.error(
                "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition",
                "removeGeofence - ${removed.mapKeys { Masker.mask(it.key as String, false) }}"
            )
            return
        }
        if (geofence.fromUserId.isBlank()) {
            Logger.error(
                "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition", "replace fromUserId with mine"
            )
            // A blank fromUserId is replaced with the current user's id in the local copy. Only
            // the later checks and calls see this value.
            geofence = geofence.copy(fromUserId = useCase.getMyUserId())
        }
        if (useCase.shareStateChecker.isInvalid(geofence.fromUserId, geofence.toUserId)) {
            Logger.error(
                "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition", "Location share state is invalid."
            )
            return
        }
        val notiType = when (event.direction) {
            TransitDirection.ENTER -> NotificationType.ENTER
            TransitDirection.EXIT -> NotificationType.EXIT
            TransitDirection.UNKNOWN -> null
        }
        // updated carries the event's direction as its notiType, so an EXIT event yields notiType
        // EXIT. UNKNOWN maps to null and ends the method.
        val updated = if (notiType == null) null else geofence.copy(notiType = notiType)
        if (updated == null) {
            Logger.error(
                "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition",
                Masker.mask(event.placeId, false) + " : unknown direction."
            )
            return
        }
        Logger.info(
            "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition",
            "${Masker.mask(event.placeId, false)}, ${geofence.lastDirection} -> ${event.direction}" +
                " - ${Masker.mask(event.latitude.toString(), false)} x ${Masker.mask(event.longitude.toString(), false)}" +
                " from ${Masker.mask(geofence.lat.toString(), false)} x ${Masker.mask(geofence.lng.toString(), false)} "
        )
        // The new direction is stored before the filters below, so it is recorded even when the
        // event is then ignored.
        useCase.geofenceRepository.updateLastDirection(geofence, event.direction.name)
        // The match uses the notiType of the stored geofence, not of updated. ALL accepts both
        // directions, and ENTER or EXIT accepts only the same direction.
        val matched = when (event.direction) {
            TransitDirection.ENTER ->
                geofence.notiType == NotificationType.ALL || geofence.notiType == NotificationType.ENTER
            TransitDirection.EXIT ->
                geofence.notiType == NotificationType.ALL || geofence.notiType == NotificationType.EXIT
            TransitDirection.UNKNOWN -> false
        }
        if (!matched) {
            Logger.error(
                "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition",
                "${Masker.mask(event.placeId, false)} : not matched event.(${geofence.notiType}, ${event.direction})"
            )
            return
        }
        // A blank lastDirection means this is the first transition seen for the place. It only
        // sets the baseline and is not notified.
        if (geofence.lastDirection.length == 0) {
            Logger.error(
                "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition",
                Masker.mask(event.placeId, false) + " : ignore the initial event.(" + geofence.lastDirection +
                    ", " + event.direction + ")"
            )
            return
        }
        // A stored "ENTER" with an EXIT event passes this check. A stored "EXIT" with another EXIT
        // event is dropped as a duplicate.
        if (geofence.lastDirection == event.direction.name) {
            Logger.error(
                "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition",
                Masker.mask(event.placeId, false) + " : ignore duplicated event.(" + geofence.lastDirection +
                    ", " + event.direction + ")"
            )
            return
        }
        val people = useCase.peopleRepository.getPeople(updated.toUserId, false)
        // When the recipient is not found, an empty display name is used for both the update and
        // the history entry.
        val displayName = people?.displayName ?: ""
        useCase.geofenceRepository.updateGeofencing(GeofenceUpdateSource.PUSH, updated, displayName)
            .onSuccess {
                // A refresh is requested only when needsRefresh says so. The SEND history entry is
                // added on every success.
                if (useCase.needsRefresh()) {
                    useCase.refresher.refresh()
                }
                useCase.historyRepository.addHistory(updated, GeofenceType.SEND, displayName)
                Logger.info(
                    "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition",
                    Masker.mask(updated.placeId, false) + " success"
                )
            }
            .onFailure { error ->
                Logger.error(
                    "NotifyGeofencingTransitionUseCase", "notifyGeofencingTransition",
                    Masker.mask(updated.placeId, false) + " - " + error.message
                )
                // Specific failure messages trigger cleanup. The first two delete all geofences
                // for toUserId, the third deletes only the from/to pair, and the fourth clears
                // every client geofence. Other messages are only logged.
                when (error.message) {
                    "withdrawal account" -> useCase.deleteGeofencingUseCase.deleteGeofencingOf(updated.toUserId)
                    "FIND400N102" -> useCase.deleteGeofencingUseCase.deleteGeofencingOf(updated.toUserId)
                    "FIND400N103" ->
                        useCase.deleteGeofencingUseCase.deleteGeofencing(updated.fromUserId, updated.toUserId)
                    "FIND400N104" -> useCase.geofenceClient.removeAllGeofences()
                }
            }
    }

    /**
     * Uses the same matching and split as deleteInteractionGeofencing. Here the batch of geofences
     * not set by the current user is removed from the use case's geofenceClient.
     */
    suspend fun deleteGeofencing(from: String, to: String, useCase: DeleteGeofencingUseCase) {
        val geofenceRepository = useCase.geofenceRepository
        Logger.info(
            "DeleteGeofencingUseCase", "deleteGeofencing",
            "from ${Masker.mask(from, false)} to ${Masker.mask(to, false)}"
        )
        // place ids of geofences that were not set by this user
        val placeIds = ArrayList<String>()
        val geofences = geofenceRepository.getGeofences().firstOrNull()
        if (geofences != null) {
            for (model in geofences.filter { it.isNotifiedFromTo(from, to) }) {
                if (model.isSetBy(useCase.userIdProvider.getUserId())) {
                    useCase.deleteGeofence(model)
                } else {
                    placeIds.add(model.placeId)
                }
            }
        }
        // Nothing is batched when every match was set by the current user or nothing matched.
        if (placeIds.isEmpty()) return
        geofenceRepository.deleteGeofencingByIds(placeIds)
        useCase.geofenceClient.removeGeofences(placeIds)
    }

    /**
     * Starts turn-by-turn navigation to the destination. When the user already stands at that
     * spot, it shows a snackbar naming the person instead.
     */
    suspend fun onNavigateButtonClick(
        navigationApps: ArrayList<NavigationApp>,
        fragment: PeopleFragment,
        context: Context,
        destination: GeoPoint,
        item: ListItem
    ) {
        // With exactly one navigation app, that app is used. Otherwise, including an empty list,
        // the view model's default app is used.
        val navigationApp = if (navigationApps.size == 1) {
            navigationApps[0]
        } else {
            fragment.viewModel.defaultNavigationApp
        }
        val myLocation = fragment.viewModel.locationProvider.getCurrentLocation(context).getOrNull()
        Logger.verbose("PeopleFragment", "onNavigateButtonClick", "my location = $myLocation")
        // When the location lookup fails or returns null, navigation still starts.
        if (myLocation != null && isSameLocation(myLocation, destination)) {
            val message = fragment.getString(R.string.label_same_location_with_someone, item.name)
            fragment.showSnackBar(message)
        } else {
            NavigationLauncher.startNavigation(context, destination, item.info.label, navigationApp)
        }
    }

    /**
     * Geocodes every stored location again with the LANG_CHANGE reason and replaces the whole
     * table with the result. A flow with no emission leaves the table untouched.
     */
    suspend fun fillLocationAddresses(useCase: UpdateLocationAddressUseCase) {
        val locations = useCase.locationRepository.getLocations().firstOrNull() ?: return
        val updated = locations.map { location ->
            val address = useCase.addressProvider.getAddress(
                location.latLng.lat, location.latLng.lng, AddressRequestReason.LANG_CHANGE
            )
            // A null address becomes "", so the location is kept rather than dropped.
            location.copy(address = address?.address ?: "")
        }
        useCase.locationRepository.clearAndInsertLocations(updated)
    }

    /**
     * Runs block in scope each time the lifecycle reaches state and cancels it when the lifecycle
     * falls below state. The call suspends until ON_DESTROY or until the caller is cancelled.
     */
    suspend fun repeatOnLifecycleState(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // An already destroyed lifecycle returns at once, without adding an observer.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var launchedJob: Job? = null
        var observer: LifecycleEventObserver? = null
        try {
            // suspends until the lifecycle is destroyed
            suspendCancellableCoroutine<Unit> { cont ->
                val startWorkEvent = Lifecycle.Event.upTo(state)
                // Example: for STARTED, ON_START launches the block and ON_STOP cancels it. For
                // RESUMED, the pair is ON_RESUME and ON_PAUSE.
                val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                // The mutex is created once per call, so a block launched by a new start event
                // waits until the cancelled previous run has finished.
                val mutex = Mutex()
                observer = LifecycleEventObserver { _, event ->
                    if (event == startWorkEvent) {
                        // The job runs in the passed scope, not in the caller's coroutine. It is
                        // stopped only through launchedJob, either on the cancel event or in the
                        // finally block.
                        launchedJob = scope.launch {
                            mutex.withLock { coroutineScope { block() } }
                        }
                        // Returning here keeps the start event from also being tested against the
                        // cancel and destroy events.
                        return@LifecycleEventObserver
                    }
                    if (event == cancelWorkEvent) {
                        launchedJob?.cancel()
                        launchedJob = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cont.resume(Unit)
                    }
                }
                // addObserver replays events up to the current state, so a lifecycle already at or
                // above state launches the block immediately.
                lifecycle.addObserver(observer as LifecycleEventObserver)
            }
        } finally {
            // This runs after ON_DESTROY and also when the calling coroutine is cancelled, so no
            // job or observer outlives the call.
            launchedJob?.cancel()
            observer?.let { lifecycle.removeObserver(it) }
        }
    }

    /**
     * Applies the migrations in list order. Each shouldMigrate sees the data produced by the
     * earlier ones. An empty list returns startingData unchanged.
     */
    suspend fun <T> runMigrations(
        migrations: List<DataMigration<T>>,
        cleanUps: MutableList<suspend () -> Unit>,
        startingData: T
    ): T {
        var data = startingData
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                // The cleanup is registered before migrate runs. If migrate throws, the cleanup
                // stays in cleanUps for the caller and the exception propagates.
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }

    /**
     * Builds the dialog's body text with a tappable link to the location terms. The terms are
     * chosen by the account's country and child flag.
     */
    suspend fun showLocationConsent(
        binding: DialogAcceptLocationAllowBinding,
        dialog: AcceptLocationAllowDialog
    ) {
        val view = binding.locationInfoLink
        val viewModel = dialog.viewModel
        val termsUrlUseCase = viewModel.termsUrlUseCase
        val accountRepository = viewModel.accountRepository
        // Country "KOR" gets a fixed link. "USA" and "CAN" always get adult terms. Any other
        // country gets child terms when isChild is set, so a child in "DEU" gets CHILD and a child
        // in "USA" gets ADULT.
        val url = if (accountRepository.getAccountInfo().countryCode == "KOR") {
            "https://account.example/membership/etc/specialTC.do?fileName=locationinfortnc.html"
        } else if (accountRepository.getAccountInfo().countryCode != "USA" &&
            accountRepository.getAccountInfo().countryCode != "CAN"
        ) {
            termsUrlUseCase.getTermsUrl(
                if (accountRepository.getAccountInfo().isChild) AgeGroup.CHILD else AgeGroup.ADULT
            )
        } else {
            termsUrlUseCase.getTermsUrl(AgeGroup.ADULT)
        }
        val linkName = dialog.getString(R.string.location_allow_dialog_doc_link_name)
        val click = { dialog.openUrl(url) }
        val body = dialog.getString(R.string.location_allow_dialog_body, linkName)
        // The link name is inserted into the body, and that same substring is made clickable to
        // open url.
        view.setLinkText(body, listOf(LinkItem(linkName, click)))
    }

    /**
     * Turns the device list into map markers, keeps or resets the selected item, emits the
     * markers, and moves the camera when needed. It then reports completion and runs any pending
     * action.
     */
    suspend fun updateMapItems(
        devices: ArrayList<ListItem>,
        fragment: MapFragment,
        onComplete: () -> Unit,
        focusedDevice: ListItem?
    ) {
        var selectionChanged = false
        val items = devices.map { toMapItem(it, fragment.context) }
        // Indexes are assigned before filtering, so they refer to positions in the full list. If
        // device 1 of 0..2 has an invalid location, the shown items keep indexes 0 and 2.
        items.forEachIndexed { index, item -> item.index = index }
        val validItems = items.filter { isValidLocation(it.location) }
        // keep the current selection only if it is still among the shown items
        if (validItems.none { isSameDevice(it, fragment.selectedItem?.data as ListItem?) }) {
            // When the old selection is gone, the first shown item becomes selected, or null when
            // no item has a valid location.
            fragment.selectedItem = validItems.firstOrNull()
            selectionChanged = true
        }
        val markers = fragment.markerManager.createMarkers(
            validItems, fragment.markerWidth, fragment.markerHeight, null
        )
        val selected = fragment.selectedItem
        if (selected != null) {
            // When the selected device is the focused device but its location has changed, the
            // selection is rebuilt from focusedDevice so it carries the fresh location.
            if (isSameDevice(selected, focusedDevice) &&
                selected.location != focusedDevice?.let { toMapLocation(it) }
            ) {
                fragment.selectedItem = focusedDevice?.let { toMapItem(it, fragment.context) }
                selectionChanged = true
            }
        }
        fragment.markerManager.markerFlow.emit(markers)
        // The camera is refitted to all markers only on a selection change, and only in the People
        // list.
        if (selectionChanged && fragment.listType == ListType.People) {
            withContext(Dispatchers.Main) { fragment.fitCameraToMarkers(markers) }
        }
        onComplete()
        // getAndSet clears the pending action while reading it, so each action runs only once.
        // Without a pending action, the method ends after onComplete.
        val pendingAction = fragment.pendingAction.getAndSet(null) ?: return
        fragment.handlePendingAction(pendingAction, true)
        // The camera moves to the selection only after a pending action was handled and an item is
        // selected.
        val device = fragment.selectedItem?.data as ListItem? ?: return
        withContext(Dispatchers.Main) { fragment.moveCameraTo(device) }
    }

    /**
     * Refreshes devices shared with the current user. It fetches each share in parallel, then
     * writes the fetched devices and deletes the stored ones that were not returned.
     */
    suspend fun fetchSharedDevices(
        scope: CoroutineScope,
        useCase: FetchSharedDevicesUseCase,
        excludedDeviceIds: ArrayList<String>
    ) {
        val deviceRepository = useCase.deviceRepository
        // Only devices owned by others are considered for deletion.
        val devices = deviceRepository.getDevices().firstOrNull()
            ?.filter { it.ownerType != DeviceOwnerType.ME }
            ?: emptyList()
        val shares = useCase.deviceShareRepository.getDeviceShares().firstOrNull()
        val sharesToFetch = shares?.filter {
            // Shares whose device id is excluded, or that were sent by the current user, are not
            // fetched.
            !excludedDeviceIds.contains(it.deviceId) && it.fromUserId != useCase.userIdProvider.getUserId()
        } ?: emptyList()
        Logger.debug("FetchSharedDevicesUseCase", "need to fetch sharedList", sharesToFetch.toString())
        // The fetches are started together in the passed scope and awaited in list order.
        val requests = sharesToFetch.map { share -> scope.async { useCase.fetchSharedDevice(share) } }
        val results = requests.map { it.await() }
        // A failed fetch yields no device.
        val fetchedDevices = results.mapNotNull { it.getOrNull() }
        val fetchedIds = fetchedDevices.map { it.deviceId }.toSet()
        // Example: stored shared devices X, Y, Z with Z excluded. If only X is fetched, Y is
        // deleted and Z is left alone. A share whose fetch failed also ends up here.
        val deletedIds = devices
            .filter { !excludedDeviceIds.contains(it.deviceId) && !fetchedIds.contains(it.deviceId) }
            .map { it.deviceId }
        Logger.info(
            "FetchSharedDevicesUseCase", "fetchSharedDevices",
            "devices for update - ${fetchedDevices.map { Masker.mask(it.deviceId, false) }}" +
                ", delete - ${deletedIds.map { Masker.mask(it, false) }}"
        )
        deviceRepository.updateDevices(fetchedDevices, deletedIds)
    }

    /**
     * Geocodes each geofence item in turn with the GF_UPDATE reason, passing the coordinates as
     * strings. A null address becomes "".
     */
    suspend fun updateGeofenceAddresses(viewModel: GeofenceListViewModel) {
        val updated = viewModel.geofenceItems.value.map { item ->
            val address = viewModel.addressProvider.getAddress(
                item.latLng.lat.toString(), item.latLng.lng.toString(), AddressRequestReason.GF_UPDATE
            )
            item.copy(address = address?.address ?: "")
        }
        // The list is replaced with the result mapped from the value read at the start.
        viewModel.mutableGeofenceItems.update { updated }
    }

    /**
     * Keeps the geofence edit screen state in sync with five repository flows. combine waits until
     * each flow has emitted once, then rebuilds the state on every later emission. collectLatest
     * cancels an unfinished applyState when a newer state arrives, and the call suspends for as
     * long as the flows stay active.
     */
    suspend fun collectGeofenceEditState(viewModel: GeofenceEditViewModel, placeId: String) {
        val members = viewModel.memberRepository.getMembers()
        val people = viewModel.peopleRepository.getPeopleList()
        val geofences = viewModel.geofenceRepository.getGeofences()
        val locations = viewModel.locationRepository.getLocationList()
        val currentDeviceId = viewModel.deviceIdRepository.getCurrentDeviceId()
        combine(members, people, geofences, locations, currentDeviceId) { memberList, peopleList, geofenceList, locationList, deviceId ->
            viewModel.createState(placeId, memberList, peopleList, geofenceList, locationList, deviceId)
        }.collectLatest { viewModel.applyState(it) }
    }

    /**
     * Returns the device's features. It checks the per-device cache first, then the metadata cache
     * keyed by (mnId, setupId, fwVersion), and only then fetches from the provider.
     */
    suspend fun getFeatures(
        deviceId: String,
        mnId: String,
        setupId: String,
        fwVersion: String,
        provider: FeatureResourceProviderImpl
    ): Outcome {
        SdkLogger.info(
            "FeatureResourceProviderImpl", "get",
            "deviceId: ${SdkMasker.mask(deviceId)}, mnId: $mnId, setupId: $setupId, fwVersion: $fwVersion"
        )
        // Only mnId and setupId must be non-empty. fwVersion is not checked.
        val error = runCatching {
            check(mnId.length > 0) { "mnId is empty" }
            check(setupId.length > 0) { "setupId is empty" }
        }.exceptionOrNull()
        if (error != null) {
            SdkLogger.error("FeatureResourceProviderImpl", "get", "onFailure : ${SdkMasker.mask(deviceId)} - $error")
            return failureOutcome(error)
        }
        val feature = provider.featureCache.value[deviceId]
        if (feature != null) {
            // A cached entry is used only when all three parameters still match the request.
            if (feature.mnId == mnId && feature.setupId == setupId && feature.fwVersion == fwVersion) {
                val cached = Success(feature.deviceFeatures)
                // refresh the metadata in the background when it is not cached yet
                if (provider.metadataCache.value[Triple(mnId, setupId, fwVersion)] == null) {
                    // The metadata refresh runs in a new scope on the io dispatcher, apart from
                    // the caller. Its result is not awaited, and the cached features are returned
                    // at once.
                    CoroutineScope(provider.dispatchers.io).launch {
                        provider.fetchFeatures(deviceId, mnId, setupId, fwVersion)
                    }
                }
                return cached
            }
            // A mismatched entry is only logged. The lookup falls through to the metadata cache
            // and the fetch.
            SdkLogger.warn("FeatureResourceProviderImpl", "get", "cache exists, but changed some parameters.")
        }
        val metadata = provider.metadataCache.value[Triple(mnId, setupId, fwVersion)]
        val features = metadata?.let { toDeviceFeatures(it) }
        if (features != null) {
            // Features built from cached metadata are saved under this device id, so the next call
            // hits the per-device cache.
            provider.saveFeatures(deviceId, mnId, setupId, fwVersion, features)
            return Success(features)
        }
        // Reached when neither cache yields features. The fetch's outcome is returned as is.
        return provider.fetchFeatures(deviceId, mnId, setupId, fwVersion)
    }
}
