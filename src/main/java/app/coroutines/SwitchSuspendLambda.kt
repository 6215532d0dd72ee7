/*
 * Runs 25 distinct coroutine bodies from one suspend-lambda class, each picked by caseIndex and
 * each applying a single Boolean to an Android view model, fragment, activity, service or context.
 * A caller invokes an instance with two arguments: invoke hands them to create, which builds a
 * fresh instance bound to the same receiver and the new continuation and stores the Boolean in
 * flag, then runs that copy's invokeSuspend once with a successful Unit result. Cases 0–19 and
 * 21–23 take the Boolean from the first argument, while case 20 and the default branch receive a
 * CoroutineScope and reuse the flag captured when the instance was constructed. invokeSuspend
 * casts receiver to the type its case expects and reacts by updating views, writing StateFlow
 * values through compareAndSet loops, starting dialog activities, stopping a service or toggling a
 * manifest component. create must run before invokeSuspend, because only create sets flag for the
 * Boolean-driven cases.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog
import com.samsung.android.app.find.ui.dialog.RestrictGdprDialog
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import com.samsung.android.app.find.ui.main.more.ManageListActivity
import com.samsung.android.app.find.ui.main.more.MoreActivity
import com.samsung.android.app.find.ui.satellite.SatelliteShareForegroundService
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment
import app.e2ee.DeviceSettingsViewModel
import items.ItemListViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import lists.ListTabFragment
import app.obtazo.ui.MainFragment
import app.obtazo.ui.MapViewModel
import app.di3.AppPreferencesViewModel
import app.di3.InjectedActivityBase
import app.find.dialog.AcceptLocationAllowViewModel
import app.find.dialog.LocationSnapshot
import app.log.Logger2
import app.find.repository.LocationLogger
import app.devices.manage.ManageDataFragment
import app.devices.manage.ManagePeopleFragment
import app.devices.manage.ReorderDeviceFragment
import app.devices.manage.ReorderItemFragment
import app.ui.satellite.SatelliteShareLocationViewModel
import share.ShareViewModel
import app.sharelink.ui.ShareLinkCreationFragment
import app.sharelink.ui.ShareLinkDetailFragment
import app.util2.HelperUtils

/**
 * Shared suspend lambda body; [caseIndex] selects which collector runs for [receiver].
 */
class SwitchSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in create, invoke and invokeSuspend; 0 to 23 select explicit branches and
     * any other value reaches the ShareViewModel branch. create passes the index on to the new
     * instance, except that every unmatched value becomes 24.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Kept as Any? so one class can serve every case; each branch casts it, so a receiver whose
     * type does not match caseIndex fails with a ClassCastException when the branch runs.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    var flag: Boolean = false

    /**
     * Used by case 20 and the default branch, whose first argument is a CoroutineScope rather than
     * a Boolean, so flag has to be supplied here and copied forward by create. super(2,
     * completion) declares the lambda's two parameters.
     */
    constructor(viewModel: ViewModel, flag: Boolean, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = viewModel
        this.flag = flag
    }

    /**
     * Used for the Boolean-driven cases; flag keeps its default of false until create assigns the
     * emitted value.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }

    /**
     * Builds a new instance on every call, so each emission runs with its own flag and
     * continuation while sharing the receiver. For the Boolean cases p1 must be a non-null Boolean
     * or the cast throws. Case 20 and the default branch ignore p1 and copy this.flag instead.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        when (this.caseIndex) {
            0 -> {
                // Example: an instance with caseIndex 0 receiving create(true, k) returns a new
                // instance with the same receiver, continuation k, caseIndex 0 and flag true.
                val lambda = SwitchSuspendLambda(this.receiver as SearchNearbyViewModel, p2 as Continuation<Any?>, 0)
                lambda.flag = p1 as Boolean
                return lambda
            }
            1 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ItemListViewModel, p2 as Continuation<Any?>, 1)
                lambda.flag = p1 as Boolean
                return lambda
            }
            2 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ShareLinkCreationFragment, p2 as Continuation<Any?>, 2)
                lambda.flag = p1 as Boolean
                return lambda
            }
            3 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ShareLinkDetailFragment, p2 as Continuation<Any?>, 3)
                lambda.flag = p1 as Boolean
                return lambda
            }
            4 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ManageListActivity, p2 as Continuation<Any?>, 4)
                lambda.flag = p1 as Boolean
                return lambda
            }
            5 -> {
                val lambda = SwitchSuspendLambda(this.receiver as MoreActivity, p2 as Continuation<Any?>, 5)
                lambda.flag = p1 as Boolean
                return lambda
            }
            6 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ManageDataFragment, p2 as Continuation<Any?>, 6)
                lambda.flag = p1 as Boolean
                return lambda
            }
            7 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ManagePeopleFragment, p2 as Continuation<Any?>, 7)
                lambda.flag = p1 as Boolean
                return lambda
            }
            8 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ReorderDeviceFragment, p2 as Continuation<Any?>, 8)
                lambda.flag = p1 as Boolean
                return lambda
            }
            9 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ReorderItemFragment, p2 as Continuation<Any?>, 9)
                lambda.flag = p1 as Boolean
                return lambda
            }
            10 -> {
                val lambda = SwitchSuspendLambda(this.receiver as SatelliteShareForegroundService, p2 as Continuation<Any?>, 10)
                lambda.flag = p1 as Boolean
                return lambda
            }
            11 -> {
                val lambda = SwitchSuspendLambda(this.receiver as SatelliteShareLocationViewModel, p2 as Continuation<Any?>, 11)
                lambda.flag = p1 as Boolean
                return lambda
            }
            12 -> {
                val lambda = SwitchSuspendLambda(this.receiver as SettingsListActivity, p2 as Continuation<Any?>, 12)
                lambda.flag = p1 as Boolean
                return lambda
            }
            13 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ObtaZoChildFragment, p2 as Continuation<Any?>, 13)
                lambda.flag = p1 as Boolean
                return lambda
            }
            14 -> {
                val lambda = SwitchSuspendLambda(this.receiver as AppPreferencesViewModel, p2 as Continuation<Any?>, 14)
                lambda.flag = p1 as Boolean
                return lambda
            }
            15 -> {
                val lambda = SwitchSuspendLambda(this.receiver as MainActivity, p2 as Continuation<Any?>, 15)
                lambda.flag = p1 as Boolean
                return lambda
            }
            16 -> {
                val lambda = SwitchSuspendLambda(this.receiver as DeviceSettingsViewModel, p2 as Continuation<Any?>, 16)
                lambda.flag = p1 as Boolean
                return lambda
            }
            17 -> {
                val lambda = SwitchSuspendLambda(this.receiver as AcceptLocationAllowViewModel, p2 as Continuation<Any?>, 17)
                lambda.flag = p1 as Boolean
                return lambda
            }
            18 -> {
                val lambda = SwitchSuspendLambda(this.receiver as ListTabFragment, p2 as Continuation<Any?>, 18)
                lambda.flag = p1 as Boolean
                return lambda
            }
            19 -> {
                val lambda = SwitchSuspendLambda(this.receiver as MainFragment, p2 as Continuation<Any?>, 19)
                lambda.flag = p1 as Boolean
                return lambda
            }
            20 -> {
                // p1 is not read here; the Boolean fixed when this instance was created is passed
                // on unchanged.
                return SwitchSuspendLambda(this.receiver as MapViewModel, this.flag, p2 as Continuation<Any?>, 20)
            }
            21 -> {
                val lambda = SwitchSuspendLambda(this.receiver as DeviceDetailFragment, p2 as Continuation<Any?>, 21)
                lambda.flag = p1 as Boolean
                return lambda
            }
            22 -> {
                val lambda = SwitchSuspendLambda(this.receiver as J.j, p2 as Continuation<Any?>, 22)
                lambda.flag = p1 as Boolean
                return lambda
            }
            23 -> {
                val lambda = SwitchSuspendLambda(this.receiver as Context, p2 as Continuation<Any?>, 23)
                lambda.flag = p1 as Boolean
                return lambda
            }
            else -> {
                // Every index outside 0–23 produces an instance with caseIndex 24, which reaches
                // this same else branch again in every method.
                return SwitchSuspendLambda(this.receiver as ShareViewModel, this.flag, p2 as Continuation<Any?>, 24)
            }
        }
    }

    /**
     * Entry point for callers holding the lambda as a two-argument function: it builds a fresh
     * copy through create and runs its body immediately, returning whatever invokeSuspend returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseIndex) {
            // Every index except 20 passes a Boolean; case 20 and the default below only check
            // that p1 is a CoroutineScope, and create then discards it.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 21, 22, 23 -> {
                return (create(p1 as Boolean, p2 as Continuation<*>) as SwitchSuspendLambda).invokeSuspend(Result.success(Unit))
            }
            20 -> {
                return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SwitchSuspendLambda).invokeSuspend(Result.success(Unit))
            }
            else -> {
                return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SwitchSuspendLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Each branch calls throwOnFailure before any side effect, so a failed result rethrows its
     * exception without touching the receiver. Cases 13 and 18 cast receiver first, so in those
     * cases a wrong receiver type fails before the result is checked.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.caseIndex) {
            0 -> {
                result.throwOnFailure()
                // Case 0 acts only when the emitted value is false; a true value does nothing
                // beyond the failure check.
                if (!flag) {
                    Logger2.logInfo("SearchNearbyViewModel2Impl", "checkSharedState", "share stopped")
                    Bc.F_2.A(this.receiver as SearchNearbyViewModel)
                }
            }
            1 -> {
                result.throwOnFailure()
                val flagValue = flag
                LocationLogger.logValue("state : ", "ItemListViewModel", "getCoreServiceConnectionStateUseCase.collectLatest", flagValue)
                val receiver = this.receiver as ItemListViewModel
                // hasLoaded follows the flag on every emission, but a list load is requested only
                // when the flag is true, using the view model's current filter and list owner.
                receiver.hasLoaded = flagValue
                if (flagValue) {
                    receiver.loadList(true, receiver.currentFilter(), receiver.listOwner)
                }
            }
            // Cases 2 and 3 copy the flag straight onto the fragment's progress button, so true
            // and false both update it.
            2 -> {
                result.throwOnFailure()
                (this.receiver as ShareLinkCreationFragment).binding.progressButton.setProgress(flag)
            }
            3 -> {
                result.throwOnFailure()
                (this.receiver as ShareLinkDetailFragment).binding.progressButton.setProgress(flag)
            }
            4 -> {
                result.throwOnFailure()
                // Cases 4, 5, 12 and 15 share this body: on false the activity opens
                // AcceptLocationAllowDialog. setPackage limits the intent to this app, and
                // REORDER_TO_FRONT brings an instance already in the task forward instead of
                // stacking a second one.
                if (!flag) {
                    val context = this.receiver as ManageListActivity
                    context.startActivity(Intent(context, AcceptLocationAllowDialog::class.java).apply { setPackage(context.getPackageName()); setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) })
                }
            }
            5 -> {
                result.throwOnFailure()
                if (!flag) {
                    val context = this.receiver as MoreActivity
                    context.startActivity(Intent(context, AcceptLocationAllowDialog::class.java).apply { setPackage(context.getPackageName()); setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) })
                }
            }
            // Cases 6 to 9 pass the flag to setChanged; case 7 does the same without logging
            // first.
            6 -> {
                result.throwOnFailure()
                LocationLogger.logValue("value = ", "ManageDataFragment", "isChanged", flag)
                (this.receiver as ManageDataFragment).setChanged(flag)
            }
            7 -> {
                result.throwOnFailure()
                (this.receiver as ManagePeopleFragment).setChanged(flag)
            }
            8 -> {
                result.throwOnFailure()
                LocationLogger.logValue("value = ", "ReorderDeviceFragment", "isChanged", flag)
                (this.receiver as ReorderDeviceFragment).setChanged(flag)
            }
            9 -> {
                result.throwOnFailure()
                LocationLogger.logValue("value = ", "ReorderItemFragment", "isChanged", flag)
                (this.receiver as ReorderItemFragment).setChanged(flag)
            }
            10 -> {
                result.throwOnFailure()
                Logger2.logInfo("SatelliteShareForegroundService", "isSatelliteMode", flag.toString())
                // The service stops itself on false; on true it keeps running and only the log
                // line is written.
                if (!flag) {
                    (this.receiver as SatelliteShareForegroundService).stopSelf()
                }
            }
            11 -> {
                result.throwOnFailure()
                Logger2.logInfo("SatelliteShareLocationViewModel", "getSatelliteModeState", flag.toString())
                val holder = this.receiver as SatelliteShareLocationViewModel
                val stateFlow = holder.uiStateFlow
                // Reads the current value and retries compareAndSet until no other writer has
                // replaced it in between; the written copy differs only in isSatelliteMode.
                do {
                    val value = stateFlow.value
                    val copy = holder.uiState.value.copy(isSatelliteMode = flag)
                } while (!stateFlow.compareAndSet(value, copy))
            }
            12 -> {
                result.throwOnFailure()
                if (!flag) {
                    val context = this.receiver as SettingsListActivity
                    context.startActivity(Intent(context, AcceptLocationAllowDialog::class.java).apply { setPackage(context.getPackageName()); setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) })
                }
            }
            13 -> {
                val receiver = this.receiver as ObtaZoChildFragment
                result.throwOnFailure()
                // On false the fragment leaves through one of two routes, chosen by whether its
                // hosting activity reports isFragmentHost(); requireActivity throws if the
                // fragment is not attached.
                if (!flag) {
                    val activity = receiver.requireActivity() as InjectedActivityBase
                    if (activity.isFragmentHost()) {
                        activity.supportFragmentManager.U()
                    } else {
                        C1.f.f(receiver).e()
                    }
                }
            }
            14 -> {
                result.throwOnFailure()
                Logger2.logInfo("LocationAllowViewModel", "getLocationAllow", flag.toString())
                val holder = this.receiver as AppPreferencesViewModel
                val stateFlow = holder.locationAllow
                // Publishes the flag as the new locationAllow value, retrying if the value changed
                // between the read and compareAndSet.
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, flag))
            }
            15 -> {
                result.throwOnFailure()
                if (!flag) {
                    val context = this.receiver as MainActivity
                    context.startActivity(Intent(context, AcceptLocationAllowDialog::class.java).apply { setPackage(context.getPackageName()); setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) })
                }
            }
            16 -> {
                result.throwOnFailure()
                val holder = this.receiver as DeviceSettingsViewModel
                // Same retry loop as case 14, storing the flag in switchState.
                val stateFlow = holder.switchState
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, flag))
            }
            17 -> {
                result.throwOnFailure()
                Logger2.logInfo("AcceptLocationAllowViewModel", "getLocationAllow", flag.toString())
                // Only a true value writes LocationSnapshot into the UI state; false leaves the
                // current state untouched.
                if (flag) {
                    val holder = this.receiver as AcceptLocationAllowViewModel
                    val stateFlow = holder.uiStateFlow
                    do {
                        val value = stateFlow.value
                    } while (!stateFlow.compareAndSet(value, LocationSnapshot))
                }
            }
            18 -> {
                val receiver = this.receiver as ListTabFragment
                result.throwOnFailure()
                if (flag) {
                    // 0 is View.VISIBLE; the tab row is shown and rebuilt only while the flag is
                    // true.
                    receiver.binding.tabLayout.setVisibility(0)
                    // Each list type adds two tabs in a fixed order, and the index chosen below
                    // depends on that order.
                    val iterator: Iterator<Int> = if (receiver.viewModel.listType == ListType.Devices) listOf(2131886432, 2131886430).iterator() else listOf(2131886433, 2131886431).iterator()
                    while (iterator.hasNext()) {
                        val intValue = iterator.next()
                        val tabLayout = receiver.binding.tabLayout
                        val tab = receiver.binding.tabLayout.newTab()
                        tab.setText(intValue)
                        tabLayout.addTab(tab)
                    }
                    // Example: an owner type of MY selects tab 0; any other owner type selects tab
                    // 1.
                    val index = if (receiver.viewModel.listOwnerType.value != ListOwnerType.MY) 1 else 0
                    val selectedTab = receiver.binding.tabLayout.getTabAt(index)
                    if (selectedTab != null) {
                        selectedTab.select()
                    }
                    receiver.viewModel.selectOwner(receiver.viewModel.listOwnerType.value)
                    // The listener is added after the initial select and selectOwner, so the
                    // programmatic selection does not trigger it; the false path removes it again.
                    receiver.binding.tabLayout.addOnTabSelectedListener(i4.k_2(receiver, 1))
                } else {
                    // On false the first tab is selected and the owner is reset to MY before the
                    // row is hidden, so the view model and the tab row agree.
                    val selectedTab = receiver.binding.tabLayout.getTabAt(0)
                    if (selectedTab != null) {
                        selectedTab.select()
                    }
                    receiver.viewModel.selectOwner(ListOwnerType.MY)
                    // 8 is View.GONE, so the tab row takes no layout space while hidden.
                    receiver.binding.tabLayout.setVisibility(8)
                    // Removing all tabs and listeners lets the next true emission add them again
                    // without duplicates.
                    receiver.binding.tabLayout.removeAllTabs()
                    receiver.binding.tabLayout.clearOnTabSelectedListeners()
                }
            }
            19 -> {
                result.throwOnFailure()
                if (flag) {
                    val context = (this.receiver as MainFragment).requireContext()
                    // Case 19 opens RestrictGdprDialog only on true; CLEAR_TOP closes any
                    // activities stacked above an existing instance in the task.
                    context.startActivity(Intent(context, RestrictGdprDialog::class.java).apply { setPackage(context.getPackageName()); setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) })
                }
            }
            20 -> {
                result.throwOnFailure()
                val holder = this.receiver as MapViewModel
                val flagValue = flag
                // The flag was fixed when this instance was constructed; when createHeader returns
                // null, headerState receives nothing.
                val header = holder.createHeader(flagValue)
                if (header != null) {
                    holder.headerState.i(header)
                }
            }
            21 -> {
                result.throwOnFailure()
                if (flag) {
                    LocationLogger.logValue("value = ", "DeviceDetailFragment", "isDeviceSharingFinish", flag)
                    val receiver = this.receiver as DeviceDetailFragment
                    Logger2.logInfo("DeviceDetailFragment", "finishSharedDeviceFragment", ">> HIT <<")
                    // Falls back to a string resource when ownerName is null, so the message below
                    // always receives a name.
                    var name = receiver.viewModel.ownerName
                    if (name == null) {
                        name = receiver.getString(2131887210)
                    }
                    val activity = receiver.requireActivity()
                    val message = receiver.getString(2131886345, name)
                    // Without a content root view the snackbar is skipped and an error is logged;
                    // the fragment-manager call after this block runs in both cases.
                    val rootView = activity.findViewById<View>(android.R.id.content)?.rootView
                    if (rootView != null) {
                        val snackbar = g4.n_2.i(rootView, message, -1, true)
                        HelperUtils.styleAndShow(snackbar.i as Snackbar.SnackbarLayout, 0, 0.9f, snackbar)
                    } else {
                        Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                    }
                    receiver.requireActivity().supportFragmentManager.U()
                }
            }
            22 -> {
                result.throwOnFailure()
                // Case 22 acts only when the flag is true.
                if (flag) {
                    (this.receiver as J.j).c1()
                }
            }
            23 -> {
                result.throwOnFailure()
                // Enables the WorkManager RescheduleReceiver component when the flag is true and
                // disables it when false.
                PackageManagerHelper.setComponentEnabled(this.receiver as Context, RescheduleReceiver::class.java, flag)
            }
            else -> {
                result.throwOnFailure()
                val holder = this.receiver as ShareViewModel
                val stateFlow = holder.uiStateFlow
                // Same compareAndSet retry as case 11, changing only isSharing in the copied
                // state.
                do {
                    val value = stateFlow.value
                    val copy = holder.uiState.value.copy(isSharing = flag)
                } while (!stateFlow.compareAndSet(value, copy))
            }
        }
        // Every branch completes without suspending, so this method always returns Unit.
        return Unit
    }
}
