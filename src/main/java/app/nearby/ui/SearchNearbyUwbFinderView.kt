/*
 * Builds and drives a device-finder panel: a ConstraintLayout that inflates a data-bound layout,
 * sizes its arrow, arc, beam, circle and text views for the current display type, and rebuilds a
 * row of buttons. At construction it attaches observers to view-model LiveData, bound to the host
 * activity's lifecycle. Layout work flows from updateLayout, which positions the animation views,
 * calls updateInteractionLayout and updateBottomLayout, then refills the buttons container.
 * Guidance text goes through updateGuidanceText, which shows distance text at once but posts other
 * messages after a delay on a main-thread Handler. Resume, pause and destroy callbacks start,
 * cancel or clear vibration and animation work held by the animation helper, keyed on the shared
 * viewType.
 */
package app.nearby.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import app.coroutines.SearchNearbyViewModel
import app.finddevice.model.DeviceFeature
import app.log.Logger2
import app.permission.DisplayType
import app.ui.binding.AbstractScrollPageBinding
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout
import com.samsung.android.app.find.R

/**
 * The constructor's displayType drives the dp sizes in updateLayout and updateBottomLayout, while
 * isPortraitType and addDeltaForMotionDetect read contentLayoutInfo.displayType, so the two can
 * disagree if only one is changed. With a null viewModel no observers are attached and every
 * view-model read below takes its null branch.
 */
class SearchNearbyUwbFinderView(
    context: Context, @JvmField val viewModel: SearchNearbyViewModel?,
    var displayType: DisplayType, var contentLayoutInfo: SearchNearbyLayoutInfo?,
    private val label: String, private val useDefaultText: Boolean,
    lifecycleOwner: AppCompatActivity) : ConstraintLayout(context, null, 0), LifecycleOwner, LifecycleEventObserver, DefaultLifecycleObserver {

    /**
     * Captured once; the lifecycle getter returns this, so every observe(this, ...) call ties its
     * observer to the activity rather than to this view's attach state.
     */
    private val hostLifecycle: Lifecycle = lifecycleOwner.lifecycle
    @JvmField val viewBinding: AbstractScrollPageBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot true, so the layout becomes this view's child. This block
        // must stay above animationHelper, because Kotlin runs initializers in declaration order
        // and the helper is built from viewBinding.
        viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.search_nearby_uwb_finder_view, this, true)
    }

    @JvmField val animationHelper = SearchNearbyUwbFinderAnimationHelper(context, viewBinding)
    /**
     * Fed by onStateChanged, but it is not what the lifecycle getter returns.
     */
    private val registry: LifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() {
        return hostLifecycle
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Mirrors each host event into registry.
        registry.handleLifecycleEvent(event)
    }

    /**
     * Carries the delayed guidance-text tasks; updateGuidanceText and onDestroy empty its queue.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Exposed as a JVM field; onDestroy empties its queue as well.
     */
    @JvmField val secondaryHandler = Handler(Looper.getMainLooper())
    /**
     * Only Approached changes behaviour here: onResume restarts and onPause cancels the approach
     * vibration, and resetAnimationViews sets it back to Unknown.
     */
    @JvmField var viewType: ViewState = ViewState.Unknown
    /**
     * Set synchronously by updateGuidanceText even when the text itself is posted later;
     * setTitleText reads it to decide whether to resize the guidance text.
     */
    var guidanceState: GuidanceState = GuidanceState.MoveAround
    /**
     * Filled from the inflated button row in updateLayout; null until then and overwritten on
     * every rebuild.
     */
    @JvmField var arrowView: AppCompatImageView? = null

    // Portrait layouts get extra room while the motion hint is shown
    private val addDeltaForMotionDetect: Boolean
        get() = (contentLayoutInfo?.displayType == DisplayType.NORMAL_PORTRAIT
                || contentLayoutInfo?.displayType == DisplayType.FOLD_SUB_PORTRAIT)
                && viewModel?.functionUwb?.motionLiveData?.value == true

    /**
     * Runs after the handlers and state fields above are set. LiveData hands its latest value to
     * an observer once the owner is at least started, so consumers can be called right after
     * registration if the activity is already running. Each source is observed only when non-null.
     */
    init {
        if (viewModel != null) {
            val event = viewModel.functionUwb.lowBatteryEvent
            val device = viewModel.functionUwb.needUpdateOsEvent
            val directionEvent = viewModel.functionUwb.uwbStopByRingEvent
            if (event != null) {
                event.observe(this, UwbEventLogObserver(7))
            }
            if (device != null) {
                device.observe(this, UwbEventLogObserver(8))
            }
            if (directionEvent != null) {
                directionEvent.observe(this, UwbEventLogObserver(9))
            }
            val info = viewModel.functionFinder.distanceCmLiveData
            if (info != null) {
                // Each of the four finder and ring sources gets its own consumer built from this
                // view with a distinct index 0 to 3, each wrapped in a ForwardingObserver with the
                // same second argument.
                val consumer = ItemsDetailFragment(this, 0)
                info.observe(this, ForwardingObserver(consumer, 1))
            }
            val distanceEvent = viewModel.functionFinder.directionInfo
            if (distanceEvent != null) {
                val directionConsumer = ItemsDetailFragment(this, 1)
                distanceEvent.observe(this, ForwardingObserver(directionConsumer, 1))
            }
            val motionEvent = viewModel.functionUwb.motionLiveData
            if (motionEvent != null) {
                val motionConsumer = ItemsDetailFragment(this, 2)
                motionEvent.observe(this, ForwardingObserver(motionConsumer, 1))
            }
            val ringingEvent = viewModel.functionRing.ringStatus
            if (ringingEvent != null) {
                val ringingConsumer = ItemsDetailFragment(this, 3)
                ringingEvent.observe(this, ForwardingObserver(ringingConsumer, 1))
            }
        }
    }

    /**
     * Pairs with onPause, so vibration runs only while resumed and in the Approached state.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (viewType == ViewState.Approached) {
            animationHelper.startApproachVibration()
        }
    }

    /**
     * Returns the finder views to their initial look and marks viewType Unknown, so onResume and
     * onPause leave vibration alone until a state is set again.
     */
    fun resetAnimationViews() {
        // The container's grandparent is cast to View, which throws if that parent is not a View,
        // so call this only once the view sits in its expected hierarchy. onDestroy clears this
        // reference.
        animationHelper.parentView = viewBinding.finderContainer.getParent().getParent() as View
        viewBinding.uwbFinderAnimation.arrowDetectAnimation.setVisibility(View.INVISIBLE)
        viewBinding.uwbFinderAnimation.arrowDetectAnimation.setAnimation("arrow_detect.json")
        viewBinding.uwbFinderAnimation.arrowAnimation.setAnimation("arrow.json")
        viewBinding.uwbFinderAnimation.arrowAnimation.addAnimatorListener(ArrowAnimationListener(animationHelper, viewBinding.uwbFinderAnimation.arrowAnimation))
        animationHelper.stopAnimations()
        // Loading off here; updateLayout turns it back on until ranging has started.
        animationHelper.showLoading(false)
        // Scale 0 on both axes hides the approach background without changing its visibility or
        // layout size.
        viewBinding.uwbFinderViewApproachBg.setScaleX(0.0f)
        viewBinding.uwbFinderViewApproachBg.setScaleY(0.0f)
        viewBinding.uwbFinderAnimation.directionArcView.setVisibility(View.GONE)
        viewBinding.uwbFinderAnimation.directionGuideView.setVisibility(View.GONE)
        // Text colour and circle backgrounds are reloaded from resources on every call.
        viewBinding.uwbFinderAnimation.distanceTextView.setTextColor(animationHelper.context.getColor(R.color.uwb_finder_distance_text))
        viewBinding.uwbFinderAnimation.outerCircleView.setBackground(animationHelper.context.getDrawable(R.drawable.uwb_finder_outer_circle_bg))
        viewBinding.uwbFinderAnimation.circleView.setBackground(animationHelper.context.getDrawable(R.drawable.search_nearby_ring_searching))
        viewType = ViewState.Unknown
    }

    /**
     * True only for NORMAL_PORTRAIT and FOLD_SUB_PORTRAIT taken from contentLayoutInfo; null info
     * gives false.
     */
    val isPortraitType: Boolean
        get() {
            val displayType = contentLayoutInfo?.displayType
            return displayType == DisplayType.NORMAL_PORTRAIT || displayType == DisplayType.FOLD_SUB_PORTRAIT
        }

    /**
     * Cancels only pending vibration callbacks; animations keep their state, and onResume restarts
     * vibration if the view is still Approached.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (viewType == ViewState.Approached) {
            Logger2.logDebug("SearchNearbyUwbFinderAnimationHelper", "stopApproachVibration", ">> HIT <<")
            animationHelper.vibrationHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Applies contentLayoutInfo and displayType to every finder child. With null contentLayoutInfo
     * it logs and returns before touching any view.
     */
    fun updateLayout() {
        Logger2.logDebug("SearchNearbyUwbFinderView", "reviseLayout", ">> HIT <<")
        Logger2.logDebug("SearchNearbyUwbFinderView", "updateLayout", ">> HIT <<")
        val layoutInfo = contentLayoutInfo
        if (layoutInfo == null) {
            Logger2.logError("SearchNearbyUwbFinderView", "updateLayout", "contentLayoutInfo is null")
            return
        }
        val context = getContext()
        val viewBinding = viewBinding
        val animationBinding = viewBinding.uwbFinderAnimation
        val approachBgLayoutParams = viewBinding.uwbFinderViewApproachBg.getLayoutParams()
        // Margins are written only when the params support them; otherwise the approach background
        // keeps its old position and an error is logged.
        if (approachBgLayoutParams is ViewGroup.MarginLayoutParams) {
            approachBgLayoutParams.topMargin = layoutInfo.approachBgTopMargin
            approachBgLayoutParams.setMarginStart(layoutInfo.approachBgStartMargin)
            viewBinding.uwbFinderViewApproachBg.setLayoutParams(approachBgLayoutParams)
        } else {
            Logger2.logError("SearchNearbyUwbFinderViewLayoutHelper", "setAnimationLayout", "LayoutParam does not support margins for this view.")
        }
        // Sizes below are in dp, converted as dp*density+0.5 truncated, which rounds to the
        // nearest pixel. With density 3.0, 136 dp gives 408.5 and becomes 408 px.
        val density = context.resources.displayMetrics.density
        // The throwaway View receives the guide view's own params object. setLayoutParams stores
        // that reference, so edits through guideParams change the guide view directly and only
        // requestLayout is needed. The arc, beam, arrow and detect views use the same pattern.
        val view = View(context)
        val guideView = animationBinding.directionGuideView
        view.setLayoutParams(guideView.getLayoutParams())
        // The cast requires the guide view's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        val guideParams = view.getLayoutParams() as FrameLayout.LayoutParams
        // Only NORMAL_PORTRAIT uses the larger size set; every other display type, including
        // FOLD_SUB_PORTRAIT, gets the smaller one.
        guideParams.width = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 136.0f else 95.58f) * density + 0.5f).toInt())
        guideParams.height = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 130.0f else 91.75f) * density + 0.5f).toInt())
        guideParams.topMargin = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 148.0f else 104.18f) * density + 0.5f).toInt())
        // The start margin is half the computed width: 408 px wide gives 204 px.
        guideParams.setMarginStart(guideParams.width / 2)
        animationBinding.directionGuideView.requestLayout()
        val arcHolder = View(context)
        val arcView = animationBinding.directionArcView
        arcHolder.setLayoutParams(arcView.getLayoutParams())
        val arcParams = arcHolder.getLayoutParams() as FrameLayout.LayoutParams
        arcParams.width = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 228.05f else 160.57f) * density + 0.5f).toInt())
        arcParams.height = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 105.88f else 74.55f) * density + 0.5f).toInt())
        arcParams.topMargin = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 154.75f else 108.96f) * density + 0.5f).toInt())
        arcView.requestLayout()
        val beamHolder = View(context)
        val beamView = animationBinding.directionBeamView
        beamHolder.setLayoutParams(beamView.getLayoutParams())
        val beamParams = beamHolder.getLayoutParams() as FrameLayout.LayoutParams
        beamParams.width = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 257.91f else 181.59f) * density + 0.5f).toInt())
        beamParams.height = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 461.53f else 324.96f) * density + 0.5f).toInt())
        beamView.requestLayout()
        val arrowHolder = View(context)
        val arrowAnimationView = animationBinding.arrowAnimation
        arrowHolder.setLayoutParams(arrowAnimationView.getLayoutParams())
        val arrowParams = arrowHolder.getLayoutParams() as FrameLayout.LayoutParams
        arrowParams.height = (((if (displayType == DisplayType.NORMAL_PORTRAIT) 204.0f else 143.36f) * density + 0.5f).toInt())
        // A negative margin pulls the arrow upward, by 101 px at density 3.0 in normal portrait
        // (33.93*3+0.5 truncated).
        arrowParams.topMargin = -((((if (displayType == DisplayType.NORMAL_PORTRAIT) 33.93f else 23.89f) * density + 0.5f).toInt()))
        arrowAnimationView.requestLayout()
        val detectHolder = View(context)
        val arrowDetectView = animationBinding.arrowDetectAnimation
        detectHolder.setLayoutParams(arrowDetectView.getLayoutParams())
        val detectParams = detectHolder.getLayoutParams() as FrameLayout.LayoutParams
        // Chooses by enum ordinal: ordinals 1 and 5 get 147 dp and all others 150 dp, so
        // reordering DisplayType changes this result.
        detectParams.height = ((((if (displayType.ordinal != 1 && displayType.ordinal != 5) 150.0f else 147.0f) * density + 0.5f).toInt()))
        detectParams.topMargin = -((25.0f * density + 0.5f).toInt())
        arrowDetectView.requestLayout()
        var layoutParams = animationBinding.circleView.getLayoutParams()
        // A null circleSize gives DEFAULT_VALUE 0 and collapses both circles.
        layoutParams.width = contentLayoutInfo?.circleSize ?: DEFAULT_VALUE
        layoutParams.height = contentLayoutInfo?.circleSize ?: DEFAULT_VALUE
        animationBinding.circleView.setLayoutParams(layoutParams)
        layoutParams = animationBinding.innerCircleView.getLayoutParams()
        layoutParams.width = contentLayoutInfo?.circleSize ?: DEFAULT_VALUE
        layoutParams.height = contentLayoutInfo?.circleSize ?: DEFAULT_VALUE
        animationBinding.innerCircleView.setLayoutParams(layoutParams)
        val animLayoutParams = animationBinding.animLayout.getLayoutParams()
        if (animLayoutParams is ViewGroup.MarginLayoutParams) {
            val spec = contentLayoutInfo
            if (spec != null) {
                animLayoutParams.width = spec.animationWidth
                animLayoutParams.height = spec.animationHeight
                animLayoutParams.topMargin = spec.animationTopMargin
                animLayoutParams.setMarginStart(spec.animationStartMargin)
            }
            animationBinding.animLayout.setLayoutParams(animLayoutParams)
        } else {
            Logger2.logError("SearchNearbyUwbFinderView", "setAnimationLayout", "LayoutParam does not support margins for this view.")
        }
        // Both helpers edit bottomLayout's params: the first sets its margins, the second its
        // width and the text view sizes.
        updateInteractionLayout()
        updateBottomLayout()
        val buttonsLayoutParams = viewBinding.buttonsContainer.getLayoutParams()
        if (buttonsLayoutParams is ViewGroup.MarginLayoutParams) {
            val spec2 = contentLayoutInfo
            if (spec2 != null) {
                val dimensionPixelSize: Int
                // Portrait centres the buttons vertically. With windowHeight 2000 and density 3.0,
                // an empty ring-status set subtracts 192 px, giving (2000-192)/2 = 904. Otherwise
                // 630 px (210 dp) is subtracted, giving 685. A null ring status takes this second
                // branch.
                if (isPortraitType) {
                    if (viewModel?.ringStatusEvent?.value?.isEmpty() == true) {
                        val context2 = getContext()
                        dimensionPixelSize = (spec2.windowHeight - (64.0f * context2.resources.displayMetrics.density + 0.5f).toInt()) / 2
                    } else {
                        val context3 = getContext()
                        dimensionPixelSize = (spec2.windowHeight - (210.0f * context3.resources.displayMetrics.density + 0.5f).toInt()) / 2
                    }
                } else {
                    // Landscape uses the fixed margin from the layout info.
                    dimensionPixelSize = spec2.signalButtonTopMargin
                }
                buttonsLayoutParams.topMargin = dimensionPixelSize
                buttonsLayoutParams.setMarginStart(spec2.signalButtonStartMargin)
            }
            viewBinding.buttonsContainer.setLayoutParams(buttonsLayoutParams)
        } else {
            Logger2.logError("SearchNearbyUwbFinderView", "setButtonsContainer", "LayoutParam does not support margins for this view.")
        }
        val layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The resource is chosen by isPortraitType. Both layouts must contain the ids looked up
        // below, because a null findViewById result silently skips that button.
        var layoutResId = R.layout.search_nearby_finder_button_land_layout
        if (!isPortraitType) {
            layoutResId = R.layout.search_nearby_finder_button_layout
        }
        // Inflated without a parent, so the row's root layout attributes are not applied, and
        // addView below gives it the container's default params.
        val buttonRow = layoutInflater.inflate(layoutResId, null as ViewGroup?)
        if (buttonRow != null) {
            val ringButton: CustomAccessibilityLinearLayout? = buttonRow.findViewById(R.id.search_nearby_finder_button_land_layout_part_1)
            if (ringButton != null) {
                // Hidden first, then shown only when the ring-status set contains
                // DeviceFeature.Ring; a null or empty set makes it GONE.
                ringButton.setVisibility(View.INVISIBLE)
                ringButton.setOnClickListener(ButtonClickListener(this, 0))
                val flag = viewModel?.ringStatusEvent?.value?.contains(DeviceFeature.Ring) == true
                ringButton.setVisibility(if (flag) View.VISIBLE else View.GONE)
            }
            val stopButton: CustomAccessibilityLinearLayout? = buttonRow.findViewById(R.id.search_nearby_finder_button_land_layout_part_3)
            if (stopButton != null) {
                stopButton.setOnClickListener(ButtonClickListener(this, 1))
            }
            // also stores the lookup in arrowView before the null check, so arrowView is
            // overwritten, possibly with null, on every rebuild.
            if (buttonRow.findViewById<AppCompatImageView?>(R.id.search_nearby_finder_button_land_layout_part_2).also { arrowView = it } != null) {
                val rowContext = buttonRow.getContext()
                val isRinging = viewModel?.functionRing?.ringStatus?.value == true
                // The background reflects the ring status at rebuild time; a null status counts as
                // off.
                arrowView?.setBackground(rowContext.getDrawable(if (isRinging) R.drawable.uwb_finder_ring_on else R.drawable.uwb_finder_ring_off))
            }
            // Clearing first keeps repeated updateLayout calls from stacking button rows.
            viewBinding.buttonsContainer.removeAllViews()
            viewBinding.buttonsContainer.addView(buttonRow)
        }
        // Loading shows unless rangingStarted is exactly true, so a null or unset value also shows
        // it.
        animationHelper.showLoading(viewModel?.functionFinder?.rangingStartedLiveData?.value != true)
    }

    /**
     * Does not return on null contentLayoutInfo: the bottom layout width stays unchanged and the
     * text params fall back to DEFAULT_VALUE 0.
     */
    fun updateBottomLayout() {
        val viewBinding = viewBinding
        val constraintLayout = viewBinding.bottomBinding.bottomLayout as ConstraintLayout
        val layoutParams = constraintLayout.getLayoutParams()
        with(contentLayoutInfo) {
            if (this != null) {
                // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so non-portrait types fill the
                // parent width. This reads the constructor displayType.
                layoutParams.width = when (displayType) {
                    DisplayType.NORMAL_PORTRAIT, DisplayType.FOLD_SUB_PORTRAIT -> this.bottomLayoutWidth
                    else -> -1
                }
            }
        }
        constraintLayout.setLayoutParams(layoutParams)
        // Same holder pattern as in updateLayout: the guidance text's own
        // ConstraintLayout.LayoutParams are edited in place, and requestLayout applies them.
        val guidanceHolder = View(getContext())
        guidanceHolder.setLayoutParams((viewBinding.bottomBinding.guidanceText as TextView).getLayoutParams())
        val guidanceParams = guidanceHolder.getLayoutParams() as ConstraintLayout.LayoutParams
        guidanceParams.matchConstraintMaxWidth = contentLayoutInfo?.bottomLayoutWidth ?: DEFAULT_VALUE
        // 103 dp in portrait, e.g. 309 px at density 3.0 (309.5 truncated); other types get 0.
        guidanceParams.topMargin = if (isPortraitType) ((103.0f * getContext().resources.displayMetrics.density + 0.5f).toInt()) else DEFAULT_VALUE
        guidanceParams.width = contentLayoutInfo?.rangingCommandWidth ?: DEFAULT_VALUE
        guidanceParams.height = contentLayoutInfo?.rangingCommandHeight ?: DEFAULT_VALUE
        (viewBinding.bottomBinding.guidanceText as TextView).requestLayout()
        val titleHolder = View(getContext())
        titleHolder.setLayoutParams((viewBinding.bottomBinding.titleText as TextView).getLayoutParams())
        val titleParams = titleHolder.getLayoutParams() as ConstraintLayout.LayoutParams
        titleParams.matchConstraintMaxWidth = contentLayoutInfo?.bottomLayoutWidth ?: DEFAULT_VALUE
        titleParams.topMargin = contentLayoutInfo?.titleTopMargin ?: DEFAULT_VALUE
        titleParams.width = contentLayoutInfo?.titleWidth ?: DEFAULT_VALUE
        // The 64 is added in raw pixels, not scaled by density, and only while
        // addDeltaForMotionDetect is true, e.g. titleHeight 120 becomes 184.
        titleParams.height = (if (addDeltaForMotionDetect) 64 else 0) + (contentLayoutInfo?.titleHeight ?: DEFAULT_VALUE)
        (viewBinding.bottomBinding.titleText as TextView).requestLayout()
    }

    /**
     * Empties the queues of both view handlers and the helper's vibration and animation handlers,
     * and drops the helper's parentView, so no task already posted to them runs after destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Logger2.logDebug("SearchNearbyUwbFinderView", "onDestroy", ">> HIT <<")
        uiHandler.removeCallbacksAndMessages(null)
        secondaryHandler.removeCallbacksAndMessages(null)
        animationHelper.parentView = null
        animationHelper.stopAnimations()
        animationHelper.vibrationHandler.removeCallbacksAndMessages(null)
        animationHelper.animationHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Shifts bottomLayout only; with null contentLayoutInfo the params are set back unchanged.
     */
    fun updateInteractionLayout() {
        val marginParams = (viewBinding.bottomBinding.bottomLayout as ConstraintLayout).getLayoutParams()
        if (marginParams is ViewGroup.MarginLayoutParams) {
            val spec = contentLayoutInfo
            if (spec != null) {
                // Lifts the block by 45 raw pixels while the motion hint is active, e.g.
                // interactionTopMargin 500 becomes 455. This pairs with the 64 px added to the
                // title height.
                marginParams.topMargin = spec.interactionTopMargin - (if (addDeltaForMotionDetect) 45 else 0)
                marginParams.setMarginStart(spec.interactionStartMargin)
            }
            (viewBinding.bottomBinding.bottomLayout as ConstraintLayout).setLayoutParams(marginParams)
            return
        }
        Logger2.logError("SearchNearbyUwbFinderView", "setInteractionLayout", "LayoutParam does not support margins for this view.")
    }

    /**
     * The text size is applied at once in sp through setTextSize(float). For every state but
     * Distance, the text arrives 200 ms later through GuidanceTextTask.
     */
    fun updateGuidanceText(guidanceState: GuidanceState, guidanceText: String) {
        this.guidanceState = guidanceState
        // guidanceText is used only for Distance; other states load a resource string. MoveAround
        // prefers the default string when useDefaultText is set, then the owner string when the
        // search mode is OwnerDevice. MoveAround and Disabled use 39 sp, the rest 63 sp.
        val pair = when (guidanceState) {
            GuidanceState.Distance -> Pair(guidanceText, 63.0f)
            GuidanceState.MoveAround -> Pair(getContext().getString(
                if (useDefaultText) R.string.uwb_finder_move_around_default
                else if (viewModel?.searchModeLiveData?.value == SearchMode.OwnerDevice) R.string.uwb_finder_move_around_owner
                else R.string.uwb_finder_move_around_other), 39.0f)
            GuidanceState.Directional -> Pair(getContext().getString(R.string.uwb_finder_directional), 63.0f)
            GuidanceState.ItsHere -> Pair(getContext().getString(R.string.uwb_finder_its_here), 63.0f)
            GuidanceState.Disabled -> Pair(getContext().getString(R.string.uwb_finder_disabled), 39.0f)
        }
        val str = pair.first
        val floatValue = pair.second
        val viewBinding = viewBinding

        (viewBinding.bottomBinding.guidanceText as TextView).setTextSize(floatValue)
        if (guidanceState == GuidanceState.Distance) {
            // Distance text shows immediately and cancels pending delayed texts, so an older
            // queued message cannot overwrite the distance afterwards.
            uiHandler.removeCallbacksAndMessages(null)
            (viewBinding.bottomBinding.guidanceText as TextView).setText(str)
        } else {
            // Non-Distance calls do not clear the queue, so several quick calls leave several
            // tasks that run in posting order.
            uiHandler.postDelayed(GuidanceTextTask(this, str, guidanceState), 200L)
        }
    }

    /**
     * Sizes are rounded to whole pixels before being set with COMPLEX_UNIT_PX, e.g. 24 dp at
     * density 2.625 gives 63.5 and is set as 63 px.
     */
    fun setTitleText(str: String, useSmallText: Boolean) {
        val viewBinding = viewBinding
        val titleTextView = viewBinding.bottomBinding.titleText as TextView
        titleTextView.setText(str)
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((if (useSmallText) 15.0f else 24.0f) * getContext().resources.displayMetrics.density + 0.5f).toInt().toFloat())
        // guidanceState is the last one passed to updateGuidanceText, even if its delayed text has
        // not shown yet. This replaces the 63 sp set there with a pixel size.
        if (guidanceState == GuidanceState.ItsHere) {
            val guidanceTextView = viewBinding.bottomBinding.guidanceText as TextView
            guidanceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((if (useSmallText) 59.0f else 63.0f) * getContext().resources.displayMetrics.density + 0.5f).toInt().toFloat())
        }
    }

    companion object {
        /**
         * Fallback wherever layout info is absent; a size of 0 collapses the affected view.
         */
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun applyGuidanceState(view: SearchNearbyUwbFinderView, guidanceState: GuidanceState) {
            // Passes empty text, which only matters for Distance, where it is shown at once as an
            // empty string.
            view.updateGuidanceText(guidanceState, "")
        }
    }
}
