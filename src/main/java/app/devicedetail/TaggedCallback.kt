/*
 * Routes callbacks from many unrelated screens and background jobs through one class: the
 * constructor pairs a `target` object with a `kind` number. Each listener method switches on
 * `kind`, casts `target` to the type that branch expects and acts on it. Window-inset, menu-item,
 * activity-result, fragment-result, guarded-block and task-completion callbacks all take this
 * path. `getTarget`, `attachCompleter`, `e` and `applyRendererMode` ignore `kind` and use `target`
 * directly. A `kind` whose branch casts to a type `target` does not have throws a
 * ClassCastException, so every instance must be built with a matching pair.
 */
package app.devicedetail

import android.app.Activity
import activityresult.ResultCallback
import app.find.home.ParentAgreementFragmentCollector
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeEditFragment
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeGuideFragment
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeViewerFragment
import com.samsung.android.app.find.ui.main.detail.placesearch.PlaceSearchActivity
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity
import com.samsung.android.app.find.ui.main.more.MoreActivity
import com.samsung.android.app.find.ui.notices.NoticeFragment
import com.samsung.android.app.find.ui.onboarding.ParentAgreementFragment
import common.Fragments
import common.MultiStepCollector
import common.Sender
import completion.CompletionRelay
import app.nearby.ui.MultiStepSuspendLambda
import container.DependencyContainer
import account.ActionContinuation
import app.locationhistory.FragmentActionFunction
import app.permission.FragmentNavigator
import futures.FutureCompleter
import futures.FutureResolver
import guard.GuardedBlock
import app.find.items.ItemListViewModel
import items.ItemsFragment
import app.milebex.viewer.MileBexGuideFragment
import app.milebex.viewer.MileBexSetFragment
import app.milebex.viewer.MileBexViewerFragment
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2
import app.map.MapInitializer
import masking.DeviceIdMasker
import metrics.EventReason
import metrics.MetricsReport
import navigation.NavDirection
import navsupport.ContextUtils
import overlay.OverlayCard
import overlay.OverlayWindow
import persistence.DatabaseHelper
import provider.TargetProvider
import readers.Callback
import results.ChannelHelper
import results.PendingRequest
import snackbars.SnackbarBuilder
import tasks.CompletionListener
import tasks.PendingTask
import transport.DeliveryContext
import transport.TaskFilter
import uiutil.SnackbarUtils
import uistate.LoadingState
import upload.Holder
import app.find.usecase.UseCaseCoroutine
import viewcompat.InsetsCompat
import viewcompat.InsetsListener
import viewcompat.ViewCompatStore

/**
 * Listener shared by several screens; [kind] selects the behaviour each method runs
 * and [target] is the object that behaviour acts on.
 */
class TaggedCallback(
    val target: Any,
    val kind: Int
) : com.google.android.material.navigation.l_2,
    TargetProvider,
    InsetsListener,
    ResultCallback,
    GuardedBlock,
    androidx.fragment.app.e0_2,
    FutureResolver,
    CompletionListener,
    androidx.core.widget.v_2,
    androidx.core.widget.x_2 {

    /**
     * Handles a window-insets pass for one of four targets and returns the insets that should
     * continue down the view tree, chosen per branch.
     */
    override fun onApplyInsets(
        view: View,
        windowInsets: InsetsCompat
    ): InsetsCompat {
        // Kinds 4, 24 and 26 have their own branches. Every other value falls to the last branch,
        // which requires an OverlayCard target.
        when (kind) {
            // Ties the place-search back-press handler to whether inset type 8 is currently
            // visible, then lets normal inset dispatch continue.
            4 -> {
                target as PlaceSearchActivity
                val backPressCallback = target.backPressCallback
                // Recomputed on every insets pass, so the handler tracks visibility changes as
                // they happen rather than only at screen start.
                backPressCallback.enabled = windowInsets.impl.isVisible(8)
                // The change hook is optional. When it is set it runs right after the flag is
                // updated, so listeners see the new enabled value.
                val play = backPressCallback.enabledChangedCallback
                if (play != null) {
                    (play as () -> Unit).invoke()
                }
                // Passes the unchanged insets to the default handling, so this branch never
                // consumes them.
                return ViewCompatStore.onApplyWindowInsets(view, windowInsets)
            }

            // Lays out the notice screen edge to edge: side insets become margins, the top inset
            // moves the app bar and toolbar down, and the bottom inset pads the content.
            24 -> {
                target as NoticeFragment
                // Left, top, right and bottom of these combined inset types feed the margin,
                // app-bar and padding steps below.
                val insets = windowInsets.impl.getInsets(647)
                val i = insets.bottom
                // Only the horizontal margins change. Top and bottom margins are zeroed, because
                // the vertical insets are handled by padding further down.
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(insets.left, 0, insets.right, 0)
                view.layoutParams = layoutParams
                val toolbarTopMargin = insets.top

                val appBar: AppBarLayout = target.binding.appBar
                val measuredAppBar: AppBarLayout = target.binding.appBar
                // The value passed is a dimension resource plus the app bar's own `h0` value plus
                // the top inset, so a taller status area pushes the bar further down.
                appBar.n(
                    (measuredAppBar.j0.getDimensionPixelSize(R.dimen.more_app_bar_margin_top) + measuredAppBar.h0).toFloat() + toolbarTopMargin,
                    true)

                // Store the new top inset on the app bar and relayout only when it changed
                val insetAppBar: AppBarLayout = target.binding.appBar
                if (insetAppBar.R != toolbarTopMargin) {
                    insetAppBar.R = toolbarTopMargin
                    insetAppBar.u()
                    if (insetAppBar.m0.a == 2) {
                        insetAppBar.f_2 = 2
                    }
                    insetAppBar.requestLayout()
                }

                // Top padding keeps the toolbar content below the top inset, while the bottom
                // inset goes to the toolbar separately.
                target.binding.toolbarContainer.toolbar.setPadding(0, toolbarTopMargin, 0, 0)
                target.binding.toolbarContainer.toolbar.setWindowBottomInset(i)
                val noticeContainer: View = target.binding.noticeContainer
                // Keeps the container's existing left, top and right padding and replaces only the
                // bottom with the bottom inset. For example, a bottom inset of 48 px gives 48 px
                // of bottom padding whatever was set before.
                noticeContainer.setPadding(noticeContainer.paddingLeft,
                    noticeContainer.paddingTop,
                    noticeContainer.paddingRight, i)
                // Returns CONSUMED rather than the incoming insets, so the notice branch stops
                // them from being handed on.
                return InsetsCompat.CONSUMED
            }

            // Positions an overlay window so it sits directly above the bar reported by inset type
            // 2.
            26 -> {
                target as OverlayWindow
                // Only the bottom edge of these insets is used. Zero means no bar is reported
                // along the bottom.
                val navigationBarHeight = windowInsets.impl.getInsets(2).bottom
                // A positive bottom inset places the card just above the bar. When the navigation
                // mode is 2 the position is set to -1, as in the else case. Zero always sets -1.
                if (navigationBarHeight > 0) {
                    // Reads the secure setting with 0 as the default when the key is missing, so
                    // an absent setting counts as a mode other than 2.
                    if (Settings.Secure.getInt(view.context.contentResolver, "navigation_mode", 0) != 2) {
                        // Example: a 2400 px tall screen with a 126 px bar gives y = 2274. The
                        // height comes from the system display metrics, not from this view.
                        target.y = Resources.getSystem().displayMetrics.heightPixels - navigationBarHeight
                    }
                    else {
                        target.y = -1
                    }
                }
                else {
                    target.y = -1
                }
                // The insets are returned as received, so children still see them.
                return windowInsets
            }

            else -> {
                // Same placement rule as kind 26, with both conditions joined into one test, for
                // an OverlayCard target.
                target as OverlayCard
                val navigationBarHeight = windowInsets.impl.getInsets(2).bottom
                // Both a positive bar height and a mode other than 2 are needed to place the card.
                // Otherwise y becomes -1.
                if (navigationBarHeight > 0
                    && Settings.Secure.getInt(view.context.contentResolver, "navigation_mode", 0) != 2
                ) {
                    target.y = Resources.getSystem().displayMetrics.heightPixels - navigationBarHeight
                }
                else {
                    target.y = -1
                }
                return windowInsets
            }
        }
    }

    /**
     * Menu-item handler for the lost-mode and MileBex screens. The Boolean tells the caller
     * whether the item was handled.
     */
    override fun a(menuItem: MenuItem): Boolean {
        when (kind) {
            // Lost-mode edit screen: cancel leaves the screen, and turn-on validates the email
            // before saving.
            0 -> {
                target as LostModeEditFragment
                val str: String
                when (menuItem.itemId) {
                    R.id.action_bar_cancel -> {
                        // Cancel is ignored while the view model's state is LoadingState, so the
                        // user cannot leave while an update is still running.
                        if (target.viewModel.uiState.value !is LoadingState) {
                            Fragments.findNavController(target).navigateUp()
                        }
                    }

                    R.id.menu_turn_on -> {
                        str = target.binding.emailInput.text.toString()
                        if (!Patterns.EMAIL_ADDRESS.matcher(str.trim())
                                .matches()
                        ) {
                            target.showEmailError(true)
                        }
                        else {
                            target.showEmailError(false)
                            // The error is cleared first, then a model with the enabled flag set
                            // to true is built from the current text of all three inputs.
                            target.updateLostMode(LostModeModel(
                                target.viewModel.deviceId,
                                true,
                                message = target.binding.messageInput.text.toString(),
                                email = target.binding.emailInput.text.toString(),
                                contact = target.binding.contactInput.text.toString()))
                        }
                    }
                }
                // Returns true for every item, including ids this branch does not recognise.
                return true
            }

            // Lost-mode guide: start-now goes to the set screen if lost mode is already on,
            // otherwise to the edit screen, so the user is never sent to edit a mode that is
            // already active.
            1 -> {
                target as LostModeGuideFragment
                when (menuItem.itemId) {
                    R.id.action_bar_cancel -> {
                        ContextUtils.findNavController(target).navigateUp()
                    }

                    R.id.menu_start_now -> {
                        if (target.isLostModeEnabled()) {
                            ContextUtils.findNavController(target).navigate(
                                NavDirection(R.id.lostModeSetFragment))
                        }
                        else {
                            ContextUtils.findNavController(target).navigate(
                                NavDirection(R.id.lostModeEditFragment))
                        }
                    }
                }
                return true
            }

            // Lost-mode viewer: cancel pops back to the device screen, and turn-off saves a
            // disabled model.
            2 -> {
                target as LostModeViewerFragment
                when (menuItem.itemId) {
                    R.id.action_bar_cancel -> {
                        // Passing false keeps the device fragment itself on the stack and removes
                        // only the entries above it.
                        Fragments.findNavController(target).popBackStack(R.id.getDeviceFragment, false)
                    }

                    // The current message, email and contact texts are sent with the disabled
                    // flag, so the stored details travel along with the switch-off.
                    R.id.menu_turn_off -> {
                        target.updateLostMode(LostModeModel(
                            target.viewModel.deviceId,
                            false,
                            message = target.binding.messageText.text.toString(),
                            email = target.binding.emailText.text.toString(),
                            contact = target.binding.contactText.text.toString()))
                    }
                }
                return true
            }

            // MileBex guide: both handled items first call `U` on the activity's fragment manager.
            17 -> {
                target as MileBexGuideFragment
                when (menuItem.itemId) {
                    R.id.action_bar_cancel -> target.requireActivity().supportFragmentManager.U()
                    // After `U`, the set fragment replaces the current one for the same device id,
                    // so start-now always lands on the set screen for that device.
                    R.id.menu_start_now -> {
                        target.requireActivity().supportFragmentManager.U()
                        val fragmentManager = target.requireActivity().supportFragmentManager
                        FragmentNavigator.replaceFragment(fragmentManager,
                            MileBexSetFragment(),
                            target.deviceId,
                            false)
                    }
                    else -> {}
                }
                return true
            }

            // MileBex set screen: submit and turn-on share one path, cancel closes the screen, and
            // any other item is reported as not handled.
            18 -> {
                target as MileBexSetFragment
                // Starts as handled and is cleared only in the else branch, so the return value
                // says whether the id matched one of the three items.
                var i = true
                when (menuItem.itemId) {
                    R.id.menu_submit, R.id.menu_turn_on -> {
                        Logger2.info("MileBexSetFragment",
                            "OnItemSelectedListener",
                            "Turn on / Edit")
                        // Hides the soft keyboard before acting. With no context or no input
                        // service the step is skipped and the action still goes ahead.
                        target.context?.let {
                            val systemService = it.getSystemService("input_method")
                            if (systemService != null) {
                                with(systemService as InputMethodManager) {
                                    this.hideSoftInputFromWindow(target.view?.windowToken, 0)
                                }
                            }
                        }
                        // `viewBinding` is force-unwrapped, so this path requires the fragment's
                        // view to exist when the menu item fires.
                        val email = target.viewBinding!!.emailInput.text.toString().trim()
                        if (!Patterns.EMAIL_ADDRESS.matcher(email)
                                .matches()
                        ) {
                            target.showEmailError(true)
                        }
                        else {
                            // The selected spinner entry, as text, becomes the lost-mode message.
                            val statusMessageSpinnerLegacy = target.viewBinding!!.messageSpinner.selectedItem.toString()
                            Logger2.info(
                                "MileBexSetFragment",
                                "OnItemSelectedListener",
                                "lostModeMessage (${statusMessageSpinnerLegacy})"
                            )
                            val viewModel = target.viewModel
                            val deviceId = target.deviceId
                            val contact = target.viewBinding!!.contactInput.text.toString()
                            // Device id, message, email and contact are all passed through
                            // DeviceIdMasker before logging, so the log line never holds the raw
                            // values.
                            Logger2.debug(
                                "MileBexSetViewModel",
                                "setLostMode",
                                "did[${DeviceIdMasker.mask(deviceId, false)}] toBeEnable(true), message(${DeviceIdMasker.mask(statusMessageSpinnerLegacy, false)}), email(${DeviceIdMasker.mask(email, false)}), contact[${DeviceIdMasker.mask(contact, false)}]"
                            )
                            // The update runs in the view model's scope, so it is not cancelled
                            // just because this fragment's view goes away. The trailing 1 selects
                            // the use-case variant for the enable path.
                            viewModel.viewModelScope.launch(
                                block = UseCaseCoroutine(statusMessageSpinnerLegacy, contact, email, viewModel, deviceId, null, 1))
                        }
                    }
                    R.id.action_bar_cancel -> {
                        Logger2.info("MileBexSetFragment",
                            "OnItemSelectedListener",
                            "Cancel")
                        target.context?.let {
                            val systemService = it.getSystemService("input_method")
                            if (systemService != null) {
                                with(systemService as InputMethodManager) {
                                    this.hideSoftInputFromWindow(target.view?.windowToken, 0)
                                }
                            }
                        }
                        target.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    else -> i = false
                }
                // True for the three handled ids, false for anything else.
                return i
            }

            else -> {
                // MileBex viewer, the default for any other kind: turn-off sends empty details
                // with variant 2, and cancel goes back.
                target as MileBexViewerFragment
                var i = true
                when (menuItem.itemId) {
                    R.id.menu_turn_off -> {
                        Logger2.info("MileBexViewerFragment",
                            "OnItemSelectedListener",
                            "Turn off")
                        target.context?.let {
                            val systemService = it.getSystemService("input_method")
                            if (systemService != null) {
                                with(systemService as InputMethodManager) {
                                    this.hideSoftInputFromWindow(target.view?.windowToken, 0)
                                }
                            }
                        }
                        val viewModel = target.viewModel
                        val deviceId = target.deviceId
                        Logger2.debug(
                            "MileBexViewerViewModel",
                            "updateLostMode",
                            "did[${DeviceIdMasker.mask(deviceId, false)}] toBeEnable(false), message(${DeviceIdMasker.mask("", false)}), email(${DeviceIdMasker.mask("", false)}), contact[${DeviceIdMasker.mask("", false)}]"
                        )
                        // All three text fields are sent as empty strings, so turning off carries
                        // no message, email or contact.
                        viewModel.viewModelScope.launch(
                            block = UseCaseCoroutine("", "", "", viewModel, deviceId, null, 2))
                    }
                    R.id.action_bar_cancel -> {
                        Logger2.info("MileBexViewerFragment",
                            "OnItemSelectedListener",
                            "Cancel")
                        target.context?.let {
                            val systemService = it.getSystemService("input_method")
                            if (systemService != null) {
                                with(systemService as InputMethodManager) {
                                    this.hideSoftInputFromWindow(target.view?.windowToken, 0)
                                }
                            }
                        }
                        // Goes back through the activity's dispatcher, so any registered back
                        // callbacks run. With no activity attached nothing happens.
                        target.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    else -> i = false
                }
                return i
            }
        }
    }

    /**
     * Receives results from activity-result launchers. Kind 5 expects a permission map, and the
     * other branches expect an ActivityResult.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            // Connections screen: checks the permission request outcome and continues, asks again,
            // or closes.
            5 -> {
                target as ConnectionsActivity
                val map = result as Map<String, Boolean>

                // Keeps only the denied entries, in their original order because a LinkedHashMap
                // is used.
                val deniedResults = LinkedHashMap<String, Boolean>()
                for (entry in map.entries) {
                    if (!entry.value) {
                        deniedResults[entry.key] = entry.value
                    }
                }
                val deniedPermissions = deniedResults.keys.toList()
                // The empty case is tested first. An empty map closes the screen, because it has
                // no denied entries and would otherwise be treated as all granted.
                if (map.isEmpty()) {
                    Logger2.warn("ConnectionsActivity",
                        "onRequiredPermissionResult",
                        "empty")
                    target.finish()
                }
                else if (deniedPermissions.isNotEmpty()) {
                    // Example: {A=true, B=false} gives [B], so the dialog is opened for B only.
                    target.openPermissionDialog(ArrayList(deniedPermissions))
                }
                else {
                    // With every permission granted, the next step runs in the activity's
                    // lifecycle scope and is cancelled if the activity is destroyed.
                    target.lifecycleScope.launch(block = MultiStepSuspendLambda(target, null))
                }
            }

            // Items list: handles the result of the onboarding flow started from this fragment.
            9 -> {
                target as ItemsFragment
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                // -1 is the value Android defines for Activity.RESULT_OK. Any other code is only
                // logged.
                if (resultCode == -1) {
                    val listViewModel: ItemListViewModel = target.itemListViewModel
                    val ownerType: ListOwnerType = ListOwnerType.MY
                    Logger2.debug("ItemListViewModel",
                        "updateListOwner",
                        "ownerType:${ownerType}, current:${listViewModel.listOwnerType}")
                    // The owner switch is launched on the IO dispatcher only when the current
                    // owner differs from MY, which avoids a redundant switch.
                    if (ownerType != listViewModel.listOwnerType) {
                        listViewModel.viewModelScope.launch(Dispatchers.IO,
                            block = ActionContinuation(listViewModel, ownerType, null, 26))
                    }
                    // Reloads right away without waiting for the owner switch above, which runs
                    // separately.
                    target.itemListViewModel.loadItems(false)
                    // May be null when the result carries no data or no id. The null is stored and
                    // logged in masked form.
                    val deviceId: String? = activityResult.data?.getStringExtra("deviceId")
                    target.onboardedDeviceId = deviceId
                    Logger2.debug("ItemsFragment",
                        "popupOnboardingLauncher",
                        "deviceId: " + DeviceIdMasker.mask(deviceId, false))
                    val activity = target.requireActivity()
                    val message = target.getString(R.string.more_device_add_toast)
                    val content: View? = activity.findViewById(android.R.id.content)
                    if (content != null) {
                        val rootView: View? = content.rootView
                        if (rootView != null) {
                            // The confirmation snackbar is attached to the content view's root, so
                            // it shows over the whole activity window.
                            val snackbar = SnackbarBuilder.make(rootView,
                                message,
                                -1,
                                true)
                            SnackbarUtils.show(snackbar.layout as SnackbarLayout,
                                0,
                                0.9f,
                                snackbar)
                            // Returns right after the snackbar is shown, so the warning below runs
                            // only when the content view or its root is missing.
                            return
                        }
                    }
                    Logger2.warn("SnackBarUtil",
                        "showSnackBar",
                        "content view is null!")
                }
                else {
                    Logger2.info("ItemsFragment",
                        "popupOnboardingLauncher",
                        "onboarding resultCode: $resultCode")
                }
            }

            else -> {
                // Parent-agreement screen: on an OK result, the next step runs in the view
                // lifecycle scope, so it is cancelled if the fragment's view is destroyed.
                target as ParentAgreementFragment
                val activityResult = result as ActivityResult
                Logger2.debug("ParentAgreementFragment",
                    "startParentConfirmDialogResult",
                    "result: $activityResult")
                if (activityResult.resultCode == -1) {
                    target.viewLifecycleOwner.lifecycleScope.launch(
                        block = ParentAgreementFragmentCollector(target, null, 3))
                }
            }
        }
    }

    /**
     * Returns the stored target as is. The container argument is not used.
     */
    override fun getTarget(container: DependencyContainer): Any? {
        return target
    }

    /**
     * Links a coroutine Deferred to a future completer by registering a completion handler on the
     * Deferred.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val deferred = target as Deferred<*>
        // The relay gets both the completer and the Deferred, so when the Deferred finishes it can
        // read the outcome and pass it to the completer.
        deferred.invokeOnCompletion(CompletionRelay(0, completer, deferred))
        // The returned string is a fixed label and does not depend on the Deferred.
        return "Deferred.asListenableFuture"
    }

    /**
     * Forwards to NestedScrollView's static `d` with the target, so the target must be a
     * NestedScrollView.
     */
    override fun e(): Boolean {
        return NestedScrollView.d(target as NestedScrollView)
    }

    /**
     * Runs one database or scheduling job chosen by kind. The database branches wrap their work in
     * a transaction.
     */
    override fun execute(): Any? {
        when (kind) {
            // Builds the dropped-event metrics report from the log_event_dropped table.
            10 -> {
                target as DatabaseHelper
                val metricsBuilder = MultiStepCollector(3)
                metricsBuilder.first = null
                metricsBuilder.second = ArrayList<Any?>()
                metricsBuilder.third = null
                metricsBuilder.fourth = ""
                val hashMap = HashMap<String, Long>()
                val db = target.getDatabase()
                // The transaction is committed only if setTransactionSuccessful is reached. An
                // exception skips it, and endTransaction then rolls back.
                db.beginTransaction()
                return try {
                    // The Callback walks the cursor and fills the HashMap and the collector
                    // prepared above. The result must be a MetricsReport, or the cast throws.
                    val metrics = DatabaseHelper.readCursor(db.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()),
                        Callback(target,
                            hashMap,
                            metricsBuilder,
                            3)) as MetricsReport
                    db.setTransactionSuccessful()
                    metrics
                } finally {
                    db.endTransaction()
                }
            }

            // Purges events that are older than the configured maximum age, recording each purged
            // group as dropped first.
            11 -> {
                target as DatabaseHelper
                // Example: clock time 1,000,000 ms and max age 600,000 ms give a cutoff of
                // 400,000, so only events stamped before 400,000 are affected.
                val cutoff =
                    target.clock.getTime() - target.config.maxEventAge
                val db2 = target.getDatabase()
                db2.beginTransaction()
                return try {
                    // The same argument array feeds both the count query and the delete, so both
                    // use the same cutoff.
                    val stringBuilder: Array<String?> = arrayOf<String?>(cutoff.toString())
                    val query: Cursor = db2.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        stringBuilder)
                    // Each row gives a count and a transport name per transport, and each group is
                    // recorded as dropped with reason MESSAGE_TOO_OLD before the rows are deleted.
                    query.use {
                        while (it.moveToNext()) {
                            val count: Int = it.getInt(0)
                            val string: String? = it.getString(1)
                            target.recordLogEventDropped(count, EventReason.MESSAGE_TOO_OLD, string)
                        }
                    }
                    // Returns the number of deleted rows. Because the count and the delete share
                    // one transaction, both act on the same rows.
                    val deleted: Int = db2.delete("events",
                        "timestamp_ms < ?",
                        stringBuilder)
                    db2.setTransactionSuccessful()
                    deleted
                } finally {
                    db2.endTransaction()
                }
            }

            // After a metrics upload, clears the dropped-event table and stamps the upload time on
            // the global state row.
            12 -> {
                val store = (target as Holder).store as DatabaseHelper
                val writableDatabase: SQLiteDatabase = store.getDatabase()
                writableDatabase.beginTransaction()
                // Both statements run in one transaction, so the table is never left cleared
                // without the timestamp being updated.
                try {
                    writableDatabase.compileStatement(
                        "DELETE FROM log_event_dropped").execute()
                    writableDatabase.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
                // This branch returns null, with the work done as side effects.
                return null
            }

            else -> {
                // Default branch: the collector carries a DatabaseHelper in `second` and a Sender
                // in `third`.
                target as MultiStepCollector
                // The contexts are read inside a database transaction using TaskFilter 11, then
                // each one is scheduled with the same arguments, 1 and false.
                val contexts = (target.second as DatabaseHelper).inTransaction(TaskFilter(11)) as Iterable<DeliveryContext>
                for (deliveryContext in contexts) {
                    (target.third as Sender).schedule(deliveryContext,
                        1,
                        false)
                }
                return null
            }
        }
    }

    /**
     * Fragment-result listener. The request key is not read, so the branch depends only on kind.
     */
    override fun f(bundle: Bundle, requestKey: String) {
        when (kind) {
            // Kind 15 simply runs the stored function and ignores the bundle.
            15 -> {
                target as FragmentActionFunction
                target.perform()
            }

            else -> {
                // More screen: turns the share results from the bundle into extras on the result
                // Intent, then closes.
                target as MoreActivity
                val string: String? = bundle.getString("more_notification_list_share_result")
                val intent = Intent()
                // Accept outcomes go under the accept key and reject outcomes under the reject
                // key. An unknown or missing value adds no share extra.
                if (string != null) {
                    when (string) {
                        "share_accept_fail" -> {
                            intent.putExtra("Activity.ACCEPT_RESULT_OK", "share_fail")
                        }

                        "share_accept_success" -> {
                            intent.putExtra("Activity.ACCEPT_RESULT_OK", "share_success")
                        }

                        "share_reject_fail" -> {
                            intent.putExtra("Activity.REJECT_RESULT_OK", "share_fail")
                        }

                        "share_reject_success" -> {
                            intent.putExtra("Activity.REJECT_RESULT_OK", "share_success")
                        }
                    }
                }
                val string2: String? =
                    bundle.getString("more_notification_list_bidirectional_share_result")
                // The bidirectional result is copied as is whenever it is present, alongside any
                // share extra.
                if (string2 != null) {
                    intent.putExtra("BIDIRECTIONAL_SHARE_RESULT", string2)
                }
                // The activity closes with RESULT_OK even when no extras were added.
                target.setResult(Activity.RESULT_OK, intent)
                target.finish()
            }
        }
    }

    /**
     * Sets whether the map target uses the latest renderer. Only a mode of exactly 2 turns it on,
     * and every other value turns it off.
     */
    fun applyRendererMode(mode: Int) {
        target as MapInitializer
        target.supportsLatestRenderer = mode == 2
        Logger2.debug("MapManagerImpl",
            "supportLatestRenderer",
            (mode == 2).toString())
    }

    /**
     * Runs when a pending task completes, with the action chosen by kind. The task argument is not
     * read.
     */
    override fun onComplete(task: PendingTask) {
        when (kind) {
            // Kind 21 hands the target Intent to ChannelHelper.complete.
            21 -> {
                target as Intent
                ChannelHelper.complete(target)
            }
            // Kind 22 completes the request's completion with a null result, so waiters resume
            // without a value.
            22 -> {
                target as PendingRequest
                target.completion.setResult(null)
            }
            else -> {
                // Cancels the scheduled future without interrupting it if it is already running,
                // as `cancel(false)` means for a Java Future.
                target as ScheduledFuture<*>
                target.cancel(false)
            }
        }
    }
}
