/*
 * Hosts the app's main screen. onCreate shows a splash screen, inflates the layout, sets up the
 * map and connects the social service; if that connection fails, it tries to open the store and
 * finishes. Launch intents and new intents both go through checkIntent, which reads extras to
 * choose a list tab, load data, set a focused item or run a pending device action on
 * MainViewModel. onStart and onResume each cancel their previous collector and start a new one, so
 * only one of each calls SplashViewModel.handleOnboardingState. onDestroy releases the connector,
 * the social session, the content observer, the back stack listener and the progress dialog.
 */
package com.samsung.android.app.find

import com.samsung.android.app.find.MainBackStackListener as BackStackListener
import C6.ActivityMainBinding
import app.map.MapInitializer as MapManager
import app.map3.MarkerBitmaps as MarkerIconGenerator
import app.find.home.SplashUiState
import app.find.home.SplashViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import app.di3.ActionRunnable
import app.di3.AppPreferencesViewModel
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog
import app.di3.DismissCallback
import app.di3.InjectableActivity
import app.di3.MainActivityResultHandler
import app.di3.ActivityFragmentActions
import app.devices.manage.ManageDataViewModel
import app.di3.NetworkState
import app.sync.BuddyManager
import app.util.ScreenUtil
import account.AccountManager2 as AccountManager
import launch.action.LaunchActionHolder as ListLaunchAction
import app.obtazo.ui.FocusItem
import app.obtazo.ui.MainViewModel
import app.log.Logger2 as Logger
import app.device.plugin.FmmConnectorImpl as FmmConnector
import app.sync2.FamilyGroupUtils
import settings.observer.SettingsContentObserver
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainActivity : InjectableActivity() {
    /**
     * Both launchers are registered while the activity is constructed, because
     * registerForActivityResult must run before the activity reaches STARTED. Each launcher gets a
     * MainActivityResultHandler with its own int argument, 2 here and 0 below.
     */
    val socialPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 2))
    val userPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 0))

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * The viewModels() delegates create each view model lazily, scope it to this activity and keep
     * it across configuration changes.
     */
    val mainViewModel: MainViewModel by viewModels()
    private val settingsViewModel: ManageDataViewModel by viewModels()
    private val splashViewModel: SplashViewModel by viewModels()
    private val appPreferencesViewModel: AppPreferencesViewModel by viewModels()
    /**
     * Lazy, so the layout is first inflated when setContentView reads binding.root.
     */
    private val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Nullable so onDestroy can drop the listener after removing it; onCreate attaches it only
     * while it is non-null.
     */
    private var backStackListener: BackStackListener? = BackStackListener(this)
    /**
     * replay = 1 keeps the latest NetworkState, so a collector that subscribes after onResume
     * still receives it.
     */
    private val connectionState = MutableSharedFlow<NetworkState>(replay = 1)
    /**
     * Shadows the Context property of the same name and is set only by setUpFamilyGroupObserver.
     * When the family group provider is unsupported it stays null, and onDestroy skips
     * unregistering.
     */
    private var contentResolver: ContentResolver? = null
    private var settingsObserver: SettingsContentObserver? = null

    @Inject
    lateinit var fmmConnector: FmmConnector

    @Inject
    lateinit var buddyManager: BuddyManager

    @Inject
    lateinit var mapManager: MapManager

    @Inject
    lateinit var iconGenerator: MarkerIconGenerator

    private var progressDialog: AlertDialog? = null
    var dialog: AlertDialog? = null
    /**
     * Used only by the private handleOnboardingState, which will not launch a second collector
     * while this one is active.
     */
    private var job: Job? = null
    /**
     * Holds the onResume and onStart collectors so each call can cancel the one it replaces.
     */
    private var splashStateJob: Job? = null
    private var signInJob: Job? = null

    companion object {
        /**
         * Both URIs are observed with notifyForDescendants set to true, so changes to child rows
         * also reach the observer.
         */
        val FAMILY_GROUP_INFO_URI: Uri= Uri.parse("content://com.samsung.android.samsungaccount.familyGroupProvider/family_group_info")
        val FAMILY_GROUP_MEMBER_URI: Uri= Uri.parse("content://com.samsung.android.samsungaccount.familyGroupProvider/family_group_member_info")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate so the splash theme is applied in
        // time.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The condition is checked again on each frame, and the splash stays visible while it
        // returns true.
        splashScreen.setKeepOnScreenCondition(MainActivityResultHandler(this, 1))
        setContentView(binding.root)
        // Light status bar icons are used only outside multi-window mode.
        setLightStatusBars(!isInMultiWindowMode)
        ScreenUtil.updateStatusBar(this)
        mapManager.initMap(this, iconGenerator)

        // These two collectors do nothing per value and run until lifecycleScope is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch {
            mainViewModel.sideEffect.collect { }
        }
        lifecycleScope.launch {
            mainViewModel.isGoogleMapApiAvailable.collect { }
        }
        mainViewModel.updateLocationAlarm(this)

        // Without the required social feature the mobile service has to be updated from the store first
        if (!buddyManager.connect(getString(R.string.app_id))) {
            val storeIntent: Intent = buddyManager.getGalaxyStoreIntentUsingDeepLink()
            try {
                // If no activity can handle the store intent, the exception is logged and the
                // activity still finishes. finish does not return, so the rest of onCreate still
                // runs.
                startActivity(storeIntent)
            } catch (e: ActivityNotFoundException) {
                Logger.logError("MainActivity", "initMobileService", "ActivityNotFoundException - $e")
            }
            finish()
        }

        // savedInstanceState is null only on first creation. After a recreation, FragmentManager
        // restores the fragments, so the setup action and intent handling are not repeated.
        if (savedInstanceState == null) {
            ActivityFragmentActions(this, 9).invoke()
            checkIntent(intent)
        }
        lifecycleScope.launch {
            // collectLatest cancels an unfinished block when a new setting arrives. Share members
            // are fetched only while location sharing is on.
            settingsViewModel.shareSetting.collectLatest {
                if (it.isShareLocationOn) {
                    mainViewModel.getShareMembers ()
                }
            }
        }
        lifecycleScope.launch {
            // A stored "allow location" that is off opens the location-allow dialog; NEW_TASK with
            // REORDER_TO_FRONT brings an open dialog forward instead of stacking a second one.
            appPreferencesViewModel.locationAllow.collectLatest { allow ->
                if (!allow) {
                    startActivity(Intent(this@MainActivity, AcceptLocationAllowDialog::class.java).apply {
                        setPackage(packageName)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    })
                }
            }
        }
        if (mainViewModel.isFamilyGroupProviderSupported()) {
            setUpFamilyGroupObserver()
        }
         // Init back key navigation
        backStackListener?.let {
            supportFragmentManager.addOnBackStackChangedListener(it)
            // Called once by hand so the current back stack state is applied before any change
            // happens.
            it.onBackStackChanged()
        }
    }
    override fun onDestroy() {
        Logger.logInfo("MainActivity", "onDestroy", ">> HIT <<")
        fmmConnector.unBindFmm()

        // Release Social session if it is not joining opt-in view case
        val launchIntent: Intent = intent
        // For a join opt-in launch the social session is kept open.
        if (!FamilyGroupUtils.isJoinOptIn(launchIntent)) {
            buddyManager.disconnect()
        }

        // The callback and source are cleared before unregistering, so a change delivered late
        // finds nothing to call.
        contentResolver?.let { observer ->
            settingsObserver?.let { it ->
                it.callback = null
                it.source = null
                observer.unregisterContentObserver(it)
            }
        }
        setLightStatusBars(false)
        backStackListener?.let {
            supportFragmentManager.removeOnBackStackChangedListener(it)
            backStackListener = null
        }
        // Dismissing the dialog before super.onDestroy keeps it from outliving its window.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /**
     * Resolves the action in the same way as checkIntent. The family check runs first, so an
     * intent with action DEVICES whose data is exactly the deep link still gives FAMILY. Any other
     * action gives null.
     */
    private fun getIntentAction(activity: MainActivity): String? {
        val isActionFamily = activity.intent.action == "com.samsung.android.app.find.action.FAMILY" ||
                activity.intent.data != null && "samsungfind://open.samsung.find" == activity.intent.data.toString()

        if (isActionFamily) {
            return "com.samsung.android.app.find.action.FAMILY"
        } else {
            if (activity.intent.action == "com.samsung.android.app.find.action.DEVICES") {
                return "com.samsung.android.app.find.action.DEVICES"
            }
        }
        return null
    }

    private fun handleOnboardingState(activity: MainActivity) {
        Logger.logInfo("MainActivity", "handleOnboardingState", ">> HIT <<")
        // Returns while an earlier collector is still active, so at most one runs at a time.
        val completeJob = activity.job?.takeIf { it.isActive }
        if (completeJob != null) return // Job is already running

        activity.job = activity.lifecycleScope.launch {
            splashViewModel.isSignedIn.collect { isSignIn ->
                if (isSignIn) {
                    handleOnboardingState(activity)
                }
            }
        }
    }

    /**
     * Only join opt-in intents get action_type written here; other intents must already carry that
     * extra. The checks run in order: a notification type wins first, then a pending launch
     * action, then the action_type switch. An intent with no extras does nothing beyond setIntent.
     */
    fun checkIntent(intent: Intent) {
        if (FamilyGroupUtils.isJoinOptIn(intent)) {
            // Store the launch action of the deep link and resolve the action type
            ListLaunchAction.setLaunchAction(intent.data)
            val isActionFamily = intent.action == "com.samsung.android.app.find.action.FAMILY" ||
                    intent.data != null && "samsungfind://open.samsung.find" == intent.data.toString()
            intent.putExtra(
                "action_type",
                if (isActionFamily) {
                    "com.samsung.android.app.find.action.FAMILY"
                } else if (intent.action == "com.samsung.android.app.find.action.DEVICES") {
                    "com.samsung.android.app.find.action.DEVICES"
                } else {
                    null
                }
            )
        }
        // After setIntent, getIntent returns this intent, which onDestroy later reads for the join
        // opt-in check.
        setIntent(intent)

        val bundle = intent.extras
        if (bundle != null) {
            val actionType = intent.getStringExtra("action_type")
            Logger.logInfo("MainActivity", "checkIntent", "intentAction = $actionType, launchAction = ${ListLaunchAction.hasLaunchAction()}")
            val isLaunchSupportFragment: Boolean = intent.getStringExtra("action_notification_type") != null
            if (isLaunchSupportFragment) {
                val manager: FragmentManager = supportFragmentManager
                // popBackStack(null, POP_BACK_STACK_INCLUSIVE) queues removal of every entry. The
                // count check skips the call when the stack is already empty.
                if (manager.backStackEntryCount > 0) {
                   supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }

                // A missing or unknown action_type falls back to Devices. For example, an ITEM
                // action maps to Items and a SHARE_AGREE action maps to Devices.
                val listType: ListType = when (intent.getStringExtra("action_type")) {
                    "com.samsung.android.app.find.action.ITEM" -> ListType.Items
                    "com.samsung.android.app.find.action.FAMILY" -> ListType.People
                    else -> ListType.Devices
                }
                // my_device defaults to true, so a notification without it focuses an item owned
                // by this user.
                val ownerType: ListOwnerType =
                    if (intent.getBooleanExtra("my_device", true)) ListOwnerType.MY else ListOwnerType.FAMILY
                // A missing device_id becomes an empty string. This FocusItem passes true as its
                // last argument, while the PEOPLE branch passes false.
                val id: String = intent.getStringExtra("device_id") ?: ""
                val focusInfo = FocusItem(listType, ownerType, id, true)

                mainViewModel.selectListTab(listType)
                mainViewModel.loadListDataAsync(listType, ownerType)
                mainViewModel.setFocusItem(focusInfo)
                return
            }

            // Device Control Action Trigger
            if (ListLaunchAction.hasLaunchAction()) {
                mainViewModel.doDeviceAction()
                return
            }
            when (actionType) {
                "com.samsung.android.app.find.action.FAMILY",
                "com.samsung.android.app.find.action.SHARE_AGREE",
                "com.samsung.android.app.find.action.SHARE_DISAGREE",
                "com.samsung.android.app.find.action.SHARE_NOTIFICATION",
                "com.samsung.android.app.find.action.FAMILY_SHARE_NOTIFICATION" -> {
                    mainViewModel.selectListTab(ListType.People)
                    // Only the agree and disagree actions turn the screen on and ask the system to
                    // dismiss the keyguard, so the People tab can appear over the lock screen.
                    if (actionType == "com.samsung.android.app.find.action.SHARE_AGREE" ||
                        actionType == "com.samsung.android.app.find.action.SHARE_DISAGREE"
                    ) {
                        setTurnScreenOn(true)
                        (getSystemService(
                            KEYGUARD_SERVICE
                        ) as? KeyguardManager)?.requestDismissKeyguard(
                            this,
                            DismissCallback()
                        )
                    }
                }
                "com.samsung.android.app.find.action.PEOPLE",
                "com.samsung.android.app.find.action.SEARCH_NEARBY" -> {
                    // A missing extra_user becomes an empty string.
                    val memberId = intent.getStringExtra("extra_user") ?: ""
                    val listType = ListType.People
                    //view model will update
                    mainViewModel.selectListTab(listType)

                    // A blank id such as "" or "  " selects the tab but sets no focus item.
                    if (memberId.isNotBlank()) {
                        val focusInfo = FocusItem(
                            listType,
                            ListOwnerType.FAMILY,
                            memberId,
                            false
                        )
                        mainViewModel.setFocusItem(focusInfo)
                    }
                }
                "com.samsung.android.app.find.action.DEVICES" -> {
                    // Unlike the notification path, this always loads this user's devices and then
                    // fetches device settings.
                    mainViewModel.selectListTab(ListType.Devices)
                    mainViewModel.loadDeviceListData(ListOwnerType.MY)
                    mainViewModel.fetchDeviceSettings()
                }
            }
        }
    }

    private fun setUpFamilyGroupObserver() {
        Logger.logInfo("MainActivity", "setUpFamilyGroupObserver", ">> HIT <<")
        // The runnable becomes the observer's source, and a main-looper Handler becomes its
        // callback.
        val callback = ActionRunnable(this, 0)

        contentResolver = getContentResolver()
        settingsObserver = SettingsContentObserver(Handler(Looper.getMainLooper())).apply {
            this.callback = Handler(Looper.getMainLooper())
            source = callback
        }
        // The same observer instance is registered for both URIs, so the single
        // unregisterContentObserver call in onDestroy removes both registrations.
        contentResolver?.registerContentObserver(
            FAMILY_GROUP_INFO_URI,
            true,
            settingsObserver!!
        )
        contentResolver?.registerContentObserver(
            FAMILY_GROUP_MEMBER_URI,
            true,
            settingsObserver!!
        )
    }

    /**
     * For an existing instance, checkIntent runs on the new intent and also makes it the
     * activity's current intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.logInfo("MainActivity", "onNewIntent", ">> HIT <<")
        checkIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // On a non-satellite network the splash state drives onboarding, and the network check
        // below is skipped. Each onResume replaces the previous collector with a new one.
        if (!splashViewModel.isSatelliteNetwork) {
            splashStateJob?.cancel()
            splashStateJob = lifecycleScope.launch {
                splashViewModel.splashUiState.collect {state ->
                    if(state == SplashUiState.SplashFinished) {
                        splashViewModel.handleOnboardingState(this@MainActivity)
                    }
                }
            }
            return
        }
        // Satellite path: with an active network, NONE is emitted and the splash view model
        // refreshes its network state. Without one, a non-zero airplane_mode_on setting (for
        // example 1) emits AIRPLANE_MODE, and 0 emits DATA_NOT_AVAILABLE.
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val state: MutableSharedFlow<NetworkState> = this.connectionState
        if (activeNetwork != null) {
            state.tryEmit(NetworkState.NONE)
            splashViewModel.refreshNetworkState()
        }else {
            if (Settings.Global.getInt(getContentResolver(), "airplane_mode_on", 0) != 0) {
                state.tryEmit(NetworkState.AIRPLANE_MODE)
            } else {
                state.tryEmit(NetworkState.DATA_NOT_AVAILABLE)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancelling first means that after repeated stop and start cycles only one sign-in
        // collector remains.
        signInJob?.cancel()
        signInJob = lifecycleScope.launch {
            // Each onStart replaces the previous isSignedIn collector with a new one.
            splashViewModel.isSignedIn.collect { isSignIn ->
                if (isSignIn) {
                    splashViewModel.handleOnboardingState(this@MainActivity)
                }
            }
        }
    }
}
