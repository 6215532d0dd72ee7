/*
 * Hosts the main screen: a map, a draggable bottom sheet holding a view pager of list tabs, bottom
 * navigation, an add icon and a "more" popup menu. onCreate registers fragment-result listeners.
 * onCreateView and onViewCreated build the binding, the sheet behavior, insets and layout
 * listeners, the popup menu, and launch the flow collectors. onStart handles launch intents and
 * permission state, and onDestroyView undoes the listeners in reverse. Most methods reach the
 * views through binding or bindingHolder, so they may only run between onCreateView and
 * onDestroyView; the three activity-scoped view models hold state that outlives the view.
 */
package com.samsung.android.app.find.ui.main

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.g_2
import androidx.appcompat.widget.I0
import androidx.core.view.ViewCompat
import androidx.fragment.app.T_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.LocationPermissionFragment
import com.google.android.gms.internal.measurement.r1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.map.MapFragment
import common.AnalyticsLogger
import common.DeviceUtils
import common.Event
import common.ObserverAdapter
import databinding.FragmentMainBinding
import device.DeviceListFragment
import device.FetchLocationJob
import device.LocationViewModel
import graphics.EdgeInsets
import helper.ViewHelper
import item.ItemListFragment
import item.ItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.AppLog
import mapmodel.MapTarget
import menu.PopupHelper
import menu.PopupMenuModel
import model.ListType
import model.OwnerFilter
import observer.LayoutObserver
import popup.OffsetPopupMenu
import sheet.GenericMotionHandler
import startup.StartupState
import util.BarAppearance
import util.FragmentEventCallback
import util.SystemBarUtils

class MainFragment : LocationPermissionFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. The many binding!! accesses throw if a
     * method runs outside that window.
     */
    var binding: FragmentMainBinding? = null
    /**
     * Wraps the same binding for the inset and layout handlers. A null value is the guard used by
     * updateMapLocation, updateStatusBarColors and updateRedDotDescription to skip work when no
     * view exists.
     */
    var bindingHolder: ViewHelper? = null

    val mainViewModel: MainViewModel by activityViewModels()
    val bottomSheetViewModel: BottomSheetViewModel by activityViewModels()
    val locationViewModel: LocationViewModel by activityViewModels()
    private val tabViewModel: ItemViewModel by activityViewModels()
    private val listViewModel: ListViewModel by activityViewModels()
    /**
     * Guards onStart so InitialLoadJob is launched only while this stays false. No assignment
     * appears in this file.
     */
    var dataLoaded = false
    var bottomSheetHelper: ViewHelper? = null
    var popupMenu: OffsetPopupMenu? = null
    var alertDialog: g_2? = null
    var secondAlertDialog: g_2? = null
    /**
     * Holds a value but is never read in this file.
     */
    var currentTabIndex = 0

    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * created, which registerForActivityResult requires. The result goes to MainFragmentCallbacks.
     */
    val locationSettingsLauncher = registerForActivityResult(
        T_2(3),
        MainFragmentCallbacks(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Child-manager listeners receive results posted by fragments nested in this one, such as
        // the map. Passing this as the lifecycle owner removes the listeners when the fragment is
        // destroyed.
        childFragmentManager.setFragmentResultListener(
            "key_map_fragment_ready",
            this,
            ResultListenerAdapter(
                0,
                FragmentCallback(
                    this,
                    4
                )
            )
        )
        childFragmentManager.setFragmentResultListener(
            "key_map_fragment_error",
            this,
            ResultListenerAdapter(
                0,
                FragmentCallback(
                    this,
                    5
                )
            )
        )

        // The history events come through the parent manager because the history fragment is a
        // sibling, not a child.
        parentFragmentManager.setFragmentResultListener(
            "history_fragment_attached",
            this,
            ResultListenerAdapter(
                1,
                FragmentEventCallback(
                    2
                )
            )
        )
        parentFragmentManager.setFragmentResultListener(
            "history_fragment_detached",
            this,
            ResultListenerAdapter(
                1,
                FragmentEventCallback(
                    1
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = FragmentMainBinding.inflate(inflater)
        binding = newBinding
        // Resolving resources fails early if the fragment is detached.
        resources
        // The helper starts with no insets. The inset listeners set up in onViewCreated fill them
        // in later.
        bindingHolder = ViewHelper().apply {
            binding = newBinding
            insets = EdgeInsets.NONE
        }
        // The location fetch starts before the view exists because it runs in the location view
        // model's scope, not the view's.
        requestCurrentLocation(false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the sheet callback and layout listener before the binding is dropped, so they
        // no longer hold the old views.
        val sheetLayout = binding!!.bottomSheet
        val behavior = sheetLayout.behavior
        if (behavior != null) {
            behavior.W.remove(sheetLayout.sheetCallback)
        }
        sheetLayout.removeOnLayoutChangeListener(sheetLayout.layoutChangeListener)
        // The listener is stored in a static field, so it must be removed from the decor view and
        // cleared here. Otherwise it would outlive this view and fire against a destroyed one.
        LayoutObserver.globalLayoutListener?.let {
            requireActivity().getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(it)
        }
        LayoutObserver.globalLayoutListener = null
        bindingHolder?.let {
            // The map fragment must still be attached to its container here.
            (it.binding as FragmentMainBinding).mapContainer.getFragment<MapFragment>()!!
            it.binding = null
        }
        bindingHolder = null
        popupMenu = null
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reads isHidden rather than the parameter. The screen is logged whenever the fragment
        // becomes visible again.
        if (!isHidden) {
            AnalyticsLogger.logScreen(AnalyticsScreen.FIND_MAIN)
        }
        AppLog.info(
            "MainFragment",
            "onHiddenChanged",
            "hidden = $hidden"
        )
        updateStatusBarColors()
    }

    override fun onResume() {
        super.onResume()
        updateStatusBarColors()
    }

    override fun onStart() {
        super.onStart()
        // Launched in the view lifecycle scope, so the job is cancelled if the view is destroyed
        // before it finishes.
        if (!dataLoaded) {
            viewLifecycleOwner.lifecycleScope.launch(block = InitialLoadJob(this, null))
        }
        updateStatusBarColors()
        val viewModel = mainViewModel
        // Both jobs run in mainViewModel's scope on the IO dispatcher. They are started on every
        // onStart and keep running after the view is gone.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = StartSyncJob(viewModel, null)
        )
        val viewModel2 = mainViewModel
        viewModel2.viewModelScope.launch(
            Dispatchers.IO,
            block = StartLoadJob(viewModel2, null)
        )
        val hostActivity = requireActivity()
        val intent = hostActivity.getIntent()
        val stringExtra = intent.getStringExtra("action_notification_type")
        // A notification launch changes the sheet only when the boolean resource is false. That is
        // the same resource that, in onViewCreated, pins the sheet and hides the handle.
        if (stringExtra != null && !resources.getBoolean(2130968580)) {
            binding!!.bottomSheet.setBehaviorState(false)
        }
        // A missing extra becomes "", so the isBlank check below treats absent and empty the same
        // way.
        val stringExtra2 = intent.getStringExtra("action_type") ?: ""
        if (stringExtra2 ==
            "com.samsung.android.app.find.action.REQUEST_FINE_LOCATION"
        ) {
            // Removes the extra before launching, so the next onStart does not open the settings
            // screen again.
            intent.removeExtra("action_type")

            // Opens this app's details page in system settings. The fragment-args bundle asks
            // Settings to show its permission section, and the result returns through
            // settingsLauncher.
            val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val bundle = Bundle()
            bundle.putString(":settings:fragment_args_key", "permission_settings")
            settingsIntent.putExtra(":settings:show_fragment_args", bundle)
            settingsIntent.addCategory("android.intent.category.DEFAULT")
            settingsIntent.setData(Uri.parse("package:" + r1_2.p().getPackageName()))
            settingsLauncher.launch(settingsIntent)
        } else if (!stringExtra2.isBlank() || StartupState.shouldRefresh()) {
            updateAddIcon(getSelectedTab())
            val activity = activity
            if (activity != null) {
                val parentFragmentManager = activity.supportFragmentManager
                if (parentFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager
                        .popBackStack(null, 1)
                }
            }
        }
        val mainViewModel = mainViewModel
        // Despite its name, this flag also requires READ_CONTACTS and, on API 33 and above,
        // POST_NOTIFICATIONS. Below 33 that permission does not exist, so it counts as granted.
        val hasLocationPermissions = isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION") &&
            isPermissionGranted("android.permission.ACCESS_FINE_LOCATION") &&
            isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") &&
            isPermissionGranted("android.permission.READ_CONTACTS") &&
            (if (Build.VERSION.SDK_INT >= 33) isPermissionGranted("android.permission.POST_NOTIFICATIONS") else true)
        mainViewModel.permissionsGranted.value = hasLocationPermissions
        // Started after permissionsGranted is updated, so the collector sees the current
        // permission value.
        viewLifecycleOwner.lifecycleScope.launch(block = StartCollectJob(this, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logScreen(AnalyticsScreen.FIND_MAIN)
        bindingHolder?.let {
            val activity = requireActivity()
            val resources = activity.getResources()
            val tablet = resources.getBoolean(2130968580)
            // The full-map layout is used when the window is wide or the boolean resource is true.
            // For example, a wide window with the resource false still gets the full map.
            val fullMap = DeviceUtils.isWideLayout(activity).let { wide ->
                wide || tablet
            }
            (it.binding as FragmentMainBinding).setFullMap(fullMap)
            // 0 is View.VISIBLE and 8 is View.GONE, so the drag handle shows only when the
            // resource is false.
            val visibility = if (!tablet) {
                0
            } else {
                8
            }
            (it.binding as FragmentMainBinding).handle.setVisibility(visibility)
            activity.getWindow().getDecorView()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                    GlobalLayoutHandler(
                        activity,
                        it,
                        0
                    )
                )
            // The bottom navigation and the sheet share one listener class, and the third argument
            // chooses how each applies insets.
            ViewCompat.setOnApplyWindowInsetsListener(
                (it.binding as FragmentMainBinding).bottomNavigation,
                InsetsListener(
                    it,
                    activity,
                    0
                )
            )
            ViewCompat.setOnApplyWindowInsetsListener(
                (it.binding as FragmentMainBinding).bottomSheet,
                InsetsListener(
                    it,
                    activity,
                    1
                )
            )
        }
        val sheetState = mainViewModel.bottomSheetState
        val peekHeight = getBottomSheetPeekHeight()
        val sheetLayout = binding!!.bottomSheet
        // Register the sheet callback once, then apply the initial sheet state.
        val sheetBehavior = BottomSheetBehavior.from(sheetLayout)
        val callbacks = sheetBehavior.W
        val sheetCallback = sheetLayout.sheetCallback
        // onViewCreated can run again for a new view while the behavior keeps its callback list,
        // so a contains check keeps the callback from being added twice.
        if (!callbacks.contains(sheetCallback)) {
            callbacks.add(sheetCallback)
        }
        // With the boolean resource true, the behavior gets fixed settings. Otherwise it takes the
        // saved bottomSheetState and the computed peek height.
        if (sheetLayout.getResources().getBoolean(2130968580)) {
            sheetBehavior.E(3)
            sheetBehavior.K = false
        } else {
            sheetBehavior.E(sheetState)
            sheetBehavior.D(peekHeight)
        }
        // Stored on the layout so onDestroyView can reach the same behavior and remove the
        // callback.
        sheetLayout.behavior = sheetBehavior
        binding!!.bottomSheet.setBottomLayout(BottomLayoutProvider(this, 0))
        bindingHolder?.let {
            val behavior = binding!!.bottomSheet.behavior
            // The two flags are computed from the behavior's current value right after setup, so
            // the helper starts in step with the sheet.
            val notExpanded = !(behavior != null && behavior.L == 3)
            val behavior2 = binding!!.bottomSheet.behavior
            it.updateSheetState(notExpanded, !(behavior2 != null && behavior2.L == 4))
        }
        binding!!.bottomSheet.setOnStateChanged(SheetStateChangeHandler(this, 0))
        if (bindingHolder != null) {
            val sheetView: View = binding!!.bottomSheet
            val activity = requireActivity()
            // Kept in LayoutObserver so onDestroyView can remove exactly this listener.
            LayoutObserver.globalLayoutListener = GlobalLayoutHandler(sheetView, activity, 1)
            sheetView.getViewTreeObserver().addOnGlobalLayoutListener(LayoutObserver.globalLayoutListener)
        }
        bindingHolder?.let {
            val viewPager2 = (it.binding as FragmentMainBinding).viewPager
            viewPager2.j.setOnGenericMotionListener(
                GenericMotionHandler(1)
            )
            // Swiping is turned off, so pages change only through bottomNavigation selection,
            // which getSelectedTab reads.
            viewPager2.setUserInputEnabled(false)
            viewPager2.setAdapter(BottomTabAdapter(this))
            val recyclerView = viewPager2.j
            recyclerView.Z1 = false
            recyclerView.a2 = true
        }
        binding!!.setClickListener(this)
        binding!!.addIcon.setOnClickListener(
            AddIconClickListener(
                this,
                0
            )
        )
        // Pushes any map target already held in the view model to the map fragment before the
        // collectors start.
        updateMapLocation(bottomSheetViewModel.mapTarget)
        // Each collector runs in the view lifecycle scope and is cancelled in onDestroyView. They
        // are launched again on every new view.
        viewLifecycleOwner.lifecycleScope.launch(block = FirstViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = SecondViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = ThirdViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = FourthViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = FifthViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = SixthViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = SeventhViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = EighthViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = NinthViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = TenthViewCollectJob(this, null))
        val context = requireContext()
        // Created before the last three collectors are launched.
        bottomSheetHelper = ViewHelper(context, 2)
        viewLifecycleOwner.lifecycleScope.launch(block = EleventhViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = TwelfthViewCollectJob(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = ThirteenthViewCollectJob(this, null))
        val viewModel2 = bottomSheetViewModel
        val lifecycle = viewLifecycleOwner
        // The LiveData observers are tied to the view lifecycle, so they detach with the view and
        // are not stacked on recreation.
        viewModel2.primaryEvent.observe(
            lifecycle, ObserverAdapter(
                FragmentCallback(this, 0), 0
            )
        )
        val viewModel3 = bottomSheetViewModel
        val lifecycle2 = viewLifecycleOwner
        viewModel3.secondaryEvent.observe(
            lifecycle2, ObserverAdapter(
                FragmentCallback(this, 1), 0
            )
        )
        // Callbacks stored on the activity-scoped view model keep a reference to this fragment
        // until they are replaced.
        bottomSheetViewModel.primaryAction =
            FragmentCallback(this, 2)
        bottomSheetViewModel.secondaryAction =
            FragmentCallback(this, 3)
        // Loads items and sets the icons for whichever tab the navigation already shows, which may
        // be a restored selection.
        loadTabItems(getSelectedTab())
        updateAddIcon(getSelectedTab())
        binding!!.bottomNavigation.setOnItemSelectedListener(
            MainFragmentCallbacks(this)
        )
        // Null when no view helper exists. onClick then skips the menu but still logs the tab
        // event.
        popupMenu = bindingHolder?.let {
            val context = requireContext()
            val onMenuItemClickListener = MainFragmentCallbacks(this)
            val wrapper = ContextThemeWrapper(context, 2131952434)
            val binding = it.binding as FragmentMainBinding
            val moreIcon = binding.moreIcon
            OffsetPopupMenu(wrapper, moreIcon).apply {
                val dimensionPixelOffset = context.getResources().getDimensionPixelOffset(2131100514)
                // 1 is View.LAYOUT_DIRECTION_RTL. The offset's sign is flipped so the popup shifts
                // toward the anchor's start side. For example, a 12 px offset becomes -12 in
                // right-to-left layouts.
                if (moreIcon.getLayoutDirection() == 1) {
                    horizontalOffset = -dimensionPixelOffset
                } else {
                    horizontalOffset = dimensionPixelOffset
                }
                menuItemClickListener = onMenuItemClickListener
            }
        }
    }

    override fun onClick(view: View) {
        val id = view.getId()
        // This branch handles the view whose click shows the popup menu. It does not return, so
        // control then falls into the when below, which ignores this id.
        if (id == 2131231455) {
            val popup = popupMenu
            if (popup != null) {
                val menu = popup.menu as PopupMenuModel
                // The menu is cleared and inflated again on each click, so titles and visibility
                // are rebuilt from the current view-model state.
                menu.clear()
                val context: Activity? = this@MainFragment.activity
                if (context != null) {
                    val inflater = context.getMenuInflater()
                    inflater?.inflate(2131558401, menu)
                }
                menu.findItem(2131231364).setTitle(
                    when (mainViewModel.listType.value) {
                        ListType.People -> getString(2131886663)
                        ListType.Items ->
                            if (mainViewModel.itemOwnerFilter.value == OwnerFilter.MY) {
                                getString(2131886660)
                            } else {
                                getString(2131886662)
                            }

                        else -> if (isMyTypeSelected()) getString(2131886659) else getString(2131886661)
                    }
                )
                val menuItem2 = menu.findItem(2131231321)
                if (mainViewModel.listType.value == ListType.People
                ) {
                    menuItem2.setVisible(true)
                } else {
                    menuItem2.setVisible(false)
                }
                // These jobs run after the popup is shown, so they can still change menu items
                // while it is open.
                viewLifecycleOwner.lifecycleScope.launch(
                    block = FirstMenuUpdateJob(
                        this, menu, null
                    )
                )
                viewLifecycleOwner.lifecycleScope.launch(
                    block = SecondMenuUpdateJob(
                        this, menu, null
                    )
                )
                viewLifecycleOwner.lifecycleScope.launch(
                    block = ThirdMenuUpdateJob(this, menu, null)
                )
                val ordinal = mainViewModel.listType.value
                if (ordinal == ListType.Items) {
                    menu.findItem(2131231364).setVisible(mainViewModel.itemMenuVisible)
                }
                // Throws if the popup cannot be shown.
                if (!(popup.popupHelper as PopupHelper).tryShow(popup.horizontalOffset)) {
                    throw IllegalStateException(
                        "MenuPopupHelper cannot be used without an anchor"
                    )
                }
            }
            // One event is logged for each matching child fragment. No event is logged if no such
            // fragment is present.
            when (getSelectedTab()) {
                ListType.People -> {
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is PeopleListFragment) {
                            AnalyticsLogger.logEvent(
                                AnalyticsScreen.FIND_MAIN,
                                AnalyticsEvent.PEOPLE_TAB_MORE
                            )
                        }
                    }
                }

                ListType.Items -> {
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is ItemListFragment) {
                            AnalyticsLogger.logEvent(
                                AnalyticsScreen.FIND_MAIN,
                                AnalyticsEvent.ITEM_MORE_BUTTON
                            )
                        }
                    }
                }

                else -> {
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is DeviceListFragment) {
                            AnalyticsLogger.logEvent(
                                AnalyticsScreen.FIND_MAIN,
                                AnalyticsEvent.DEVICE_TAB_MORE
                            )
                        }
                    }
                }
            }
        }

        when (id) {
            2131231484 -> {
                AnalyticsLogger.logEvent(
                    AnalyticsScreen.FIND_MAIN,
                    AnalyticsEvent.BUTTON_MY_LOCATION
                )
                // Checks run in order: location service first, then permissions, and only then a
                // user-initiated location request.
                if (isLocationServiceEnabled()) {
                    if (hasLocationPermissions()) {
                        requestCurrentLocation(true)
                    } else {
                        permissionLauncher.launch(locationPermissions.toTypedArray())
                    }
                } else {
                    requestLocationService()
                }
            }

            2131231746 -> {
                val context = requireContext()
                val cm = context.getSystemService("connectivity") as ConnectivityManager
                // With no active network, the dialog activity is started and the method returns,
                // so nothing is logged or refreshed.
                if (cm.getActiveNetwork() == null) {
                    val intent = Intent(
                        context, NoNetworkDialog::class.java
                    )
                    I0.e(
                        context,
                        intent,
                        335544320,
                        intent
                    )
                    return
                }
                // Only the device tab logs the owner filter, as a value: 1 for MY and 0 otherwise.
                // The items tab logs nothing here.
                when (getSelectedTab()) {
                    ListType.People -> {
                        AnalyticsLogger.logEvent(
                            AnalyticsScreen.FIND_MAIN,
                            AnalyticsEvent.PEOPLE_TAB_UPDATE
                        )
                    }

                    ListType.Items -> {
                    }

                    else -> {
                        val isMyDevice = isMyTypeSelected()
                        val category = AnalyticsScreen.FIND_MAIN
                        val action = AnalyticsEvent.DEVICE_TAB_UPDATE
                        if (isMyDevice) {
                            AnalyticsLogger.logEvent(category, action, 1L, null)
                        } else {
                            AnalyticsLogger.logEvent(category, action, 0L, null)
                        }
                    }
                }
                // The reload uses the selected navigation tab, but the refresh event below uses
                // mainViewModel.listType. The two are read separately.
                loadTabItems(getSelectedTab())
                val viewModel = mainViewModel
                val listType = mainViewModel.listType.value
                when (listType) {
                    ListType.People -> {
                        viewModel.peopleRefreshEvent.value = Event(Unit)
                    }

                    ListType.Items -> {
                        viewModel.itemRefreshEvent.value = Event(Unit)
                    }

                    else -> {
                        // The device tab both starts a refresh job on the IO dispatcher and posts
                        // an event. The other tabs only post an event.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = DeviceRefreshJob(viewModel, null)
                        )
                        viewModel.deviceRefreshEvent.value = Event(Unit)
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun onLocationSettingsResult(activityResult: ActivityResult) {
        // -1 is Activity.RESULT_OK. A location request runs only when the user enabled location
        // and the permissions are still granted.
        if (activityResult.resultCode == -1 && hasLocationPermissions()) {
            requestCurrentLocation(true)
        }
    }

    override fun onAppSettingsResult(activityResult: ActivityResult) {
        // The reload runs for any result code, since the user may have changed permissions in
        // settings.
        val mainViewModel = mainViewModel
        val context = requireContext()
        mainViewModel.reload(context)
    }

    override fun requestCurrentLocation(fromUser: Boolean) {
        val locationViewModel = locationViewModel
        val activity = requireActivity()
        // The callback holds this fragment and fromUser. It is false for the automatic request in
        // onCreateView and true after a button press or a settings result.
        val callback = LocationResultCallback(
            fromUser,
            this
        )
        // Runs on the Default dispatcher in the location view model's scope, so the fetch is not
        // cancelled when this view is destroyed.
        locationViewModel.viewModelScope.launch(
            Dispatchers.Default,
            block = FetchLocationJob(locationViewModel, activity, callback, null)
        )
    }

    /**
     * Must be called while a view exists, because viewLifecycleOwner throws otherwise.
     */
    fun loadTabItems(tabItem: ListType) {
        viewLifecycleOwner.lifecycleScope.launch(
            block = LoadTabJob(this, tabItem, null)
        )
    }

    fun updateMapLocation(markerState: MapTarget?) {
        // Both checks stop the map lookup when there is no view or the fragment is not attached.
        // In that case the target is not delivered here.
        if (bindingHolder == null) {
            return
        }
        if (!isAdded) {
            return
        }
        val mapFragment = childFragmentManager.findFragmentById(2131231374)
        if (mapFragment != null) {
            (mapFragment as MapFragment).mapTarget = markerState
        }
    }

    /**
     * Maps the selected bottom-navigation item id to a tab type through the pager's adapter. It
     * throws if called without a view.
     */
    fun getSelectedTab(): ListType {
        val adapter = binding!!.viewPager.getAdapter() as BottomTabAdapter
        return adapter.getListType(
            binding!!.bottomNavigation.getSelectedItemId()
        )
    }

    fun isMyTypeSelected(): Boolean {
        return mainViewModel.deviceOwnerFilter.value == OwnerFilter.MY
    }

    fun updateAddIcon(tab: ListType) {
        // && binds tighter than ||, so the icon shows outside edit mode for People, or for Items
        // when adding is enabled. For example, Items with addEnabled false gives 8, which means
        // gone.
        binding!!.addIcon.setVisibility(
            if (!mainViewModel.editMode && (tab == ListType.People || tab == ListType.Items && tabViewModel.itemState.addEnabled.value)) {
                0
            } else {
                8
            }
        )
        binding!!.setListTab(tab)
        viewLifecycleOwner.lifecycleScope.launch(
            block = ListTabJob(this, tab, null)
        )
        // The more icon is hidden in edit mode and shown otherwise, whatever the tab.
        binding!!.moreIcon
            .setVisibility(
                if (mainViewModel.editMode) {
                    8
                } else {
                    0
                }
            )
    }

    fun getBottomSheetPeekHeight(): Int {
        // Adds three dimensions and the navigation bar height. For example, 100 + 20 + 30 px plus
        // a 48 px bar gives a 198 px peek height.
        return (
                resources.getDimensionPixelSize(2131101548) + (
                        resources.getDimensionPixelSize(2131099697) +
                                resources.getDimensionPixelSize(2131101541)
                        )) +
                DeviceUtils.getNavigationBarHeight(requireActivity())
    }

    fun updateStatusBarColors() {
        AppLog.debug(
            "MainFragment",
            "setStatusBarForMap",
            "isHidden = " + isHidden + " , isVisible = " + isVisible
        )
        // Skipped when no view exists, since onHiddenChanged and onResume can call this at any
        // time.
        bindingHolder?.let {
            val context = requireContext()
            val window = requireActivity().getWindow()
            // When hidden, both bars use the same color. When visible, the status bar color stays
            // fixed and the navigation bar color depends on the SDK level.
            val navigationBarColor =
                if (isHidden) {
                    2131035469
                } else {
                    if (Build.VERSION.SDK_INT >= 36) {
                        2131035479
                    } else {
                        2131034706
                    }
                }
            val statusBarColor = if (isHidden) {
                2131035469
            } else {
                2131035479
            }
            window.setNavigationBarColor(
                context.getResources().getColor(
                    navigationBarColor,
                    null
                )
            )
            window.setStatusBarColor(
                context.getResources()
                    .getColor(statusBarColor, null)
            )
            // Light bar appearance only while the fragment is shown.
            SystemBarUtils.setBarAppearance(
                context,
                window,
                if (isHidden) {
                    BarAppearance.NONE
                } else {
                    BarAppearance.LIGHT
                }
            )
            SystemBarUtils.refreshSystemBars(
                context,
                window
            )
        }
    }

    companion object {
        @JvmStatic
        fun updateRedDotDescription(f: MainFragment) {
            // Builds the more icon's accessibility text. The base string is used alone, or
            // followed by ", " and a second string while the red dot is visible (0).
            f.bindingHolder?.let {
                val context = f.requireContext()
                val string = context.getString(2131886278)
                var description = string
                val view = (it.binding as FragmentMainBinding).redDot
                if (view.getVisibility() == 0) {
                    description = "$description, ${context.getString(2131886281)}"
                }
                (it.binding as FragmentMainBinding).moreIcon.setContentDescription(
                    description
                )
            }
        }
    }
}
