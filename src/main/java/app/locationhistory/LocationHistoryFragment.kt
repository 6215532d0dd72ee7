/*
 * Shows one device's location history as a card panel over a child map fragment, paged by day.
 * onCreate reads the device arguments and waits for the map child's ready signal. onViewCreated
 * subscribes to LocationHistoryViewModel, sizes the panel in initPanel, wires the list and starts
 * loading for deviceId. Collected history items go both to the list adapter and into
 * historyHolder; onMapFragmentReady reads that holder when the map reports ready, after padding
 * the map container clear of the panel. isLoaded is saved across recreation, and onDestroyView
 * cancels mapTask and restores the activity title captured at view creation.
 */
package app.locationhistory

import android.app.Activity
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.ui.binding.LocationHistoryActivityBinding
import app.log.Logger2
import app.permission.TimeUtil
import app.permission.UiUtil
import app.popover.PopOverUtil
import app.util.DeviceIdMasker
import com.samsung.android.app.SemMultiWindowManager
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.locationhistory.MapHistoryHolder
import com.samsung.android.app.find.domain.model.locationhistory.impl.MapHistoryHolderImpl
import kotlinx.coroutines.Job
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LocationHistoryFragment : HiltLocationHistoryFragment() {
    companion object {
        private const val TAG = "LocationHistoryFragment"

        /**
         * Clears contentLayout's own padding and pads only fragmentContainer, on the left by left
         * pixels and at the bottom by bottom pixels. The callers pass one side and leave the other
         * at 0.
         */
        fun setContentPadding(
            fragment: LocationHistoryFragment,
            left: Int = 0,
            bottom: Int = 0,
        ) {
            Logger2.logDebug(TAG, "setContentPadding", ">> HIT <<")
            fragment.binding.contentLayout.setPadding(0, 0, 0, 0)

            fragment.binding.fragmentContainer.setPadding(left, 0, 0, bottom)
        }

        /**
         * Runs from the key_map_fragment_ready listener set in onCreate. In multi-window mode 0,
         * display ordinals 1 and 5 pad by panelWidth; initPanel gives them a dimension width and a
         * -1 height, so left padding is the side that holds a pixel size. Every other case pads by
         * panelHeight at the bottom. The map then gets whatever history and focusId the
         * historyItems collector last stored.
         */
        fun onMapFragmentReady(fragment: LocationHistoryFragment) {
            Logger2.logInfo(TAG, "onMapFragmentReady", ">> HIT <<")
            Logger2.logDebug(TAG, "adjustContentPadding", ">> HIT <<")
            if (SemMultiWindowManager().mode == 0) {
                when (UiUtil.getDisplayType(fragment.context).ordinal) {
                    // these display types place the panel beside the map
                    1, 5 -> {
                        setContentPadding(fragment, left = fragment.panelWidth)
                    }
                    else -> {
                        setContentPadding(fragment, bottom = fragment.panelHeight)
                    }
                }
            } else {
                setContentPadding(fragment, bottom = fragment.panelHeight)
            }
            val holder = fragment.historyHolder
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                ShowHistoryCoroutine(fragment.mapViewModel, holder.history, holder.focusId, holder.existHistoryWorlds()).invoke()
            }
        }
    }

    /**
     * Assigned in onCreateView. Any access before that, including from setContentPadding, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LocationHistoryActivityBinding

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and created on
     * first access.
     */
    val viewModel: LocationHistoryViewModel by viewModels()
    val mapViewModel: LocationHistoryMapViewModel by viewModels()

    @JvmField
    var deviceId = ""
    var deviceName = ""
    var fromIntro = false
    /**
     * One holder per fragment instance, so it outlives view recreation. The historyItems collector
     * writes it and onMapFragmentReady reads it.
     */
    val historyHolder: MapHistoryHolder by lazy {
        MapHistoryHolderImpl()
    }

    var isPanelShown = false
    var isLoadingDates = false
    var hasPendingFocus = false
    @JvmField
    var actionBarDelegate: androidx.appcompat.app.AlertDialog? = null
    /** The note that a picked day has no history, the date picker open, and the delete item's state. */
    var pendingTask: com.google.android.material.snackbar.Snackbar? = null
    var dateDialog: DateSelectDialog? = null
    var contentHidden = false
    var deleteEnabled = false
    var isPanelOverlay = false
    /**
     * Pixel sizes from initPanel. A value of -1 equals ViewGroup.LayoutParams.MATCH_PARENT when
     * written to layout params.
     */
    var panelWidth = 0
    var panelHeight = 0
    /**
     * Cancelled and cleared in onDestroyView.
     */
    var mapTask: Job? = null

    /**
     * Activity title captured in onViewCreated and put back in onDestroyView.
     */
    var prevTitle = ""
    /**
     * Mirrors viewModel.loaded, and is saved under IS_LOADED so a recreated view can hide the
     * loading overlay at once.
     */
    var isLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings and false.
        deviceId = arguments?.getString("deviceId").orEmpty()
        deviceName = arguments?.getString("deviceName").orEmpty()
        fromIntro = arguments?.getBoolean("lh_from_intro") ?: false
        Logger2.logInfo(
            TAG, "onCreate", "deviceName: " + DeviceIdMasker.mask(deviceName, false) +
                " deviceId: " + DeviceIdMasker.mask(deviceId, false)
        )
        // Registered on childFragmentManager with the fragment as lifecycle owner, so only a
        // result posted by a child fragment under this key triggers onMapFragmentReady.
        childFragmentManager.setFragmentResultListener("key_map_fragment_ready", this, FragmentResultListener { _, _ ->
            onMapFragmentReady(this)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Logger2.logDebug(TAG, "onCreateView", ">> HIT <<")
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_history, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is read before super.onViewCreated, so it is the activity's title before this
        // screen changes it.
        prevTitle = requireActivity().title?.toString() ?: ""
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            isLoaded = savedInstanceState.getBoolean("IS_LOADED", false)
        }
        Logger2.logDebug(TAG, "onViewCreated", "prevTitle: " + prevTitle + " isLoaded: " + isLoaded.toString())
        if (isLoaded) {
            binding.loadingLarge.root.setVisibility(View.GONE)
        }
        // resolve the binding and create the view model before wiring them up
        binding
        viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The toolbar's navigation click goes to the same listener class as the card's controls,
        // with code 3.
        binding.toolbar.setNavigationOnClickListener(LocationHistoryClickListener(this, 3))
        viewLifecycleOwner.lifecycleScope.launch {
            // deleteEnabled becomes true when at least one date has history. Each emission
            // relabels the date card.
            viewModel.dateList.collect { dates -> deleteEnabled = dates.any { it.hasHistory }; updateDateLayout() }
        }
        // The observed value is ignored; updateDateLayout reads viewModel.selectedIndex itself.
        viewModel.dateIndex.observe(viewLifecycleOwner) { updateDateLayout() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.syncState.collect { state ->
                // The empty view shows for a day without history, and the panel for the others.
                binding.emptyState.root.setVisibility(if (state == ViewState.NoHistory) View.VISIBLE else View.GONE)
                setPanelHidden(state == ViewState.NoHistory)
            }
        }
        // historyEvent and historyItems both submit lists to the same adapter, so whichever emits
        // last is shown. The as? cast makes this a no-op if the adapter is not a
        // LocationHistoryAdapter.
        viewModel.historyEvent.observe(viewLifecycleOwner) { event ->
            (binding.cardLayout.recyclerView.adapter as? LocationHistoryAdapter)?.submitList(event.viewDevices)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { loading ->
                binding.loadingLarge.root.setVisibility(if (loading) View.VISIBLE else View.GONE)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loaded.collect { isLoaded = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.historyItems.collect { items ->
                (binding.cardLayout.recyclerView.adapter as? LocationHistoryAdapter)?.submitList(items)
                historyHolder.history = items.map { it.location }
                // An empty item list leaves history empty and focusId at 0L. Otherwise focusId is
                // the first item's start.
                historyHolder.focusId = items.firstOrNull()?.start ?: 0L
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission adds another global layout listener through updateRecyclerViewScroll.
            viewModel.scrollPosition.collect { updateRecyclerViewScroll(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // After a delete the day shown is read again (now empty).
            viewModel.historyDeleted.collect { if (it) { deleteEnabled = false; viewModel.refreshDateState() } }
        }
        // Bound to viewLifecycleOwner, so the menu provider is removed when the view is destroyed.
        binding.toolbar.addMenuProvider(HistoryMenuProvider(this, 0), viewLifecycleOwner)
        // The subtitle is set only when the deviceName argument is present and non-empty.
        arguments?.getString("deviceName")?.takeIf { it.length > 0 }?.let {
            binding.toolbar.setSubtitle(it)
        }
        // initPanel must run before the padding below, because it computes panelHeight.
        initPanel()
        initRecyclerView()
        // The map keeps clear of the panel whose height initPanel just computed.
        binding.fragmentContainer.setPadding(0, 0, 0, panelHeight)
        viewModel.start(deviceId)
        // Registered on the activity's supportFragmentManager rather than this fragment's, so a
        // date result must be posted there. The listener goes away with the view.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "lh_date_select_result", viewLifecycleOwner,
            DateSelectResultListener(this, view)
        )
        // Apply any saved scroll position once the view is set up.
        updateRecyclerViewScroll(viewModel.scrollPosition.value)
    }

    override fun onDestroyView() {
        Logger2.logDebug(TAG, "onDestroyView", "fromIntro: " + fromIntro)
        // Ordering: the job is cancelled and the title restored before super.onDestroyView. An
        // intro launch also notifies the parent with an empty bundle under lh_intro_result.
        val cancelableTask: Job? = this.mapTask
        if (cancelableTask != null) {
            cancelableTask.cancel()
        }
        this.mapTask = null
        requireActivity().setTitle(this.prevTitle)
        if (this.fromIntro) {
            parentFragmentManager.setFragmentResult("lh_intro_result", Bundle())
        }
        super.onDestroyView()
    }

    /**
     * Width depends on popover state, multi-window mode and the display-type ordinal; height
     * depends on mode and ordinal. Example: ordinal 2 on a 2000 px wide screen gives a width of
     * 1220 px. Ordinal 3 with 2400 px height gives a height of 888 px. Ordinals beyond 7 throw in
     * mode 0.
     */
    private fun initPanel() {
        Logger2.logDebug(TAG, "initPanel", ">> HIT <<")
        val context2: Context? = getContext()
        if (context2 != null) {
            val displayMetrics: DisplayMetrics = context2.getResources().getDisplayMetrics()
            val widthPx = displayMetrics.widthPixels.toFloat()
            val density = displayMetrics.density
            // heightDp and widthPx are used only in the log line.
            val heightDp: Int = (displayMetrics.heightPixels / density).toInt()
            val screenWidth = this.resources.displayMetrics.widthPixels
            val displayType = UiUtil.getDisplayType(context2)
            val popOverConsumer: Boolean = PopOverUtil.isPopOver(this.resources.getConfiguration())
            val multiWindowManager = SemMultiWindowManager()
            Logger2.logDebug(
                TAG, "setHistoryPanelWidth",
                "isPopOver: " + popOverConsumer.toString() +
                    " widthDp: " + (widthPx / density).toInt().toString() +
                    " heightDp: " + heightDp.toString() + " displayType: " + displayType
            )
            val root: View = this.binding.cardLayout.root
            val width: Int
            // When in popover or any multi-window mode, the panel always spans the full width.
            if (!popOverConsumer && multiWindowManager.mode == 0) {
                width = when (displayType.ordinal) {
                    0, 4 -> -1
                    1, 5 -> root.getResources().getDimensionPixelSize(R.dimen.lh_panel_width_optime_landscape)
                    2 -> (screenWidth * 0.61).toInt()
                    3, 6 -> (screenWidth * 0.6).toInt()
                    7 -> (screenWidth * 0.46).toInt()
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                width = -1
            }
            this.panelWidth = width
            root.getLayoutParams().width = panelWidth
        }
        val context3: Context? = getContext()
        if (context3 != null) {
            panelHeight = this.resources.getDimensionPixelSize(R.dimen.lh_panel_height)
            val displayType = UiUtil.getDisplayType(context3)
            val widthPixels = context3.resources.displayMetrics.widthPixels
            val heightPixels = this.resources.displayMetrics.heightPixels
            val multiWindowManager = SemMultiWindowManager()
            Logger2.logDebug(TAG, "setHistoryPanelHeight", "multiWindowManager: " + multiWindowManager.mode)
            // In mode 0 the height comes from the ordinal. Ordinals 0 and 4 use the
            // lh_panel_height dimension, and 1 and 5 use MATCH_PARENT.
            if (multiWindowManager.mode == 0) {
                panelHeight = when (displayType.ordinal) {
                    0, 4 -> this.resources.getDimensionPixelSize(R.dimen.lh_panel_height)
                    1, 5 -> -1
                    2 -> (heightPixels * 0.39).toInt()
                    3 -> (heightPixels * 0.37).toInt()
                    6 -> (heightPixels * 0.44).toInt()
                    7 -> (heightPixels * 0.4).toInt()
                    else -> throw NoWhenBranchMatchedException()
                }
                binding.cardLayout.root.getLayoutParams().height = panelHeight
                isPanelOverlay = false
            } else {
                // in multi-window the panel takes at most 45% of the screen height
                val maxHeight = (this.resources.displayMetrics.heightPixels * 0.45).toInt()
                panelHeight = minOf(panelHeight, maxHeight)
                binding.cardLayout.root.getLayoutParams().height = panelHeight
                // isPanelOverlay is true only outside multi-window mode 0.
                isPanelOverlay = true
            }
        }
        val layout: ConstraintLayout? = binding.contentLayout
        if (layout != null) {
            val displayType = UiUtil.getDisplayType(getContext())
            // The clone keeps the layout's existing constraints. Ordinals 0 and 4 pin the card's
            // bottom to the parent's bottom, and 1 and 5 drop that bottom constraint. All other
            // ordinals apply the clone unchanged.
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            when (displayType.ordinal) {
                0, 4 -> {
                    constraintSet.connect(
                        binding.cardLayout.root.id, ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                    )
                }
                1, 5 -> {
                    constraintSet.clear(binding.cardLayout.root.id, ConstraintSet.BOTTOM)
                }
            }
            constraintSet.applyTo(layout)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only isLoaded is written; onViewCreated reads it back with false as the default.
        outState.putBoolean("IS_LOADED", isLoaded)
    }

    private fun initRecyclerView() {
        val recyclerView: RecyclerView = this.binding.cardLayout.recyclerView
        Logger2.logDebug(TAG, "initPanel", ">> HIT <<")
        // With no item animator, submitted lists replace rows without change animations.
        recyclerView.setItemAnimator(null)
        recyclerView.setAdapter(LocationHistoryAdapter(this.viewModel))
        recyclerView.addItemDecoration(ItemDividerDecoration(0))
        // A shared mutable holder for ScrollPositionListener. It starts at -1, the same value as
        // RecyclerView.NO_POSITION.
        val lastPosition = Ref.IntRef()
        lastPosition.element = -1
        recyclerView.addOnScrollListener(ScrollPositionListener(this, lastPosition))
        // The arrows page to the neighbouring day of the list (newest first).
        binding.cardLayout.secondaryAccessibleLayout.setOnClickListener(LocationHistoryClickListener(this, 2))
        binding.cardLayout.accessibleLayout.setOnClickListener(LocationHistoryClickListener(this, 1))
        // The day shown opens the date picker.
        binding.cardLayout.text.setOnClickListener(LocationHistoryClickListener(this, 0))
        // The card consumes touches, so they do not pass through the panel to the map.
        binding.cardLayout.card.setOnTouchListener { _, _ -> true }
    }

    /**
     * Returns early on an empty date list. Otherwise it logs every date and labels the card with
     * the selected date. The previous-day control hides at index 0 and the next-day control hides
     * at the last index; INVISIBLE keeps their space. Example: with 3 dates, index 0 hides
     * secondaryButton and index 2 hides button. A single date hides both.
     */
    fun updateDateLayout() {
        Logger2.logDebug(TAG, "updateDateLayout", ">> HIT <<")
        val list = viewModel.dateList.value.map { it.date }
        val selectedIndex: Int = viewModel.selectedIndex
        val size: Int = list.size
        if (size <= 0) {
            return
        }
        var str = ""
        for (value in list) {
            // The pattern is the locale's best fit for weekday, abbreviated month and day. It is
            // used only for the log string.
            val format: String = DateFormat.getBestDateTimePattern(
                Locale.getDefault(),
                "EMMMd"
            )
            val formattedDate: String = SimpleDateFormat(format).format(value)
            str = str + "[" + formattedDate + "] "
        }
        Logger2.logInfo(
            TAG, "updateDateLayout",
            "dateIndex: " + selectedIndex.toString() + ", size: " + size.toString() + " " + str
        )
        binding.cardLayout.text.setText(
            TimeUtil.formatTimePattern(list[selectedIndex], "yyyy EMMMd", null)
        )
        // The content description uses the full month and weekday names, so spoken output is
        // longer than the visible label.
        binding.cardLayout.text.setContentDescription(
            TimeUtil.formatTimePattern(list[selectedIndex], "yyyy MMMMdEEEE", null)
        )
        if (selectedIndex == 0) {
            binding.cardLayout.secondaryButton.setVisibility(View.INVISIBLE)
        } else {
            binding.cardLayout.secondaryButton.setVisibility(View.VISIBLE)
        }
        if (selectedIndex == size - 1) {
            binding.cardLayout.button.setVisibility(View.INVISIBLE)
        } else {
            binding.cardLayout.button.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Each call adds a new global layout listener; ScrollToPositionListener performs the actual
     * scroll once layout runs.
     */
    private fun updateRecyclerViewScroll(value: Int) {
        Logger2.logDebug(
            TAG, "updateRecyclerViewScroll",
            "pos: " + value.toString()
        )
        binding.cardLayout.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
            ScrollToPositionListener(this, value)
        )
    }

    /**
     * Hiding the panel shows the activity's map_bottom_buttons, and showing the panel hides them,
     * so the two are never visible together. A missing activity or view skips that step.
     * isPanelShown records the result.
     */
    fun setPanelHidden(hidden: Boolean) {
        if (hidden) {
            binding.contentLayout.setVisibility(View.GONE)
            val hostActivity: Activity? = activity
            if (hostActivity != null) {
                val viewById: View? = hostActivity.findViewById<LinearLayoutCompat>(R.id.map_bottom_buttons)
                if (viewById != null) {
                    viewById.setVisibility(View.VISIBLE)
                }
            }
            isPanelShown = false
            return
        }
        binding.contentLayout.setVisibility(View.VISIBLE)
        val hostActivity: Activity? = activity
        if (hostActivity != null) {
            val viewById: View? = hostActivity.findViewById<LinearLayoutCompat>(R.id.map_bottom_buttons)
            if (viewById != null) {
                viewById.setVisibility(View.GONE)
            }
        }
        isPanelShown = true
    }
}
