package app.obtazo.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.binding.MainLayoutBinding
import app.find.ui2.PermissionFragment
import app.devices.DeviceListViewModel
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import android.os.Handler
import android.os.Looper
import com.samsung.android.app.find.core.model.type.ListType
import app.permission.SystemBarStyle
import app.permission.WindowUtils
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.log.Logger2
import launch.action.LaunchActionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R

// MainFragment: main screen with a map and a bottom sheet.
// Narrow screens (screenWidthDp <= 480) and wider screens pad the map differently.
class MainFragment : PermissionFragment(), View.OnClickListener {
    var binding: MainLayoutBinding? = null

    var sheetState: Int = 0

    // Saved and restored under "update_check_value"
    var updateCheckValue: Boolean = false

    var rationaleDialog: androidx.appcompat.app.AlertDialog? = null

    var permissionDialog2: androidx.appcompat.app.AlertDialog? = null

    private var updateCheckJob: kotlinx.coroutines.Job? = null

    // Behavior of the bottom sheet view
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    // Shared with the activity (and the screens it hosts, e.g. MarkerPopupDialogFragment's MapViewModel).
    val mainViewModel: MainViewModel by activityViewModels()

    val mapViewModel: MapViewModel by activityViewModels()

    val locationViewModel: DeviceListViewModel by activityViewModels()

    var lastSheetTop = -1

    // Insets; the bottom value is used for the peek height and the sheet content height
    var sheetInsets = Rect(0, 0, 0, 0)

    // Listener for bottom sheet state changes
    // A settled state is kept in the view model (restored in onViewCreated); any move re-pads the map.
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) mainViewModel.listTabIndex = newState
            updateAccessibility()
            updateMapPadding(bottomSheet, this@MainFragment)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            updateMapPadding(bottomSheet, this@MainFragment)
        }
    }

    // Listener for layout changes of the bottom sheet
    // The height is recomputed only when the watched edge moves; lastSheetTop stops repeated work.
    val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, oldTop, _, _ ->
        if (lastSheetTop != oldTop) {
            setSheetHeight(oldTop)
            lastSheetTop = oldTop
        }
    }

    // Listener for back stack changes of the parent fragment manager
    var backStackListener: FragmentManager.OnBackStackChangedListener? = FragmentManager.OnBackStackChangedListener {
        // While a child screen shows in the depth-in pane, the sheet cannot be dragged and the depth
        // layer takes the place of the sheet content.
        val hasChild = childFragmentManager.findFragmentById(R.id.depth_in_sheet_container) != null
        bottomSheetBehavior?.isDraggable = !hasChild
        binding!!.sheetContent.visibility = if (hasChild) View.GONE else View.VISIBLE
        binding!!.depthInSheet.visibility = if (hasChild) View.VISIBLE else View.GONE
        updateAccessibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listen for map ready / map error child fragment results
        childFragmentManager.setFragmentResultListener(
            "key_map_ready",
            this,
        ) { _, bundle -> onMapFragmentReady(bundle.toString()) }
        childFragmentManager.setFragmentResultListener(
            "key_map_error",
            this,
        ) { _, bundle -> onMapFragmentError(bundle.toString()) }
        // Back first brings an expanded sheet down to half; otherwise it goes on to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val behavior = bottomSheetBehavior
                    if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        binding = MainLayoutBinding.inflate(inflater)
        // Runs before onCreateView returns.
        onLocationPermissionChanged(false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding!!.bottomSheet.removeOnLayoutChangeListener(layoutChangeListener)
        // The listener is removed here and added again by onViewCreated after the view is recreated.
        backStackListener?.let { listener ->
            parentFragmentManager.removeOnBackStackChangedListener(listener)
        }
        mapViewModel.setMapCallbacks(null)
        // Cleared last because the listener removal above still reads binding.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!isHidden()) {
            AnalyticsLogger.sendScreenView(AnalyticsScreen.FIND_MAIN)
        }
        Logger2.logDebug("MainFragment", "onHiddenChanged", "hidden = $hidden")
        updateStatusBar()
    }

    override fun onResume() {
        super.onResume()
        updateStatusBar()
    }

    override fun onStart() {
        super.onStart()
        // Insets are requested again on each start so the sheet's peek and content heights follow
        // the current system bars.
        ViewCompat.requestApplyInsets(binding!!.root)
        updateStatusBar()

        updateCheckJob?.cancel()
        updateCheckJob = viewLifecycleOwner.lifecycleScope.launch { MainFragmentCoroutine(this@MainFragment, 3)() }

        mainViewModel.viewModelScope.launch(
            context = Dispatchers.IO,
        ) { mainViewModel.runStartupJob(13) }
        mainViewModel.viewModelScope.launch(
            context = Dispatchers.IO,
        ) { mainViewModel.runStartupJob(9) }

        val activityIntent = requireActivity().getIntent()
        // Launched with a notification type: move the bottom sheet to state 6
        if (activityIntent.getStringExtra("action_notification_type") != null) {
            // This runs before the bottomSheetBehavior is set on a first start, and in that case
            // nothing happens.
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        }

        val actionType = activityIntent.getStringExtra("action_type") ?: ""

        when {
            // Special action type to open fine location permission settings
            actionType == "com.samsung.android.app.find.action.REQUEST_FINE_LOCATION" -> {
                activityIntent.removeExtra("action_type")
                val settingsIntent =
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        val bundle =
                            Bundle().apply {
                                putString(
                                    ":settings:fragment_args_key",
                                    "permission_settings",
                                )
                            }
                        // The settings fragment args bundle asks the app details screen to open on
                        // its permission settings entry.
                        putExtra(":settings:show_fragment_args", bundle)
                        addCategory("android.intent.category.DEFAULT")
                        data =
                            Uri.parse(
                                "package:" + FindApplication.instance!!.applicationContext.packageName,
                            )
                    }
                basicPermissionLauncher.launch(settingsIntent)
            }

            // For any other non-blank action or when a launch action is held,
            // pop the activity's back stack if it has entries
            !actionType.isBlank() || LaunchActionHolder.hasLaunchAction() -> {
                activity?.supportFragmentManager?.let { fm ->
                    if (fm.backStackEntryCount > 0) fm.popBackStack()
                }
            }
        }

        // True only when coarse, fine and background location and contacts are all granted.
        // POST_NOTIFICATIONS is also needed on API 33 and above, where that permission exists.
        mainViewModel.isSprNotifiedSource.value =
            if (isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION") &&
                isPermissionGranted("android.permission.ACCESS_FINE_LOCATION") &&
                isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") &&
                isPermissionGranted("android.permission.READ_CONTACTS") &&
                (
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        isPermissionGranted("android.permission.POST_NOTIFICATIONS")
                    )
            ) {
                true
            } else {
                false
            }

        viewLifecycleOwner.lifecycleScope.launch { MainFragmentCoroutine(this@MainFragment, 2)() }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean("update_check_value", updateCheckValue)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)

        // The flag stays false when there is no saved state.
        updateCheckValue = bundle != null && bundle.getBoolean("update_check_value", false)
        AnalyticsLogger.sendScreenView(AnalyticsScreen.FIND_MAIN)

        val binding = binding!!
        // Set semi-transparent alpha (230/255 ~ 90%) for these backgrounds
        binding.blurBottom.background.alpha = 230
        binding.sheetContent.background.alpha = 230
        binding.depthInSheet.background.alpha = 230
        // The dark theme background is only visible in night mode
        binding.darkThemeBackground.visibility =
            if ((
                    requireActivity().resources.configuration.uiMode and
                        0x30
                ) == 32
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Extract the CoordinatorLayout behavior from the bottom sheet container
        val layoutParams = binding.bottomSheet.getLayoutParams()
        // The bottom sheet must be a direct child of a CoordinatorLayout whose behavior is a
        // BottomSheetBehavior. Otherwise the fragment fails fast here.
        if (layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val behavior = layoutParams.behavior
        if (behavior !is BottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
        val sheetBehavior = behavior
        // The guard keeps the callback from being registered twice when the view is recreated.
        // onDestroyView removes it again.
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // Restore the sheet state kept in the ViewModel
        sheetBehavior.setState(mainViewModel.listTabIndex)
        sheetBehavior.setPeekHeight(peekHeight(sheetInsets.bottom))
        sheetBehavior.setHalfExpandedRatio(halfExpandedRatio(sheetBehavior.expandedOffset.toFloat()))
        bottomSheetBehavior = sheetBehavior

        // Track layout changes of the bottom sheet, filter its generic motion events
        // and run a task before its next draw
        binding.bottomSheet.addOnLayoutChangeListener(layoutChangeListener)
        binding.bottomSheet.setOnGenericMotionListener(GenericMotionFilter(0))
        OneShotPreDrawListener.add(binding.bottomSheet) { updateMapPadding(binding.bottomSheet, this@MainFragment) }

        updateAccessibility()

        // Pass touches on the root container to a gesture detector for the bottom sheet
        GestureDetector(requireContext(), BottomSheetFlingListener(binding.rootContainer, bottomSheetBehavior!!)).let { detector ->
            binding.rootContainer.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        }

        // Listen for window insets on the root view
        // The system bar insets set the sheet's peek height (and, through sheetInsets, its content height).
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(647)
            sheetInsets.set(bars.left, bars.top, bars.right, bars.bottom)
            bottomSheetBehavior?.setPeekHeight(peekHeight(sheetInsets.bottom))
            insets
        }

        // When the view is not yet attached, insets are requested from AttachStateListener once it
        // attaches.
        val bottomSheetView = binding.bottomSheet
        if (bottomSheetView.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(binding.root)
        } else {
            bottomSheetView.addOnAttachStateChangeListener(
                AttachStateListener(bottomSheetView, this@MainFragment),
            )
        }

        val sheetView = binding
        sheetView.setViewModel(this)

        // Calling onBackStackChanged right after adding the listener syncs with the current back
        // stack state.
        backStackListener?.let { listener ->
            parentFragmentManager.addOnBackStackChangedListener(listener)
            listener.onBackStackChanged()
        }

        viewLifecycleOwner.lifecycleScope.launch { MainFragmentCoroutine(this@MainFragment, 1)() }

        // A change of tab expands the sheet from collapsed (4) to half expanded (6).
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.tabFlow.collect {
                val behavior = bottomSheetBehavior
                if (behavior != null && behavior.state == BottomSheetBehavior.STATE_COLLAPSED) behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            }
        }

        // A tapped marker of several objects opens the marker popup (once per tap), unless one is open.
        mapViewModel.mapEvents.observe(viewLifecycleOwner, Observer { event ->
            if (event != null && !event.handled) {
                event.handled = true
                val fm = requireActivity().supportFragmentManager
                if (fm.findFragmentByTag("MarkerPopupDialogFragment") == null) MarkerPopupDialogFragment().show(fm, "MarkerPopupDialogFragment")
            }
        })

        // The map: its fragment goes into map_container, a camera moved by the user lowers the sheet,
        // the list shown picks the markers, and the Devices list gives the devices' markers.
        mapViewModel.setMapCallbacks(mapCallbacks)
        viewLifecycleOwner.lifecycleScope.launch { mainViewModel.deviceListFlow.collect { mapViewModel.onListTypeChanged(it) } }
        viewLifecycleOwner.lifecycleScope.launch { locationViewModel.allDevices.collect { mapViewModel.setDeviceList(it) } }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.help_card_view) {
            AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.BUTTON_MY_LOCATION, null, 12)
            // Request my location
            if (isLocationServiceEnabled()) {
                // Location service is enabled
                if (hasLocationPermission()) {
                    onLocationPermissionChanged(true)
                } else {
                    val permissionStrings =
                        locationPermissions.toTypedArray()
                    locationPermissionLauncher.launch(permissionStrings)
                }
            } else {
                checkLocationSettings()
            }
        }
    }

    // On an OK result with location permission granted, requests the location
    override fun onLocationResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK && hasLocationPermission()) {
            onLocationPermissionChanged(true)
        }
    }

    // Updates the location alarm whatever the result
    override fun onSettingsResult(activityResult: ActivityResult) {
        mainViewModel.updateLocationAlarm(requireContext())
    }

    // Launches the location coroutine on the view lifecycle scope
    override fun onLocationPermissionChanged(z: Boolean) {
        // Shows the last known location on the map (the location view model's dialog step is absent).
        Logger2.logInfo("MainFragment", "requestMyLocation", "fromUser = $z")
        mapViewModel.showLastLocation()
        // The device's location (from the app's location provider; refused without permission or
        // with GPS off) becomes the map's own-location marker.
        val locationProvider = ((requireActivity().application as? FindApplication)?.generatedComponent() as? app.di3.AppComponent)?.provideLocationProvider() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            (locationProvider.fetchCurrentLocation(requireContext()).getOrNull() as geo.model.Geolocation?)?.let {
                mapViewModel.updateMyLocation(it.latitude, it.longitude, z)
            }
        }
    }

    // Updates the IMPORTANT_FOR_ACCESSIBILITY flag of the bottom blur view based on screen
    // width, sheet state and the depth view's visibility
    fun updateAccessibility() {
        val bottomBlur = binding!!.blurBottom
        val accessibilityMode =
            if (requireContext().resources.configuration.screenWidthDp <= 480) {
                if (mainViewModel.listTabIndex == BottomSheetBehavior.STATE_EXPANDED ||
                    binding!!.depthInSheet.visibility == View.VISIBLE
                ) {
                    2
                } else {
                    1
                }
            } else {
                1
            }
        bottomBlur.importantForAccessibility = accessibilityMode
    }

    // Updates the status bar and navigation bar colors depending on whether the fragment
    // is hidden, and on whether dark mode is active
    fun updateStatusBar() {
        val isHidden = isHidden
        // The fragment counts as visible only when it is added, not hidden, and its view has a
        // window token and is VISIBLE (0).
        val isVisible =
            isAdded &&
                !isHidden &&
                view?.let { v ->
                    v.getWindowToken() != null && v.visibility == View.VISIBLE
                } == true
        Logger2.logInfo(
            "MainFragment",
            "setStatusBarForMap",
            "isHidden = $isHidden , isVisible = $isVisible",
        )

        val window = requireActivity().window
        val barColor =
            resources.getColor(
                if (isHidden) R.color.white else R.color.transparent,
                null as Resources.Theme?,
            )
        val statusBarStyle = if (isHidden) SystemBarStyle.NONE else SystemBarStyle.LIGHT
        val isDarkTheme =
            (requireActivity().resources.configuration.uiMode and 0x30) == 32
        val navBarStyle = if (isDarkTheme) SystemBarStyle.NONE else SystemBarStyle.LIGHT

        window.setStatusBarColor(barColor)
        window.setNavigationBarColor(barColor)
        WindowUtils.setLightStatusBar(requireContext(), window, barColor, statusBarStyle)
        WindowUtils.setLightNavigationBar(requireContext(), window, barColor, navBarStyle)
    }

    // Sets the sheet content height to the root height minus [topOffset], the sheet
    // spacing and the bottom inset
    fun setSheetHeight(topOffset: Int) {
        val sheetView = binding!!.sheetContent
        val layoutParams = sheetView.getLayoutParams()
        if (layoutParams == null) {
            throw NullPointerException(
                "null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams",
            )
        }
        val constraintParams = layoutParams as ConstraintLayout.LayoutParams
        // Height left for the sheet content is the measured root height minus topOffset, the
        // sheet_spacing dimension and the bottom inset. For example, root 2000 px, topOffset 600,
        // spacing 40, bottom inset 60 gives 1300 px. The result can go zero or negative when
        // topOffset is near the root height.
        constraintParams.height =
            binding!!.root.getMeasuredHeight() - topOffset - (
                requireContext().resources.getDimensionPixelSize(
                    R.dimen.sheet_spacing,
                ) + sheetInsets.bottom
            )
        sheetView.setLayoutParams(constraintParams)
    }

    // Told by MapViewModel of its map: the map's fragment goes into map_container; a camera moved by the user lowers the sheet.
    val mapCallbacks = object : MapCallbacks {
        override fun onMapChanged(provider: maps.model.MapProvider) = setMapController(provider)
        override fun onCameraMove(position: maps.model.CameraPosition2) {
            bottomSheetBehavior?.let { if (it.isDraggable) it.setState(BottomSheetBehavior.STATE_COLLAPSED) }
        }
    }

    // The map in map_container and its controller; the padding last computed for it (left, top, right, bottom).
    var mapProvider: maps.model.MapProvider? = null
    val mapPadding = Rect(0, 0, 0, 0)

    fun setMapController(mapProvider: maps.model.MapProvider?) {
        // Calls made before the fragment is added are ignored.
        if (isAdded()) {
            this.mapProvider = mapProvider
            val fragment = mapProvider?.getFragment() ?: return
            // The provider's map fragment is put into map_container unless it already is there.
            if (childFragmentManager.findFragmentById(R.id.map_container) !== fragment) {
                childFragmentManager.beginTransaction().replace(R.id.map_container, fragment).commitAllowingStateLoss()
            }
        }
    }

    // The map told the screen it is ready: focus and markers follow the current list.
    fun onMapFragmentReady(message: String) {
        Logger2.logInfo("MainFragment", "onMapFragmentReady", message)
        mapViewModel.onMapReady(mainViewModel.takeFocusItem(), mainViewModel.deviceListFlow.value)
    }

    // The map failed: retried once after a short delay; later errors are only logged.
    fun onMapFragmentError(message: String) {
        Logger2.logInfo("MainFragment", "onMapFragmentError", message + ", retry - " + (sheetState < 1))
        if (sheetState < 1) {
            sheetState += 1
            setMapController(null)
            // The view model hands its map over again, so a new map fragment takes the failed one's place.
            Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) mapViewModel.setMapCallbacks(mapCallbacks) }, 300L)
        }
    }

    // Peek height of the sheet: its base height plus the bottom inset.
    fun peekHeight(bottomInset: Int): Int =
        requireContext().resources.getDimensionPixelSize(R.dimen.sheet_peek_height) + bottomInset

    // Share of the screen the half-expanded sheet covers: the fixed ratio on narrow or tall screens,
    // else what is left below the expanded offset.
    fun halfExpandedRatio(expandedOffset: Float): Float {
        val configuration = requireContext().resources.configuration
        if (configuration.screenWidthDp <= 480 || configuration.screenHeightDp > 480) {
            return requireContext().resources.getFloat(R.dimen.sheet_half_expanded_ratio)
        }
        val screenHeightDp = configuration.screenHeightDp.toFloat()
        return (screenHeightDp - expandedOffset / requireContext().resources.displayMetrics.density) / screenHeightDp
    }

    companion object {
        // Computes the map padding from the bottom sheet's position and passes it, with a
        // flag, to the map fragment. Narrow and wide screens use different rules.
        fun updateMapPadding(
            view: View,
            mainFragment: MainFragment,
        ) {
            val context = view.context
            val screenWidthDp = context.resources.configuration.screenWidthDp

            val (paddingRect, adjustZoom) =
                if (screenWidthDp <= 480) {
                    // Narrow layout: bottom padding from a ratio of the root height,
                    // at most the space below the sheet's top
                    val topPadding =
                        (view.rootView.height * view.resources.getFloat(R.dimen.map_padding_bottom)).coerceAtMost(
                            view.rootView.height - view.y,
                        )
                    Pair(Rect(0, 0, 0, topPadding.toInt()), true)
                } else {
                    // Wide layout: horizontal or bottom padding depending on the sheet state and position
                    val horizontalPadding =
                        view.x + view.resources.getDimensionPixelSize(R.dimen.map_padding_horizontal)
                    // Before the view is attached there are no root insets, so no padding is
                    // applied and the map fragment is left as it was.
                    val rootInsets = view.rootWindowInsets ?: return
                    val navInsets =
                        WindowInsetsCompat
                            .toWindowInsetsCompat(rootInsets)
                            .getInsets(647) ?: return
                    val bottomInset = navInsets.bottom

                    // State 4 is the collapsed sheet. The map then keeps only the navigation
                    // bottom inset and does not adjust zoom.
                    if (mainFragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        // Collapsed sheet: only the bottom inset
                        Pair(Rect(0, 0, 0, bottomInset), false)
                    } else if (view.y * view.rootView.width >
                        (view.rootView.width - horizontalPadding) * view.rootView.height
                    ) {
                        // Bottom padding down to the sheet's top
                        Pair(Rect(0, 0, 0, (view.rootView.height - view.y).toInt()), true)
                    } else {
                        // Left padding past the sheet
                        Pair(
                            Rect(
                                horizontalPadding.toInt(),
                                0,
                                0,
                                bottomInset,
                            ),
                            false,
                        )
                    }
                }

            // The map fragment stores the four padding sides as index/count/offset/size, in left,
            // top, right, bottom order.
            val paddingRect2 = paddingRect.left to paddingRect.top
            val paddingRect3 = paddingRect.right to paddingRect.bottom

            mainFragment.mapPadding.set(paddingRect2.first, paddingRect2.second, paddingRect3.first, paddingRect3.second)

            val mapController = mainFragment.mapProvider?.getDelegate()
            mapController?.setPadding(paddingRect2.first, paddingRect2.second, paddingRect3.first, paddingRect3.second)
            // adjustZoom (true on narrow screens or when bottom padding is used on wide ones) asked the map
            // fragment to re-centre; the map fragments of this build (app.map4.BaseMapFragment) have no such call.
            Logger2.logDebug("MainFragment", "updateMapPadding", "$paddingRect, adjustZoom = $adjustZoom")
        }
    }
}
