/*
 * Displays a Bluetooth proximity search screen that turns signal-strength readings into a distance
 * value and into guide and status text. The init block inflates the binding, builds a SearchState
 * controller and subscribes to four view-model LiveData streams. updateLayout applies the sizes
 * and margins from contentLayoutInfo and rebuilds the action and cancel buttons. The static
 * updateSignal handles each reading: it starts a repeating timer on the controller once and keeps
 * previousRssi and updateCounter between calls, and onDestroy cancels that timer. Until
 * updateLayout has run, the button fields are null, so updateIconAndDescription and
 * updateActionButtonVisibility change nothing.
 */
package app.nearby.ui

import com.samsung.android.app.find.R

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.coroutines.SearchNearbyViewModel
import app.finddevice.model.DeviceFeature
import app.log.Logger2
import app.permission.DisplayType as PermissionType
import app.ui.binding.ScrollLayoutBinding
import java.util.Timer

/**
 * When viewModel is null, init subscribes to nothing and the button listeners do nothing.
 * updateSignal still throws when it reaches viewModel!!. contentLayoutInfo is a var that
 * updateLayout and isCompactLayout read on every call.
 */
class SearchNearbyBleFinderView @JvmOverloads constructor(
    context: Context,
    val viewModel: SearchNearbyViewModel?,
    displayType: PermissionType,
    var contentLayoutInfo: SearchNearbyLayoutInfo?,
    val title: String,
    val isDeviceOwner: Boolean,
    lifecycleOwner: AppCompatActivity
) : ConstraintLayout(context, null, 0),
    LifecycleOwner, LifecycleEventObserver, DefaultLifecycleObserver {

    /**
     * This registry receives every event that onStateChanged forwards, while the lifecycle
     * property below returns the activity's lifecycle instead.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Observers registered with this view as owner in observeViewModel therefore start, stop and
     * are removed along with the activity.
     */
    override val lifecycle: Lifecycle = lifecycleOwner.lifecycle

    private var progressRing: ProgressRingView? = null
    private var secondaryProgressRing: ProgressRingView? = null
    /**
     * This is the baseline for the closer or farther comparison in updateSignal. DEFAULT_VALUE (0)
     * marks that no baseline exists yet, so the next counted reading becomes the baseline.
     */
    private var previousRssi = SearchNearbyBleFinderView.DEFAULT_VALUE
    /**
     * This counts the non-MAX_VALUE readings since the guide text was last chosen from the signal
     * trend.
     */
    private var updateCounter = SearchNearbyBleFinderView.DEFAULT_VALUE
    /**
     * This is a one-way latch, so the fade-in in animateIn plays only on its first call.
     */
    private var animatedIn: Boolean = false
    /**
     * This is reassigned from the freshly inflated button layout on each updateLayout and stays
     * null before the first one.
     */
    @JvmField var iconView: AppCompatImageView? = null
    private var actionButton: View? = null
    private var cancelButton: View? = null

    @JvmField val binding: ScrollLayoutBinding
    /**
     * This holds the signalDistance, scanTimer and blinkCount that updateSignal and onDestroy read
     * and write.
     */
    private val controller: SearchState

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ScrollLayoutBinding.inflate(inflater, R.layout.search_nearby_ble_finder_view, this, true, null)

        // Without a view model, the controller gets a new RssiRange instead of the view model's
        // searchUiState.
        val rssiProvider = viewModel?.searchUiState ?: RssiRange()
        controller = SearchState(context, binding, rssiProvider)

        observeViewModel()
    }

    private fun observeViewModel() {
        // Each stream gets its own EventHandler kind number, 0 to 3 here, and a null view model or
        // a null stream skips that subscription.
        viewModel?.functionConnection?.signalLiveData?.observe(this, ForwardingObserver(EventHandler(this, 0), 0))

        viewModel?.functionRing?.ringStatus?.observe(this, ForwardingObserver(EventHandler(this, 1), 0))

        viewModel?.functionLed?.blinkLedStatus?.observe(this, ForwardingObserver(EventHandler(this, 2), 0))

        viewModel?.searchStateEvent?.observe(
            this,
            ForwardingObserver(EventHandler(this, 3), 0)
        )

        // UWB data and events (EventHandler kinds 4, 5) are the UWB finder view's (out): not observed here.


    }

    fun setDisplayType(type: PermissionType) {
    }

    fun updateLayout() {
        Logger2.logDebug("SearchNearbyBleFinderView", "reviseLayout", ">> HIT <<")
        Logger2.logDebug("SearchNearbyBleFinderView", "updateLayout", ">> HIT <<")
        // The value is copied into a local so that the rest of the method works with one non-null
        // snapshot, even though contentLayoutInfo is a var.
        val layout = contentLayoutInfo
        if (layout == null) {
            Logger2.logError("SearchNearbyBleFinderView", "updateLayout", "contentLayoutInfo is null")
            return
        }

        // Header: the dummy view shares the header's layout params
        val header = binding.headerView
        val dummyHeader = View(context)
        dummyHeader.layoutParams = header.layoutParams
        // The cast requires the header to sit in a FrameLayout, or it throws ClassCastException.
        // The margin is written into the header's own params object, so the requestLayout on the
        // header is what makes it take effect.
        val headerLp = dummyHeader.layoutParams as FrameLayout.LayoutParams
        headerLp.topMargin = layout.headerTopMargin
        header.requestLayout()

        // This converts 30dp to pixels with rounding. At density 2.0 it gives 30*2+0.5 = 60.5,
        // which truncates to 60, so the hint is 60px narrower than searchingDescMaxWidth.
        val paddingOffset = (30f * context.resources.displayMetrics.density + 0.5f).toInt()
        binding.hint.maxWidth = layout.searchingDescMaxWidth - paddingOffset

        // the width and height of the animation circles
        val circleOuter = binding.mapHolder.outerCircle as FrameLayout
        val lpCircleOuter = circleOuter.layoutParams
        // Both circles get the same square size, circleSize by circleSize.
        lpCircleOuter.width = layout.circleSize
        lpCircleOuter.height = layout.circleSize
        circleOuter.layoutParams = lpCircleOuter

        val circleInner = binding.mapHolder.innerCircle as FrameLayout
        val lpCircleInner = circleInner.layoutParams
        lpCircleInner.width = layout.circleSize
        lpCircleInner.height = layout.circleSize
        circleInner.layoutParams = lpCircleInner

        val animationContainer = binding.mapHolder.animLayout as FrameLayout
        val lpAnim = animationContainer.layoutParams
        // Margins are applied only when the params support them. Otherwise the container keeps its
        // old size and an error is logged.
        if (lpAnim is ViewGroup.MarginLayoutParams) {
            lpAnim.width = layout.animationWidth
            lpAnim.height = layout.animationHeight
            lpAnim.topMargin = layout.animationTopMargin
            lpAnim.marginStart = layout.animationStartMargin
            animationContainer.layoutParams = lpAnim
        } else {
            Logger2.logError(
                "SearchNearbyBleFinderView", "setAnimationLayout",
                "LayoutParam does not support margins for this view."
            )
        }

        // Interaction Layout
        val interaction = binding.sheetState.bottomLayout as ConstraintLayout
        val lpInteraction = interaction.layoutParams
        if (lpInteraction is ViewGroup.MarginLayoutParams) {
            lpInteraction.topMargin = layout.bleInteractionTopMargin
            lpInteraction.marginStart = layout.interactionStartMargin
            interaction.layoutParams = lpInteraction
        } else {
            Logger2.logError(
                "SearchNearbyBleFinderView", "setInteractionLayout",
                "LayoutParam does not support margins for this view."
            )
        }

        val interactionLp = interaction.layoutParams
        val ordinal = layout.displayType.ordinal
        // Display types with ordinal 1 or 5 get the fixed signalDescMaxWidth. Every other type
        // gets -1, the value of ViewGroup.LayoutParams.MATCH_PARENT.
        interactionLp.width = if (ordinal != 1 && ordinal != 5) -1 else layout.signalDescMaxWidth
        interaction.layoutParams = interactionLp

        // BLE Command Text
        val bleCommand = binding.sheetState.guideText as TextView
        val dummyCommand = View(context)
        dummyCommand.layoutParams = bleCommand.layoutParams

        // Inside this ConstraintLayout subclass, LayoutParams means ConstraintLayout.LayoutParams,
        // so the guide text must be a direct ConstraintLayout child.
        val cmdLp = dummyCommand.layoutParams as LayoutParams
        cmdLp.matchConstraintMaxWidth = layout.signalDescMaxWidth
        // In the compact layout the text is centred vertically. With a windowHeight of 1000 and a
        // bleCommandHeight of 200, the top margin is (1000-200)/2 = 400.
        cmdLp.topMargin = if (isCompactLayout()) (layout.windowHeight - layout.bleCommandHeight) / 2 else 0
        cmdLp.width = layout.bleCommandWidth
        cmdLp.height = layout.bleCommandHeight
        bleCommand.requestLayout()

        // -- BLE Status Text
        val bleStatus = binding.sheetState.statusText as TextView
        val dummyStatus = View(context)
        dummyStatus.layoutParams = bleStatus.layoutParams

        val statusLp = dummyStatus.layoutParams as LayoutParams
        statusLp.matchConstraintMaxWidth = layout.signalDescMaxWidth
        statusLp.topMargin = layout.bleStatusTopMargin
        statusLp.width = layout.bleStatusWidth
        statusLp.height = layout.bleStatusHeight
        bleStatus.requestLayout()

        // -- Buttons Container
        val buttonsContainer = binding.buttonsContainer
        val lpButtons = buttonsContainer.layoutParams
        if (lpButtons is ViewGroup.MarginLayoutParams) {
            lpButtons.topMargin = if (isCompactLayout()) {
                val features = viewModel?.ringStatusEvent?.value
                // Only a known but empty feature set counts as empty. A null value falls through
                // to the taller 210dp reservation.
                val isEmpty = features != null && features.isEmpty()
                // At density 3, 64dp is 192px. With a windowHeight of 1080, the margin is
                // (1080-192)/2 = 444.
                if (isEmpty) (layout.windowHeight - (64f * context.resources.displayMetrics.density + 0.5f).toInt()) / 2
                else (layout.windowHeight - (210f * context.resources.displayMetrics.density + 0.5f).toInt()) / 2
            } else {
                layout.signalButtonTopMargin
            }
            lpButtons.marginStart = layout.signalButtonStartMargin
            buttonsContainer.layoutParams = lpButtons
        } else {
            Logger2.logError(
                "SearchNearbyBleFinderView", "setButtonsContainer",
                "LayoutParam does not support margins for this view."
            )
        }

        // -- Button Rendering Logic
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each call inflates a new button layout and picks the small variant in compact mode. This
        // is why the fields and listeners below are set again every time.
        val buttonLayout = inflater.inflate(if (isCompactLayout()) R.layout.layout_ring_buttons_small else R.layout.layout_ring_buttons, null)

        if (buttonLayout != null) {
            actionButton = buttonLayout.findViewById<View?>(R.id.action_button)
            iconView = buttonLayout.findViewById<AppCompatImageView?>(R.id.icon_view)
            cancelButton = buttonLayout.findViewById<View?>(R.id.cancel_button)

            // Removing the old children first keeps exactly one button layout in the container.
            buttonsContainer.removeAllViews()
            buttonsContainer.addView(buttonLayout)

            val activeFeatures = viewModel?.ringStatusEvent?.value
            if (activeFeatures != null) {
                // The alerting state is true only when ringStatus holds exactly true. A null or
                // false value draws the "off" icon.
                updateIconAndDescription(activeFeatures, viewModel?.functionRing?.ringStatus?.value == true)
            }
        }

        // The listeners must be attached after the re-inflation, because the previous buttons have
        // just been removed.
        cancelButton?.setOnClickListener { viewModel?.stopSearch() }

        actionButton?.setOnClickListener {
            viewModel?.functionRing?.toggle()
        }

        // This runs last, so its result overrides any GONE set by updateIconAndDescription above.
        updateActionButtonVisibility()
    }

    /**
     * The landscape forms (phone, cover screen) use the compact arrangement. Every other type, and a null
     * layout info, uses the full one.
     */
    private fun isCompactLayout(): Boolean = when(contentLayoutInfo?.displayType){
        PermissionType.NORMAL_LANDSCAPE,
        PermissionType.FOLD_SUB_LANDSCAPE -> true
        else -> false
    }

    /**
     * Every lifecycle event is forwarded unchanged to the view's own registry.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger2.logDebug("SearchNearbyBleFinderView", "onDestroy", ">> HIT <<")
        // Clearing the reference as well as cancelling the timer means a later updateSignal call
        // would schedule a new timer.
        controller.scanTimer?.cancel()
        controller.scanTimer = null
    }

    fun animateIn() {
        (binding.sheetState.guideText as TextView).text = this.moveAroundText
        // The guide text is reset on every call, but the fade only runs the first time.
        if (!animatedIn) {
            controller.resourceProvider.let { controllerBinding ->
                val overlayAnim = ObjectAnimator.ofFloat(
                    controllerBinding.mapHolder.overlayLayout as ConstraintLayout,
                    View.ALPHA,
                    0f,
                    1f
                ).apply {
                    duration = 150
                }
                val instructionAnim = ObjectAnimator.ofFloat(
                    controllerBinding.sheetState.bottomLayout as ConstraintLayout,
                    View.ALPHA,
                    0f,
                    1f
                ).apply {
                    duration = 150
                }

                // Both fades go from alpha 0 to 1 together over 150ms.
                val animatorSet = AnimatorSet().apply {
                    playTogether(overlayAnim, instructionAnim)
                }
                animatorSet.start()
            }
            animatedIn = true
        }
        // updateLayout runs on every call, including repeat calls where the fade is skipped.
        updateLayout()
    }

    fun updateIconAndDescription(deviceFeature: Set<DeviceFeature?>, isAlerting: Boolean) {
        val description = StringBuilder()
        val iconRes: Int
        // The checks run in priority order Ring, Vibrate, Led. For example, {Led, Vibrate} with
        // isAlerting false gets the vibration label and the vibration-off selector.
        if (deviceFeature.contains(DeviceFeature.Ring)) {
            description.append(context.getString(R.string.tracker_label_finder_ring))
            iconRes = if (isAlerting) R.drawable.ring_on_btn_selector else R.drawable.ring_off_btn_selector
        } else if (deviceFeature.contains(DeviceFeature.Vibrate)) {
            description.append(context.getString(R.string.tracker_label_phone_find_button_vibration))
            iconRes = if (isAlerting) R.drawable.phone_vibration_on_btn_selector else R.drawable.phone_vibration_off_btn_selector
        } else if (deviceFeature.contains(DeviceFeature.Led)) {
            description.append(context.getString(R.string.tracker_button_flashing))
            iconRes = if (isAlerting) R.drawable.flash_on_btn_selector else R.drawable.flash_off_btn_selector
        } else {
            // With none of the three features, the button is hidden and the icon and description
            // stay unchanged.
            actionButton?.visibility = View.GONE
            return
        }

        iconView?.background = context.getDrawable(iconRes)
        if (isAlerting) {
            // The content description becomes the feature label, a space, then an on or off
            // string.
            description.append(" ").append(context.getString(R.string.tracker_label_precise_finder_on))
        } else {
            description.append(" ").append(context.getString(R.string.tracker_button_flashing_off))
        }
        actionButton?.contentDescription = description
    }

    fun updateActionButtonVisibility() {
        val deviceFeature = viewModel?.ringStatusEvent?.value
        Logger2.logDebug(
            "SearchNearbyBleFinderView", "checkActionButtonAvailable",
            "deviceFeature: $deviceFeature"
        )

        // Hidden while the search state is set, or when a known feature set offers no action
        val shouldHide = viewModel?.searchStateEvent?.value == true || viewModel?.ringStatusEvent?.let {
            val features = it.value
            features != null &&
                !features.contains(DeviceFeature.Ring) &&
                !features.contains(DeviceFeature.Led) &&
                !features.contains(DeviceFeature.Vibrate)
        } ?: false

        actionButton?.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * This doubles as the "no baseline yet" marker for previousRssi, so a stored reading of
         * exactly 0 is treated as unset.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Processes incoming RSSI (Received Signal Strength Indicator).
         */
        @JvmStatic
        fun updateSignal(view: SearchNearbyBleFinderView, signal: Int?) {
            val searchState = view.controller
            // A null signal throws NullPointerException here.
            val rssi = signal!!

            // Readings map linearly from -90 (distance 0) to -50 (distance 600) using
            // (rssi+90)*15. For example, -70 gives 20*15 = 300. Readings above -50 are capped at
            // 600, and Int.MAX_VALUE gives 0.
            searchState.signalDistance =
                if (rssi == Int.MAX_VALUE || rssi <= -90) 0.0
                else if (rssi > -50) 600.0
                else ((rssi - -90) * 15).toDouble()

            if (searchState.scanTimer == null) {
                // The timer is created only once, at 800ms when blinkCount is 0 and otherwise at
                // 2000ms, with its first run immediate. Later calls leave the interval unchanged
                // even if blinkCount changes.
                val pollingInterval = if (searchState.blinkCount == 0) 800 else 2000
                searchState.scanTimer = Timer().apply {
                    schedule(SignalRingTask(searchState), 0L, pollingInterval.toLong())
                }
            }

            // A MAX_VALUE reading still sets the distance and starts the timer, but it changes
            // neither the text nor the counters.
            if (rssi == Int.MAX_VALUE) return

            // Requires an attached view model
            view.viewModel!!.searchUiState

            val binding = view.binding

            // Initialize previous RSSI if it's the first update
            if (view.previousRssi == DEFAULT_VALUE) {
                view.previousRssi = rssi
            }

            // The check uses the count before the increment below. The first trend update
            // therefore lands on the 12th counted reading, and each later one 11 readings after
            // the reset to 0 and the increment to 1.
            if (view.updateCounter > 10) {
                when {
                    // When both readings are above -50, the text asks the user to move around
                    // rather than reporting a direction.
                    view.previousRssi > -50 && rssi > -50 ->
                        (binding.sheetState.guideText as TextView).text = view.moveAroundText

                    // A drop from the saved reading to the current one means a weaker signal, so
                    // this branch shows the getting-farther text, and a rise the getting-closer one.
                    view.previousRssi - rssi > 0 ->
                        (binding.sheetState.guideText as TextView).text = view.context.getString(R.string.tracker_msg_getting_far)

                    view.previousRssi - rssi < 0 ->
                        (binding.sheetState.guideText as TextView).text = view.context.getString(R.string.tracker_msg_getting_closer)

                    else ->
                        (binding.sheetState.guideText as TextView).text = view.moveAroundText
                }
                view.updateCounter = 0
                // The current reading becomes the baseline for the next trend comparison.
                view.previousRssi = rssi
            }

            view.updateCounter++

            // Update UI Text Status based on signal quality
            (binding.sheetState.statusText as TextView).text = when {
                rssi > -60 -> view.context.getString(R.string.tracker_msg_phone_close)
                rssi <= -80 -> view.context.getString(R.string.tracker_msg_cannot_detect)
                else -> view.context.getString(R.string.tracker_msg_phone_check_direction)
            }
        }
    }

    private val moveAroundText: String
        get() {
            // Owners get the generic prompt. Others get a prompt based on whether the search mode
            // is OwnerDevice.
            val resId = if (isDeviceOwner) R.string.tracker_msg_move_to_find else {
                if (viewModel?.searchModeLiveData?.value == SearchMode.OwnerDevice) R.string.tracker_msg_move_to_find_another_wd else R.string.tracker_msg_move_to_find_phone
            }
            return context.getString(resId)
        }
}
