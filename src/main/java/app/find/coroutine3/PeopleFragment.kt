/*
 * Hosts the People list screen: it builds a titled list, feeds a RecyclerView adapter from the
 * shared view model's people flow, and reacts to launch actions that come either from the activity
 * intent's "action_type" extra or from LaunchActionHolder. Dependency setup follows the Hilt
 * fragment pattern. Attaching wraps the context once and injects BuddyManager and the view model's
 * component, and generatedComponent builds the component manager lazily. onViewCreated restores
 * the saved state, wires the adapter and starts view-scoped collectors, and onResume re-checks the
 * intent and reloads people. checkIntentAction must run while the binding exists, because
 * launchFamilyMode reads the list and title views through it.
 */
package app.find.coroutine3

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.device.ui.PeopleUiData
import app.di3.ScopedComponent
import app.obtazo.ui.ObtaZoDialog
import app.obtazo.ui.MainViewModel
import app.obtazo.ui.MapViewModel
import app.find.ui2.BaseToolbarFragment
import app.log.Logger2
import app.permission.FragmentNavigator
import app.permission.WindowUtils
import app.popover.PopOverUtil
import app.sync.BuddyManager
import app.util.LoadingState
import app.util3.BindingAdapters
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import databinding.TitledListBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launch.action.ActionModeType
import launch.action.GotoType
import launch.action.LaunchActionHolder
import app.util.DeviceIdMasker
import util.ActivityStarter
import ui.notifications.NotificationsListFragment
import com.samsung.android.app.find.R

class PeopleFragment : Fragment(), GeneratedComponentManager<Any> {
    // Hilt component state
    private var componentContext: ContextWrapper? = null
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper after the base context becomes null.
     */
    private var injected: Boolean = false
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully assigned reference
     * across threads.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Monitor that serialises creation of componentManager.
     */
    private val injectLock = Any()
    /**
     * Makes injectDependencies run once per instance, even though both onAttach overloads call it.
     */
    private var injectedFlag: Boolean = false

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: TitledListBinding? = null
    /**
     * Reading binding outside that window throws NullPointerException through the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PeopleAdapter

    /**
     * Filled by injectDependencies during attach.
     */
    lateinit var buddyManager: BuddyManager

    /**
     * The three view models are scoped to the host activity, so other fragments of that activity
     * share the same instances.
     */
    val viewModel: PeopleListViewModel by activityViewModels()
    val shareViewModel: MapViewModel by activityViewModels()
    val dataViewModel: MainViewModel by activityViewModels()

    /**
     * The most recent list from peopleFlow, after markFirstAndLast has flagged its ends.
     */
    var userList: List<PeopleUiData> = emptyList()

    /**
     * User id taken from "extra_user" by the PEOPLE action; an empty string means no user was
     * passed.
     */
    var selectedUser: String = ""
    /**
     * Restored from "saved_user" in onViewCreated; empty when nothing was saved.
     */
    var savedUser: String = ""
    /**
     * -1 means no nearby-search notification. The value is saved and restored across recreation.
     */
    var searchNotificationId = -1

    // Guards the family setting launch so it only runs once
    val familyModeStarted = AtomicBoolean(false)

    /**
     * The launchers are registered as property initialisers, which the Activity Result API
     * requires to happen before the fragment reaches STARTED. The index passed to
     * DialogResultListener differs for each launcher.
     */
    val connectionsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DialogResultListener(this, 0))

    val sharingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DialogResultListener(this, 1))

    val placeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DialogResultListener(this, 2))

    /**
     * Wraps the default factory in Hilt's fragment factory, so view models resolved through this
     * fragment's own provider can be injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Builds the binding by hand. If either required child view is missing, it throws instead of
     * returning a view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedView = inflater.inflate(R.layout.titled_list, null, false)

        val searchText = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, R.id.titled_list_title)
        if (searchText != null) {
            val peopleList = ViewBindings.findChildViewById<RecyclerView>(inflatedView, R.id.titled_list_list)
            if (peopleList != null) {
                _binding = TitledListBinding(inflatedView as ConstraintLayout, searchText, peopleList, 2)
                return inflatedView
            }
        }
        // When both views are missing the title's id is reported. For example, a title present but
        // a list missing gives a message naming titled_list_list.
        val resourceName = inflatedView.resources.getResourceName(if (searchText == null) R.id.titled_list_title else R.id.titled_list_list)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Dropping the binding keeps no view references after the view is destroyed; later uses of
     * binding throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Clones the inflater into a component-aware context wrapper, so views this fragment inflates
     * receive that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Runs on every resume, so a new action placed on the activity intent is handled. Known
     * actions remove their extra, which keeps them from repeating.
     */
    override fun onResume() {
        super.onResume()
        checkIntentAction()
        viewModel.loadPeople()
    }

    /**
     * Saves the view model's selected id rather than selectedUser. A blank id is stored as null,
     * which onViewCreated reads back as "".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val selectedId = viewModel.selectedPersonId
        if (!selectedId.isBlank()) {
            outState.putString("saved_user", selectedId)
        } else {
            outState.putString("saved_user", null)
        }
        outState.putInt("saved_search_notification_id", searchNotificationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key or a stored null both end up as the empty string.
        var reviver = savedInstanceState?.getString("saved_user")
        if (reviver == null) {
            reviver = ""
        }
        savedUser = reviver
        // A missing bundle or a missing key both give -1.
        searchNotificationId = savedInstanceState?.getInt("saved_search_notification_id", -1) ?: -1
        // Needs only the binding, so it can run before the adapter is built.
        checkIntentAction()

        // The geofencing flag is read once, when the adapter is created.
        val adaptor = PeopleAdapter(viewModel.isGeofencingSupported)
        adapter = adaptor

        // All adapter callbacks are set before the adapter is attached to the RecyclerView.
        adapter.scrollToTopEnabled = PeopleActions(this, 0)
        adapter.peopleDelegate = PeopleEventHandler(this, 2)
        adapter.selectionDelegate = PeopleEventHandler(this, 3)
        adapter.headerDelegate = PeopleEventHandler(this, 4)
        adapter.familyDelegate = PeopleEventHandler(this, 5)
        adapter.connectionDelegate = PeopleEventHandler(this, 6)
        adapter.shareDelegate = PeopleEventHandler(this, 7)
        adapter.expandedItems = PeopleActions(this, 1)
        (binding.listView as RecyclerView).layoutManager = LinearLayoutManager(requireActivity())
        (binding.listView as RecyclerView).adapter = adapter
        // With change animations off, updated rows such as timer refreshes rebind in place instead
        // of cross-fading.
        val itemAnimator = (binding.listView as RecyclerView).itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        BindingAdapters.applyDefaultRoundOutline(binding.listView as RecyclerView, null, 6)
        // Starts the location-state observation before the collectors below begin.
        viewModel.observeLocationState()
        // The collectors run in the view lifecycle scope, so they are cancelled in onDestroyView
        // and restarted when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.peopleFlow.collect { list ->
                userList = markFirstAndLast(ArrayList(list))
                adapter.submitList(userList)
                // The people listed are the map's people (their markers while the People list shows).
                shareViewModel.setPeopleList(userList)
                // The loaded list publishes a held People launch action (LaunchActionHolder.peopleLiveData, observed below).
                if (list.isNotEmpty()) LaunchActionHolder.setLoadedPeople(true)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every refresh emission asks the adapter to refresh its timers; the emitted value
            // itself is ignored.
            viewModel.refreshFlow.collect { _ -> adapter.refreshTimer() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // showSharingDialog can drop an emission when the activity is not resumed; nothing
            // retries it here.
            viewModel.sharingUserFlow.collect { userId -> showSharingDialog(userId) }
        }
        // Reacts only to refreshes for ListType.People; other list types are ignored.
        viewLifecycleOwner.lifecycleScope.launch { dataViewModel.refreshFlow.collect { if (it == com.samsung.android.app.find.core.model.type.ListType.People) PeopleEventHandler(this@PeopleFragment, 0).invoke(Unit) } }
        // LiveData delivers its latest value again to each new observer after the view is
        // recreated; the handled flag stops the same launch action from running twice.
        LaunchActionHolder.peopleLiveData.observe(viewLifecycleOwner) { event -> if (event is LoadingState && !event.handled) { event.handled = true; PeopleEventHandler(this, 1).invoke(event.content) } }
        // This listener is tied to the fragment's lifecycle, while the one below uses the view
        // lifecycle. Registering again under the same key replaces the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener("people_detail_fragment_dismiss", this, DialogResultListener(this, 3))
        requireActivity().supportFragmentManager.setFragmentResultListener("rep_device_dialog_dismiss", viewLifecycleOwner, DialogResultListener(this, 4))
    }

    /**
     * This deprecated overload also checks that a reattached fragment is bound to the same
     * activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Throws IllegalStateException when a retained fragment comes back with a different
        // activity.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Both onAttach overloads perform the wrap and inject steps; the guards in awaitContext
        // and injectDependencies make repeats do nothing.
        awaitContext()
        injectDependencies()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        awaitContext()
        injectDependencies()
    }

    override fun onStart() {
        super.onStart()
        // Asks the view model to update its share notification id each time the fragment becomes
        // visible.
        viewModel.updateShareNotificationId()
    }

    /**
     * A non-blank "action_type" picks the branch below. A blank one falls back to any pending
     * LaunchActionHolder action.
     */
    private fun checkIntentAction() {
        val intent = requireActivity().intent
        val actionType = intent.getStringExtra("action_type") ?: ""
        Logger2.info("PeopleFragment", "checkIntentAction", "actionType = $actionType")
        if (!actionType.isBlank()) {
            var shouldRemoveAction = false
            when (actionType) {
                "com.samsung.android.app.find.action.FAMILY" -> {
                    // Switches the screen into family mode by setting locationState to true.
                    launchFamilyMode(true)
                }
                "com.samsung.android.app.find.action.PEOPLE" -> {
                    selectedUser = intent.getStringExtra("extra_user") ?: ""
                    // The user id is masked before it is logged.
                    Logger2.info("PeopleFragment", "checkIntentAction", "PEOPLE_ACTION - " + DeviceIdMasker.mask(selectedUser, false))
                }
                "com.samsung.android.app.find.action.SHARE_AGREE" -> {
                    // Both share answers leave the switch with shouldRemoveAction set and are
                    // handled by handleShareInvite.
                    shouldRemoveAction = true
                }
                "com.samsung.android.app.find.action.SEARCH_NEARBY" -> {
                    val stringExtra = intent.getStringExtra("extra_name") ?: ""
                    // Stored in the field so onSaveInstanceState keeps it across recreation.
                    searchNotificationId = intent.getIntExtra("extra_search_nearby_notification_id", -1)
                    val context = requireContext()
                    val launcher = connectionsLauncher
                    val connectionsIntent = Intent(context, com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity::class.java)
                    // Restricting the intent to this app's package keeps it from resolving
                    // elsewhere.
                    connectionsIntent.setPackage(context.packageName)
                    connectionsIntent.putExtra("extra_is_searcher", false)
                    connectionsIntent.putExtra("extra_name", stringExtra)
                    launcher.launch(connectionsIntent)
                }
                "com.samsung.android.app.find.action.SHARE_NOTIFICATION" -> {
                    val fragmentManager = requireActivity().supportFragmentManager
                    val notificationsFragment = NotificationsListFragment()
                    FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, fragmentManager, notificationsFragment, null, 60)
                }
                "com.samsung.android.app.find.action.FAMILY_SHARE_NOTIFICATION" -> {
                    // The dialog opens only while loadingFlow holds true. Otherwise the action is
                    // still removed below, so it is dropped.
                    if (dataViewModel.loadingFlow.value as Boolean) {
                        val fragmentManager = requireActivity().supportFragmentManager
                        FragmentNavigator.showHandleDialog(fragmentManager, ObtaZoDialog(), intent)
                    }
                }
                "com.samsung.android.app.find.action.SHARE_DISAGREE" -> {
                    shouldRemoveAction = true
                }
                else -> return
            }
            if (shouldRemoveAction) {
                handleShareInvite(intent, actionType)
            }
            // Only the listed actions reach this line. Removing the extra keeps the action from
            // running again when onResume calls this method; unrecognised actions returned earlier
            // and keep their extra.
            intent.removeExtra("action_type")
        } else if (LaunchActionHolder.hasLaunchAction()) {
            // A null state leaves the screen unchanged.
            val nextFollow = LaunchActionHolder.getCurrentState()
            if (nextFollow != null) {
                val actionMode = nextFollow.actionMode
                // Family actions aimed at settings reset the screen to people mode and then
                // trigger the settings launch a single time.
                if (actionMode == ActionModeType.FAMILY && nextFollow.altGoto == GotoType.SETTING) {
                    Logger2.info("PeopleFragment", "checkIntentAction", "FAMILY_MODE")
                    launchFamilyMode(false)
                    checkAndLaunchSetting(nextFollow.id)
                    return
                }
                // Non-family actions reset to people mode. A FAMILY action without SETTING leaves
                // the current mode as it is.
                if (actionMode != ActionModeType.FAMILY) {
                    launchFamilyMode(false)
                }
            }
        }
    }

    /**
     * Requires a sender id, a sender name and a notification id. It dismisses the notification,
     * then shows an expiry snackbar, a no-network dialog, or sends the answer.
     */
    private fun handleShareInvite(intent: Intent, actionType: String) {
        val isAgree = actionType == "com.samsung.android.app.find.action.SHARE_AGREE"
        val context = requireContext()
        val stringExtra: String = intent.getStringExtra("fromUserId") ?: ""
        val stringExtra2: String = intent.getStringExtra("fromUserName") ?: ""
        val intExtra: Int = intent.getIntExtra("share_notification_id", -1)
        // A missing expire time defaults to 0, so any current clock is past it and the request
        // counts as expired.
        val longExtra: Long = intent.getLongExtra("share_created_time", 0L)
        val longExtra2: Long = intent.getLongExtra("share_expire_time", 0L)
        Logger2.debug("PeopleFragment", "checkIntentAction", "intent.extras = " + intent.extras)

        if (stringExtra.isBlank() || stringExtra2.isBlank() || intExtra == -1) {
            Logger2.info("PeopleFragment", "checkIntentAction", "invalid extra.")
            return
        }

        // Dismissed before the expiry check, so the notification is cleared on every path past
        // validation.
        viewModel.dismissShareNotification(intExtra)

        if (System.currentTimeMillis() > longExtra2) {
            showSnackBar(getString(R.string.people_share_request_expired, stringExtra2))
        } else {
            // "connectivity" is the ConnectivityManager service name; a null activeNetwork means
            // there is no default network.
            val service = context.getSystemService("connectivity")
            if ((service as ConnectivityManager).activeNetwork != null) {
                // The answer runs in the view lifecycle scope and is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    if (isAgree) {
                        viewModel.agreeShare(stringExtra, longExtra, longExtra2)
                    } else {
                        viewModel.disagreeShare(stringExtra, longExtra, longExtra2)
                    }
                }
            } else {
                val dialogIntent = Intent(context, NoNetworkDialog::class.java)
                ActivityStarter.launch(context, dialogIntent, dialogIntent)
            }
        }
    }

    /**
     * getAndSet atomically lets only the first caller through. The flag is never cleared here, so
     * later SETTING actions on this instance are skipped.
     */
    private fun checkAndLaunchSetting(actionId: String) {
        if (familyModeStarted.getAndSet(true)) {
            Logger2.info("PeopleFragment", "checkAndLaunchSetting", "already executed")
            return
        }
        Logger2.info("PeopleFragment", "checkAndLaunchSetting", "checking")
        // launchSetting runs on the IO dispatcher, off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.launchSetting(actionId)
        }
    }

    /**
     * Writes the mode into locationState, scrolls back to the top and retitles the list.
     */
    private fun launchFamilyMode(isFamily: Boolean) {
        Logger2.info("PeopleFragment", "launchFamilyMode", isFamily.toString())
        viewModel.locationState.value = isFamily
        (binding.listView as RecyclerView).scrollToPosition(0)
        (binding.titleView as AppCompatTextView).setText(getString(if (isFamily) R.string.people_family_title else R.string.people_title))
        val title = binding.titleView as AppCompatTextView
        // In family mode the accessibility text is the title itself; otherwise a separate
        // description string is used.
        title.contentDescription = if (isFamily) (binding.titleView as AppCompatTextView).text else getString(R.string.people_title_description)
    }

    /**
     * Logs the refresh event, reloads all people data, then refreshes this item's location.
     */
    fun refreshPerson(item: PeopleUiData) {
        AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.PEOPLE_REFRESH, null, 12)
        viewModel.fetchPeopleData()
        viewModel.refreshItemLocation(item, false)
    }

    fun openPersonDetail(person: PeopleUiData) {
        // Share receivers open on the receive tab, everyone else on the send tab.
        val type = if (!person.isShareReceiver()) "send_tab" else "receive_tab"
        val fragmentManager = requireActivity().supportFragmentManager
        // Returns without doing anything when screen gives null or something that is not a
        // BaseToolbarFragment.
        FragmentNavigator.showTabDialog(fragmentManager, (screen("app.geofencing.ShareLocationHost") as? BaseToolbarFragment ?: return), person.userId, person.displayName, type)
    }

    fun openObtaZoMore() {
        // Does nothing unless the view model reports the popover as expanded.
        if (viewModel.isPopoverExpanded()) {
            val context: Context = requireActivity()
            val intent = Intent("com.samsung.android.app.find.MORE")
            intent.setPackage(context.packageName)
            intent.putExtra("action_type", "more_family_share_parent")
            val options = PopOverUtil.createActivityOptions(context, false)
            // When no popover options are available, the activity starts with default options.
            if (options == null) {
                context.startActivity(intent)
                return
            }
            context.startActivity(intent, options)
        }
    }

    /**
     * A null userId opens the geofence screen with no arguments bundle.
     */
    fun openGeofencing(userId: String?) {
        val fragmentManager = requireActivity().supportFragmentManager
        FragmentNavigator.addFragment(
            FragmentNavigator.INSTANCE, fragmentManager,
            screen("geofence.GeofenceFragment") ?: return,
            if (userId != null) bundleOf("extra_geofencing_user" to userId) else null, 56
        )
    }

    suspend fun showSharingDialog(userId: String) {
        // Below RESUMED the request is logged and dropped.
        if (requireActivity().lifecycle.currentState < Lifecycle.State.RESUMED) {
            Logger2.error("PeopleFragment", "showSharingDialog", "activity is not resumed, so return")
            return
        }
        val fragmentManager = requireActivity().supportFragmentManager
        // Returns silently when the screen is not a DialogFragment.
        val shareLocationFragment = screen("app.consent.ShareLocationFragment") as? DialogFragment ?: return
        FragmentNavigator.showDefaultDialog(FragmentNavigator.INSTANCE, fragmentManager, shareLocationFragment, "ShareLocationFragment", userId, null, false, false, viewModel.getPeopleName(userId, false), 0x70)
    }

    fun showSnackBar(message: String) {
        // Shows the snackbar on the root of the content view, and only logs an error when that
        // view is absent.
        val contentView = requireActivity().findViewById<View>(android.R.id.content)
        val rootView = contentView?.rootView
        if (rootView != null) {
            WindowUtils.showCustomSnackbar(rootView, message)
        } else {
            Logger2.error("SnackBarUtil", "showSnackBar", "content view is null!")
        }
    }

    /**
     * Logs both id lists at warn level, then runs the picker in the view lifecycle scope.
     */
    fun showSocialPicker() {
        val userId = viewModel.contactNumberList
        val list = viewModel.socialIdList
        Logger2.warn("PeopleFragment", "showSocialPicker", "exception userIdList = $userId, socialIdList = $list")
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showSocialPicker()
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * locked check keeps two threads from creating two managers.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(injectLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null before attach unless the flag from awaitContext is set. Otherwise it returns
     * the wrapper, creating it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !injected) {
            return null
        }
        awaitContext()
        return componentContext
    }

    /**
     * Only the first call with no wrapper creates it and computes the flag; later calls change
     * nothing.
     */
    private fun awaitContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectDependencies() {
        // Both values come from the same generated component, cast to ScopedComponent.
        if (!injectedFlag) {
            injectedFlag = true
            // (ScopedComponent does not implement the PeopleMarker injector type; the component itself is cast)
            buddyManager = (generatedComponent() as ScopedComponent).app.buddyManagerProvider.get() as BuddyManager
            viewModel.peopleTab.component = (generatedComponent() as ScopedComponent).app
        }
    }

    companion object {
        // Flags the first and last entries of the list
        @JvmStatic
        fun markFirstAndLast(items: ArrayList<PeopleUiData>): ArrayList<PeopleUiData> {
            // Each item is rebuilt with every field copied and the last two flags recomputed from
            // its index. An empty list returns an empty list, and a single item gets both flags
            // set.
            return ArrayList(items.mapIndexed { index, item ->
                PeopleUiData(item.userId, item.displayName, item.imageUri, item.repDeviceId, item.managePeopleModel, item.shareInfo, item.listType, item.obtaZoType, item.obtaZoTime, item.isSocialId, index == 0, index == items.lastIndex)
            })
        }
    }
}
