/*
 * Runs one of a fixed set of suspend tasks on a captured object, picked by an integer kind, so
 * that one function type can stand in for many coroutine bodies. invoke casts captured to the type
 * that its branch expects and calls a private suspend extension below. Most of these helpers
 * collect a flow into a collector object built with a number, or read the first value from
 * preferences or a data store. Others start a fragment transaction, launch an activity, or await a
 * subscriber behind a lock. The PermissionNotifyFragment helper creates another
 * MultiStateContinuation with kind 26, so one task can start another in a different scope.
 */
package account

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.samsung.android.app.find.core.model.geofence.isNotifiedFrom
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.item.locationhistory.LocationHistoryActivity
import com.samsung.android.app.find.ui.main.more.ManageListActivity
import com.samsung.android.app.find.ui.main.more.MoreActivity
import com.samsung.android.app.find.ui.notifytime.NotifyTimeFragment
import com.samsung.android.app.find.ui.onboarding.PermissionNotifyFragment
import com.samsung.android.mcf.McfAdapter
import com.samsung.android.mcf.McfSubscriber
import common.Results
import connection.ConnectionMonitor
import app.devicedetail.CardListDialogFragment
import app.devicedetail.CardsViewModel
import app.devicedetail.DeviceDetailViewModel
import app.devicedetail.DispatchingCollector
import app.devicedetail.FlowSwitchCollector
import app.devicedetail.LockModeViewModel
import devicedetail.StateCollectAction
import app.devices.DeviceListViewModel
import app.location2.CoroutineBlock
import history.HistoryDetailFragment
import history.LinkCollectAction
import syvotor.SyvoTorFragment
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.linkshare.LinkShareResourceProvider
import linkshare.ResourceFetchBlock
import logging.Logger
import lostmode.LostModeProvider
import app.milebex.viewer.MileBexGuideFragment
import app.find.uwb.McfClientBase
import moremenu.SettingsCollectAction
import app.notifytime.NotifyTimeDialogFragment
import onboarding.NavigationUtils
import app.find.home.PermissionNotifyViewModel
import app.find.home.SplashViewModel
import prefs.AppPreferencesDataSourceImpl
import repository.CardRepositoryImpl
import repository.DeviceRepositoryImpl
import app.find.repository.GeofencingRepositoryImpl
import result.ResultHolder
import app.find.search.MapSearchViewModel
import app.find.search.PlaceSearchViewModel
import smarttag.sdk.SmartTagManagers
import splash.SplashCollectAction
import app.connection.AppInitializer
import transaction.coroutine.DataSource
import uistate.LoadingState
import account2.GetAccountId
import util.ContextHelper

/**
 * Suspend block that runs one of several tasks on [captured], chosen by [stateKind].
 */
class MultiStateContinuation(
    val captured: Any?,
    val stateKind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * No branch matches 29, so this constructor always reaches the else branch, requestSubscriber.
     * Any kind outside 0 to 28 goes there as well.
     */
    constructor(client: McfClientBase) : this(client, 29)

    /**
     * The cast happens only when invoke runs, not at construction, so a wrong pairing of kind and
     * object fails with ClassCastException here. The result is what the helper returns: a value
     * for the loaders, Unit for most helpers, and no return at all for the helpers typed Nothing.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (stateKind) {
        0 -> (captured as SAManager).requestSAInfo()
        1 -> (captured as SaServiceConnection).requestAccessToken()
        2 -> (captured as CardListDialogFragment).observeDetailFlow()
        3 -> (captured as CardsViewModel).observeCards()
        4 -> (captured as LockModeViewModel).observeControlStatus()
        5 -> (captured as DeviceDetailViewModel).observeSmartTagState()
        6 -> (captured as LinkShareResourceProvider).requestFirmware()
        7 -> (captured as PlaceSearchViewModel).loadRecentSearches()
        8 -> (captured as MapSearchViewModel).markInitialMinRadiusLogged()
        9 -> (captured as LostModeProvider).requestFirmware()
        10 -> (captured as SyncHolder).observeConnectionState()
        11 -> (captured as DataSource).fetchData()
        12 -> (captured as DeviceListViewModel).observeDevices()
        13 -> (captured as LocationHistoryActivity).show()
        14 -> (captured as MileBexGuideFragment).observeProgressState()
        15 -> (captured as ResultHolder).awaitResult()
        16 -> (captured as SyvoTorFragment).observeLoading()
        17 -> (captured as ShareLinkCreationViewModel).collectLinkResource()
        18 -> (captured as CoroutineBlock).fetchGeofences()
        19 -> (captured as ManageListActivity).observeCompatibilityPreferences()
        20 -> (captured as MoreActivity).observeCompatibilityPreferences()
        21 -> (captured as Flow<*>).collect()
        22 -> (captured as AppInitializer).startInitialization()
        23 -> (captured as NotifyTimeDialogFragment).observeNotifyState()
        24 -> (captured as NotifyTimeFragment).handleContinueClick()
        25 -> (captured as PermissionNotifyFragment).handleNotifyCheckboxChecked()
        26 -> (captured as PermissionNotifyViewModel).acceptTerms()
        27 -> (captured as SplashViewModel).negotiateWithAccountManager()
        28 -> (captured as Deferred<*>).await()
        else -> (captured as McfClientBase).requestSubscriber()
    }
}

/**
 * The timeout is 60000 ms, or 60 seconds. When it runs out, withTimeout throws
 * TimeoutCancellationException, which is an Exception, so it is logged like any other failure.
 */
private suspend fun SAManager.requestSAInfo() {
    val requestTimeout = 60000L

    try {
        withTimeout(requestTimeout, SaInfoRequestBlock(this))
    } catch (e: Exception) {
        Logger.error("SAManager", "requestSAInfo", "$e")
    } catch (t: Throwable) {
        Logger.error("SAManager", "requestSAInfo", "$t")
    }
    // infoRequest is cleared after success and after any caught failure alike.
    infoRequest = null
}

// Keeps polling until no request is left.
private suspend fun SaServiceConnection.requestAccessToken() {
    do {
        // Every poll passes false, and a null result is the loop's only exit.
        val request = pollRequest(false)
    } while (request != null)
}

private suspend fun CardListDialogFragment.observeDetailFlow() {
    // collectLatest cancels the action still running for an older state when a newer one arrives.
    viewModel.detailState.collectLatest(StateCollectAction(this, 0))
}

/**
 * The loading state is set before collecting starts, so the UI shows it until the first update is
 * dispatched. The Nothing return type means this collect never completes normally.
 */
private suspend fun CardsViewModel.observeCards(): Nothing {
    uiState.value = LoadingState
    (repository as CardRepositoryImpl).updates.collect(DispatchingCollector(this, 0))
}

private suspend fun LockModeViewModel.observeControlStatus() {
    // The same shape appears for DeviceDetailViewModel below, where only the DispatchingCollector
    // number differs, 1 here and 2 there, with the same wrapper value of 10.
    controlStatus.collect(FlowSwitchCollector(DispatchingCollector(this, 1), 10))
}

private suspend fun DeviceDetailViewModel.observeSmartTagState() {
    smartTagState.collect(FlowSwitchCollector(DispatchingCollector(this, 2), 10))
}

private suspend fun LinkShareResourceProvider.requestFirmware() {
    // The tag is set right before the fetch. LostModeProvider follows the same two steps with its
    // own tag and key 5.
    fetcher.setTag("LinkShareResourceProviderImpl")
    fetcher.fetch(ResourceFetchBlock(this, 0))
}

/**
 * Only the first emitted value is read. An empty flow or a null first value gives an empty list.
 */
private suspend fun PlaceSearchViewModel.loadRecentSearches(): Any =
    (preferences as AppPreferencesDataSourceImpl).recentSearchPlaces.firstOrNull() ?: emptyList<Any>()

/**
 * This always writes true and reads nothing back.
 */
private suspend fun MapSearchViewModel.markInitialMinRadiusLogged() {
    (preferences as AppPreferencesDataSourceImpl).setMinRadiusNotifyChecked(true)
}

private suspend fun LostModeProvider.requestFirmware() {
    fetcher.setTag("LostModeResourceProviderImpl")
    fetcher.fetch(ResourceFetchBlock(this, 5))
}

/**
 * The declared Nothing return means the connection-state collect is never expected to end
 * normally.
 */
private suspend fun SyncHolder.observeConnectionState(): Nothing {
    ((smartTagManagers as SmartTagManagers).connection.monitor as ConnectionMonitor)
        .connectionState
        .collect(DispatchingCollector(this, 3))
}

/**
 * Reads one snapshot of the store as a map. If the flow ends without a value, the result is an
 * empty map.
 */
private suspend fun DataSource.fetchData(): Any =
    dataStore.data.firstOrNull()?.asMap() ?: emptyMap<Any, Any>()

private suspend fun DeviceListViewModel.observeDevices(): Nothing {
    (repository as DeviceRepositoryImpl).devices.collect(DispatchingCollector(this, 4))
}

/**
 * The content fragment always gets a non-null Bundle: the intent's bundle if one is present, or
 * else a new empty one.
 */
private suspend fun LocationHistoryActivity.show() {
    val fragment = createContentFragment()
    val bundleExtra = intent.getBundleExtra("extra_depth_in_item_history")
    fragment.arguments = bundleExtra ?: Bundle()
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(2131231539, fragment, null)
    // Only HistoryDetailFragment is added to the back stack, so Back undoes that replacement. Any
    // other fragment replaces the container with no back entry.
    if (fragment is HistoryDetailFragment) {
        transaction.addToBackStack(null)
    }
    transaction.commit()
}

private suspend fun MileBexGuideFragment.observeProgressState() {
    viewModel.progressState.collectLatest(StateCollectAction(this, 7))
}

/**
 * Suspends until source completes, and rethrows whatever it failed with.
 */
private suspend fun ResultHolder.awaitResult(): Any? = source.await()

private suspend fun SyvoTorFragment.observeLoading() {
    viewModel.loadingState.collectLatest(StateCollectAction(this, 8))
}

private suspend fun ShareLinkCreationViewModel.collectLinkResource() {
    // A new link resource for linkId cancels the previous action still in progress.
    repository.getLinkResource(linkId).collectLatest(LinkCollectAction(this, 7))
}

private suspend fun CoroutineBlock.fetchGeofences(): Any? {
    Logger.info("RegisterGeofenceUseCase", "registerAllGeofence", "")
    // If the repository's flow yields nothing, an empty map is returned and nothing is registered.
    val geofences = (geofencingRepository as GeofencingRepositoryImpl).getGeofences().firstOrNull()
        ?: return emptyMap<Any, Any>()
    // The account id is fetched again for each geofence inside the filter. For example, if three
    // geofences arrive and only one is notified from that account, registerGeofences receives a
    // list of one.
    val notifiedGeofences = geofences.filter { it.isNotifiedFrom((getAccountId as GetAccountId).invoke()) }
    return registerGeofences(notifiedGeofences)
}

private suspend fun ManageListActivity.observeCompatibilityPreferences() {
    // The MoreActivity helper below has the same shape and differs only by passing 5 instead of 4.
    viewModel.preferencesState.collectLatest(SettingsCollectAction(this, 4))
}

private suspend fun MoreActivity.observeCompatibilityPreferences() {
    viewModel.preferencesState.collectLatest(SettingsCollectAction(this, 5))
}

private suspend fun AppInitializer.startInitialization() {
    initialize()
}

private suspend fun NotifyTimeDialogFragment.observeNotifyState(): Nothing {
    viewModel.notifyState.collect(DispatchingCollector(this, 9))
}

private suspend fun NotifyTimeFragment.handleContinueClick() {
    (viewModel.preferences as AppPreferencesDataSourceImpl).setDoneOnboarding(true)
    val context = requireContext()
    val actionType = arguments?.getString("action_type")
    val intent = Intent("com.samsung.android.app.find.MAIN")
    intent.setPackage(context.packageName)
    intent.putExtra("action_type", actionType)
    context.startActivity(intent)
    requireActivity().finish()
}

private suspend fun PermissionNotifyFragment.handleNotifyCheckboxChecked() {
    // Checks run in order: network first, then notification permission, then location, and each
    // failing check ends the method with its own screen.
    val connectivityManager = requireContext().getSystemService("connectivity") as ConnectivityManager
    if (connectivityManager.activeNetwork == null) {
        val context = requireContext()
        val intent = Intent(context, NoNetworkDialog::class.java)
        ContextHelper.startActivity(context, intent, intent)
        return
    }
    // Comparing with false means that only an explicit false result sends the user to the
    // notification step.
    if (viewModel.isNotificationAllowed() == false) {
        NavigationUtils.navigate(this, NavHostFragment.findNavController(this), 2131230833, null, 14)
        return
    }
    if (!viewModel.isLocationAllowed()) {
        NavigationUtils.navigate(this, NavHostFragment.findNavController(this), 2131230832, null, 14)
    } else {
        val notifyViewModel = viewModel
        // Kind 26 runs acceptTerms. It is launched in the view model's scope rather than the
        // fragment's, so finishing the activity just below does not cancel it.
        notifyViewModel.viewModelScope.launch { MultiStateContinuation(notifyViewModel, 26).invoke(this) }
        val context = requireContext()
        val actionType = arguments?.getString("action_type")
        val intent = Intent("com.samsung.android.app.find.MAIN")
        intent.setPackage(context.packageName)
        intent.putExtra("action_type", actionType)
        context.startActivity(intent)
        requireActivity().finish()
    }
}

private suspend fun PermissionNotifyViewModel.acceptTerms() {
    (preferences as AppPreferencesDataSourceImpl).setDoneOnboarding(true)
}

private suspend fun SplashViewModel.negotiateWithAccountManager() {
    (saManager as SAManager).saInfoState.collectLatest(SplashCollectAction(this, 4))
}

private suspend fun McfClientBase.requestSubscriber(): McfSubscriber =
    suspendCancellableCoroutine { cont ->
        val permissionError = (
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                Results.failure("No permission for ACCESS_FINE_LOCATION!")
            } else {
                Result.success(Unit)
            }
            ).exceptionOrNull()
        if (permissionError != null) {
            cont.resumeWithException(permissionError)
        } else {
            // This is a fast path without the lock. The subscriber is read again under the lock
            // because another caller may have bound it in between.
            val currentSubscriber = subscriber
            if (currentSubscriber != null) {
                cont.resume(currentSubscriber)
            } else {
                lock.lock()
                val boundSubscriber = subscriber
                if (boundSubscriber != null) {
                    lock.unlock()
                    Logger.debug("McfClientBase", "getSubscriber", "already bound!")
                    cont.resume(boundSubscriber)
                } else {
                    // Only the first waiter starts binding; later ones wait for the same bind.
                    pendingContinuations.add(cont)
                    // The size is read before unlocking, so among callers of this method only the
                    // one whose add left a single entry starts binding. Later callers return here
                    // without resuming and stay in pendingContinuations.
                    if (pendingContinuations.size > 1) {
                        lock.unlock()
                    } else {
                        // The lock is released before the bind call, so the bind runs without
                        // holding it.
                        lock.unlock()
                        Logger.debug("McfClientBase", "getSubscriber", "start binding to MCF")
                        // A false result from bindService is passed on to onBindFailed together
                        // with the message.
                        if (!McfAdapter.bindService(context, serviceListener)) {
                            Logger.warn("McfClientBase", "getSubscriber", "McfAdapter.bindService() failed!")
                            onBindFailed("McfAdapter.bindService() failed!")
                        }
                    }
                }
            }
        }
    }
