/*
 * Shows a nearby-search screen: a ring animation with two progress arcs, a title and subtitle
 * block, a footer hint area and a button row that is rebuilt on demand. The constructor stores the
 * mode, item name and layout metrics, inflates the data-bound layout into itself, resets to the
 * searching state through initializeView, and then attaches the two progress rings. reviseLayout
 * copies the metrics from contentLayoutInfo onto each child and replaces the button row.
 * showNotFound switches to the not-found state and moves the buttons, and reviseLayout reapplies
 * that state while the notFound flag is set. As a lifecycle observer, onDestroy cancels the
 * connecting timer and both animation sources.
 */
package app.nearby.ui

import android.animation.ValueAnimator
import android.util.TypedValue
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import animation.FindDataRequest
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout
import app.ui.binding.BaseScrollBinding
import app.permission.DisplayType
import app.nearby.ui.SearchNearbyLayoutInfo as ContentLayoutInfo
import app.nearby.ui.SearchMode as ListenerEntry
import app.log.Logger2
import app.coroutines.SearchNearbyViewModel
import com.samsung.android.app.find.R

/**
 * The layout is inflated and attached to this view during construction, so every bound child
 * exists once the constructor returns. onDestroy only runs if the view is added to a lifecycle as
 * an observer.
 */
class SearchNearbyView(context: Context, nearbyViewModel: SearchNearbyViewModel?, itemName: String?, isContinuity: Boolean, isHubAvailable: Boolean, displayMode: DisplayType, showScrollApiDebug: Boolean, contentLayoutInfo: ContentLayoutInfo?) : ConstraintLayout(
    context, null, 0), DefaultLifecycleObserver {
    /**
     * Root binding: includedBinding holds the ring, title and subtitle views, footerBinding holds
     * the footer hint views, and ui is the container that receives the inflated button row.
     */
    private val binding: BaseScrollBinding
    /**
     * Built from the same binding, so its binding and context point at the views this class lays
     * out; the animation methods go through it.
     */
    private val animationHelper: FindDataRequest
    /**
     * The left ring is created with true as its last argument and the right ring with false;
     * otherwise both are configured the same.
     */
    private val leftProgress: ProgressRingView
    private val rightProgress: ProgressRingView
    /**
     * Only ever cancelled and cleared here, by cancelConnectingTimer and through onDestroy.
     */
    private var connectTimer: CountDownTimer? = null
    /**
     * Holds the latest infinite rotation so it can be cancelled before a restart and on destroy.
     */
    private var rotationAnimator: AnimatorSet? = null
    /**
     * Reset to 0 by both cancelConnectingTimer and initializeView.
     */
    private var connectingSince: Long = 0
    /**
     * When null, reviseLayout skips all sizing. Replacing it through setContentLayoutInfo does not
     * lay anything out again; reviseLayout must be called afterwards.
     */
    private var contentLayoutInfo: ContentLayoutInfo?
    private var itemName: String?
    private var enabled = false
    private var isContinuity = false
    private var isHubConnected = false
    /**
     * Set by showNotFound and cleared by initializeView. While it is true, showLayoutAnimation
     * does nothing and reviseLayout reapplies the not-found screen after rebuilding.
     */
    private var notFound = false
    private var pending = false
    private var isWaiting = false
    private var isHandled = false
    /**
     * Public. Within this class it is only ever assigned NotFound, in showNotFound.
     */
    var viewType: ViewState = ViewState.Unknown
    /**
     * Exposed as a plain field to Java. A null model makes deviceName fall back and skips the
     * mode-specific footer hint in initializeView.
     */
    @JvmField var viewModel: SearchNearbyViewModel?

    private val deviceName: String
        get() {
            // Picks the name by search mode: OwnerDevice uses the toast event value, the two
            // unknown-tag modes and OtherDevice use string resources, and any other mode gives an
            // empty string. Only a null result, from a null model or a null value, becomes
            // "Device", so the empty string is kept as is.
            val nearbyViewModel = viewModel
            var deviceName =
                if (nearbyViewModel != null) {
                    when (nearbyViewModel.searchModeLiveData.value) {
                        ListenerEntry.OwnerDevice -> nearbyViewModel.toastEvent.value
                        ListenerEntry.UnknownTagAlert, ListenerEntry.UnknownTagSearch -> context?.getString(R.string.search_nearby_unknown_tag_name)
                        ListenerEntry.OtherDevice -> context?.getString(R.string.search_nearby_other_device_name)
                        else -> ""
                    }
                } else {
                    null
                }
            if (deviceName == null) {
                deviceName = "Device"
            }
            return deviceName
        }

    /**
     * True only for the two landscape display types listed; a null layout info gives false. It
     * selects the landscape button layout and the vertically centred margins.
     */
    val isDisplayTypeCompact: Boolean
        get() = contentLayoutInfo?.displayType === DisplayType.NORMAL_LANDSCAPE || contentLayoutInfo?.displayType === DisplayType.FOLD_SUB_LANDSCAPE

    init {
        viewModel = nearbyViewModel
        this.itemName = itemName
        this.isContinuity = isContinuity
        isHubConnected = isHubAvailable
        enabled = showScrollApiDebug
        this.contentLayoutInfo = contentLayoutInfo
        // Looks up the inflater by its service name, the same value as
        // Context.LAYOUT_INFLATER_SERVICE.
        val inflate: LayoutInflater = context.getSystemService("layout_inflater") as LayoutInflater
        // Passing true attaches the inflated hierarchy as a child of this layout.
        binding = DataBindingUtil.inflate(inflate, R.layout.search_nearby_view, this, true, null)
        val includedBinding = binding.includedBinding
        animationHelper = FindDataRequest(context, binding)
        // Runs before the progress rings are created; it does not touch them.
        initializeView()
        // The third argument is 10dp rounded to whole pixels. For example, density 2.75 gives 27.5
        // + 0.5 = 28, truncated to 28, so 28f is passed.
        this.leftProgress = ProgressRingView(
            getContext(),
            getContext().getColor(R.color.search_nearby_progress),
            if (getContext() != null) (getContext().resources.displayMetrics.density * 10.0f + 0.5f).toInt().toFloat() else 0.0f,
            true
        )
        // With max 1200 and progress 600, each ring starts half filled.
        leftProgress.max = 1200
        leftProgress.setProgress(600)
        includedBinding.leftContainer.addView(leftProgress)
        this.rightProgress = ProgressRingView(
            getContext(),
            getContext().getColor(R.color.search_nearby_progress),
            if (getContext() != null) (10.0f * getContext().resources.displayMetrics.density + 0.5f).toInt().toFloat() else 0.0f,
            false
        )
        rightProgress.max = 1200
        rightProgress.setProgress(600)
        includedBinding.rightContainer.addView(rightProgress)
    }

    /**
     * Can be called when no timer exists, because the null-safe call then skips the cancel.
     */
    fun cancelConnectingTimer() {
        Logger2.logDebug("SearchNearbyView", "cancelConnectingTimer", ">> HIT <<")
        connectingSince = 0
        connectTimer?.cancel()
        connectTimer = null
    }

    /**
     * Restores the searching state: ring background, searching title and size, empty subtitle,
     * hidden not-found view and empty, hidden footer description. The footer hint depends on the
     * search mode, and modes other than those checked leave the footer title as it was.
     */
    fun initializeView() {
        Logger2.logDebug("SearchNearbyView", "initializeView", ">> HIT <<")
        notFound = false
        connectingSince = 0
        binding.includedBinding.contentContainer.setVisibility(View.VISIBLE)
        val footerBinding = binding.footerBinding
        footerBinding.bottomLayout.setVisibility(View.VISIBLE)
        val includedBinding = binding.includedBinding
        includedBinding.ringOuter.setBackground(getContext().getDrawable(R.drawable.search_nearby_ring_searching))
        includedBinding.subtitleText.setText("")
        includedBinding.subtitleText.setVisibility(View.VISIBLE)
        includedBinding.notFoundView.setVisibility(View.GONE)
        includedBinding.titleText.setText(getContext().getString(R.string.search_nearby_searching_title))
        includedBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().resources.getDimension(R.dimen.search_nearby_title_size))
        includedBinding.titleText.setVisibility(View.VISIBLE)
        // Runs after the title is set and the subtitle cleared, so the container is described by
        // the title alone.
        updateContentDescription()
        if ((viewModel?.searchModeLiveData?.value) === ListenerEntry.OwnerDevice) {
            // Elvis binds tighter than the comparison, so a null or empty item name skips the
            // owner hint. A name such as "Keys" (length 4) shows it.
            if (!(itemName?.length ?: 0 <= 0)) {
                footerBinding.titleText.setVisibility(View.VISIBLE)
                footerBinding.titleText.setText(getContext().getText(R.string.search_nearby_owner_hint))
                footerBinding.titleText.setTextColor(getContext().getColor(R.color.search_nearby_footer_title))
            }
        } else if ((viewModel?.searchModeLiveData?.value) === ListenerEntry.UnknownTagAlert || (viewModel?.searchModeLiveData?.value) === ListenerEntry.UnknownTagSearch) {
            footerBinding.titleText.setVisibility(View.VISIBLE)
            footerBinding.titleText.setText(getContext().getString(R.string.search_nearby_unknown_tag_hint))
            footerBinding.titleText.setTextColor(getContext().getColor(R.color.search_nearby_footer_title))
        }
        footerBinding.descriptionText.setVisibility(View.GONE)
        footerBinding.descriptionText.setText("")
        // notFound was cleared above, so this layout pass does not switch back to the not-found
        // screen.
        reviseLayout()
        // A new delegate is installed on every call, replacing the previous one.
        includedBinding.contentContainer.setAccessibilityDelegate(ViewAccessibilityDelegate(this, 0))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger2.logDebug("SearchNearbyView", "onDestroy", ">> HIT <<")
        cancelConnectingTimer()
        // Stops the helper's animations. rotationAnimator is cancelled separately because it is
        // owned here.
        animationHelper.stopAnimations()
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    /**
     * Applies the layout-info metrics in a fixed order: animation block, footer block, button
     * container, freshly inflated buttons, the four ring views, footer width, then title and
     * description. With null info it only logs, apart from the final not-found check.
     */
    fun reviseLayout() {
        Logger2.logDebug("SearchNearbyView", "reviseLayout", ">> HIT <<")
        Logger2.logDebug("SearchNearbyView", "updateLayout", ">> HIT <<")
        if (contentLayoutInfo == null) {
            Logger2.logError("SearchNearbyView", "updateLayout", "contentLayoutInfo is null")
        } else {
            val includedBinding = binding.includedBinding
            val footerBinding = binding.footerBinding
            val animLayout = includedBinding.animLayout
            val layoutParams = animLayout.getLayoutParams()
            // Each margin update is applied only when the existing params support margins;
            // otherwise that block keeps its params and an error is logged.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val contentLayoutInfo = this.contentLayoutInfo
                if (contentLayoutInfo != null) {
                    layoutParams.width = contentLayoutInfo.animationWidth
                    layoutParams.height = contentLayoutInfo.animationHeight
                    layoutParams.topMargin = contentLayoutInfo.animationTopMargin
                    layoutParams.setMarginStart(contentLayoutInfo.animationStartMargin)
                }
                animLayout.setLayoutParams(layoutParams)
            } else {
                Logger2.logError("SearchNearbyView", "setAnimationLayout", "LayoutParam does not support margins for this view.")
            }
            val bottomLayout = footerBinding.bottomLayout
            val footerTitle = footerBinding.titleText
            val bottomLayoutParams = bottomLayout.getLayoutParams()
            if (bottomLayoutParams is ViewGroup.MarginLayoutParams) {
                val contentLayoutInfo2 = this.contentLayoutInfo
                if (contentLayoutInfo2 != null) {
                    bottomLayoutParams.topMargin = contentLayoutInfo2.searchingInteractionTopMargin
                    bottomLayoutParams.setMarginStart(contentLayoutInfo2.interactionStartMargin)
                }
                bottomLayout.setLayoutParams(bottomLayoutParams)
            } else {
                Logger2.logError("SearchNearbyView", "setInteractionLayout", "LayoutParam does not support margins for this view.")
            }
            val buttonsContainer = binding.ui
            val buttonsLayoutParams = buttonsContainer.getLayoutParams()
            if (buttonsLayoutParams is ViewGroup.MarginLayoutParams) {
                val contentLayoutInfo3 = this.contentLayoutInfo
                if (contentLayoutInfo3 != null) {
                    // Compact screens centre a 64dp band vertically. For example, windowHeight
                    // 1080 at density 3 gives 64 × 3 + 0.5 = 192.5, truncated to 192, then (1080 −
                    // 192) / 2 = 444.
                    buttonsLayoutParams.topMargin = if (this.isDisplayTypeCompact) ((contentLayoutInfo3.windowHeight - (64.0f * getContext().resources.displayMetrics.density + 0.5f).toInt()) / 2) else contentLayoutInfo3.searchingButtonTopMargin
                    buttonsLayoutParams.setMarginStart(contentLayoutInfo3.searchingButtonStartMargin)
                }
                buttonsContainer.setLayoutParams(buttonsLayoutParams)
            } else {
                Logger2.logError("SearchNearbyView", "setButtonsContainer", "LayoutParam does not support margins for this view.")
            }
            val inflater = getContext().getSystemService("layout_inflater") as LayoutInflater
            // A new button view is inflated on every call, and removeAllViews below drops the
            // previous one. Any listeners or visibility set on the old buttons are lost.
            val buttonsView = inflater.inflate(if (isDisplayTypeCompact) R.layout.search_nearby_searching_button_land_layout else R.layout.search_nearby_searching_button_layout, null)
            if (buttonsView != null) {
                // In the searching state this button is hidden; showNotFound later finds it by the
                // same id and makes it visible.
                val notFoundButton = buttonsView.findViewById<CustomAccessibilityLinearLayout>(R.id.search_nearby_searching_button_land_layout_part_1)
                if (notFoundButton != null) {
                    notFoundButton.setOnClickListener(FinderClickListener(this, 0))
                    notFoundButton.setVisibility(View.GONE)
                }
                val searchingButton = buttonsView.findViewById<CustomAccessibilityLinearLayout>(R.id.search_nearby_searching_button_land_layout_part_3)
                if (searchingButton != null) {
                    searchingButton.setOnClickListener(FinderClickListener(this, 1))
                    searchingButton.setVisibility(View.VISIBLE)
                }
                buttonsContainer.removeAllViews()
                buttonsContainer.addView(buttonsView)
            }
            val animCircle = includedBinding.animCircle
            val circleParams = animCircle.getLayoutParams()
            // The animation circle, both rings and the rotating view all get the same square
            // circleSize, so they stay concentric.
            circleParams.width = contentLayoutInfo?.circleSize ?: 0
            circleParams.height = contentLayoutInfo?.circleSize ?: 0
            animCircle.setLayoutParams(circleParams)
            val ringInner = includedBinding.ringInner
            val ringInnerParams = ringInner.getLayoutParams()
            ringInnerParams.width = contentLayoutInfo?.circleSize ?: 0
            ringInnerParams.height = contentLayoutInfo?.circleSize ?: 0
            ringInner.setLayoutParams(ringInnerParams)
            val rotateView = includedBinding.rotateView
            val rotateParams = rotateView.getLayoutParams()
            rotateParams.width = contentLayoutInfo?.circleSize ?: 0
            rotateParams.height = contentLayoutInfo?.circleSize ?: 0
            rotateView.setLayoutParams(rotateParams)
            val ringOuter = includedBinding.ringOuter
            val ringOuterParams = ringOuter.getLayoutParams()
            ringOuterParams.width = contentLayoutInfo?.circleSize ?: 0
            ringOuterParams.height = contentLayoutInfo?.circleSize ?: 0
            ringOuter.setLayoutParams(ringOuterParams)
            val bottomLayout2 = footerBinding.bottomLayout
            val bottomParams = bottomLayout2.getLayoutParams()
            val contentLayoutInfo4 = contentLayoutInfo
            if (contentLayoutInfo4 != null) {
                val ordinal = contentLayoutInfo4.displayType.ordinal
                // Width −1 (MATCH_PARENT) for every display type except those at ordinals 1 and 5,
                // which are limited to searchingDescMaxWidth.
                bottomParams.width = if (ordinal != 1 && ordinal != 5) -1 else contentLayoutInfo4.searchingDescMaxWidth
            }
            bottomLayout2.setLayoutParams(bottomParams)
            // A throwaway view gives access to the title's layout params, which are edited in place.
            val titleView = View(getContext())
            titleView.setLayoutParams(footerTitle.getLayoutParams())
            val titleParams = titleView.getLayoutParams() as ConstraintLayout.LayoutParams
            // The temporary view shares the title's params object, so these edits change the
            // footer title's own params directly.
            titleParams.matchConstraintMaxWidth = contentLayoutInfo?.searchingDescMaxWidth ?: 0
            // Compact screens centre a 54dp band: with windowHeight 1080 at density 3 this gives
            // (1080 − 162) / 2 = 459. Other display types get no top margin.
            titleParams.topMargin = if (isDisplayTypeCompact) {
                val contentLayoutInfo5 = contentLayoutInfo
                if (contentLayoutInfo5 != null) {
                    (contentLayoutInfo5.windowHeight - (54.0f * getContext().resources.displayMetrics.density + 0.5f).toInt()) / 2
                } else {
                    (155.0f * getContext().resources.displayMetrics.density + 0.5f).toInt()
                }
            } else {
                0
            }
            // −1 and −2 are MATCH_PARENT and WRAP_CONTENT, used when the info has no value.
            titleParams.width = contentLayoutInfo?.searchingDescriptionWidth ?: -1
            titleParams.height = contentLayoutInfo?.searchingDescriptionHeight ?: -2
            val descriptionText = footerBinding.descriptionText
            // The params were changed in place without setLayoutParams on the title, so an
            // explicit requestLayout is needed for them to take effect.
            footerTitle.requestLayout()
            val descriptionView = View(getContext())
            descriptionView.setLayoutParams(descriptionText.getLayoutParams())
            val descriptionParams = descriptionView.getLayoutParams() as ConstraintLayout.LayoutParams
            val contentLayoutInfo6 = contentLayoutInfo
            descriptionParams.matchConstraintMaxWidth = contentLayoutInfo6?.searchingDescMaxWidth ?: 0
            descriptionParams.topMargin = if (contentLayoutInfo6 != null) {
                contentLayoutInfo6.searchingInteractionSubDescriptionTopMargin
            } else {
                ((if (isDisplayTypeCompact) 42.0f else 130.0f) * getContext().resources.displayMetrics.density + 0.5f).toInt()
            }
            descriptionParams.width = contentLayoutInfo?.searchingSubDescriptionWidth ?: -1
            descriptionParams.height = contentLayoutInfo?.searchingSubDescriptionHeight ?: -2
            // Same in-place edit as for the title, so the description also needs its own layout
            // request.
            descriptionText.requestLayout()
        }
        // Rebuilding the buttons hid the not-found button and reset the button margins, so the
        // not-found state is applied again. The empty message leaves the footer title text
        // unchanged.
        if (notFound) {
            showNotFound("")
        }
    }

    /**
     * Cancels any earlier animator first, so at most one rotation driven from here runs at a time.
     * Each full turn takes 1000ms with an ease-in-out path and repeats until cancelled by the next
     * call or by onDestroy.
     */
    fun startRotationAnimation() {
        val animationHelper = this.animationHelper
        animationHelper.binding.includedBinding.rotateView.clearAnimation()
        rotationAnimator?.cancel()
        val objectAnimator = ObjectAnimator.ofFloat(animationHelper.binding.includedBinding.rotateView, View.ROTATION, *floatArrayOf(0f, 360f))
        objectAnimator.setDuration(1000)
        objectAnimator.setInterpolator(PathInterpolator(0.6f, 0f, 0.6f, 1f))
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE)
        val animatorSet = AnimatorSet()
        animatorSet.play(objectAnimator)
        rotationAnimator = animatorSet
        animatorSet.start()
    }

    /**
     * Ignored once the not-found state is shown. It plays the circle-in animation, makes the
     * circle visible, and 700ms later posts SearchAnimationRunnable with index 0 on the main
     * thread.
     */
    fun showLayoutAnimation() {
        if (!notFound) {
            val animationHelper = this.animationHelper
            animationHelper.binding.includedBinding.rotateView.clearAnimation()
            animationHelper.stopAnimations()
            val loadAnimation: Animation = AnimationUtils.loadAnimation(animationHelper.context, com.samsung.android.app.find.R.anim.search_nearby_circle_in)
            val includedBinding = animationHelper.binding.includedBinding
            includedBinding.animCircle.startAnimation(loadAnimation)
            includedBinding.animCircle.setVisibility(View.VISIBLE)
            Handler(Looper.getMainLooper()).postDelayed(SearchAnimationRunnable(animationHelper, 0), 700)
        }
    }

    /**
     * Marks the state first so later reviseLayout calls repeat this method. It then stops the
     * helper's animations, hides the progress holder, switches the ring background and shows the
     * not-found view. SearchAnimationRunnable with index 1 is posted after 300ms.
     */
    fun showNotFound(str: String) {
        notFound = true
        this.viewType = ViewState.NotFound
        val animationHelper = this.animationHelper
        animationHelper.stopAnimations()
        val helperBinding = animationHelper.binding
        helperBinding.includedBinding.rotateView.clearAnimation()
        val footerBinding = binding.footerBinding
        binding.includedBinding.progressHolder.setVisibility(View.GONE)
        val includedBinding = binding.includedBinding
        includedBinding.ringOuter.setBackground(getContext().getDrawable(R.drawable.search_nearby_ring_not_found))
        Handler(Looper.getMainLooper()).postDelayed(SearchAnimationRunnable(animationHelper, 1), 300)
        helperBinding.includedBinding.notFoundView.setVisibility(View.VISIBLE)
        val titleText = includedBinding.titleText
        // A null item name is formatted into the title as an empty string. Two lines are allowed
        // so a long name can wrap.
        titleText.setText(getContext().getString(R.string.search_nearby_cant_find_title, itemName ?: ""))
        titleText.setMaxLines(2)
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.search_nearby_not_found_title_size))
        // Only a non-empty message replaces the footer title, shown in the error colour; an empty
        // one keeps the current hint and colour.
        if (str.length > 0) {
            val titleText2 = footerBinding.titleText
            titleText2.setTextColor(getContext().getColor(R.color.search_nearby_footer_error))
            titleText2.setText(str)
        }
        // Searches the whole tree for the button that reviseLayout inflated. It is absent, and the
        // step is skipped, if no button row has been added yet.
        val landButtonLayout = findViewById<CustomAccessibilityLinearLayout>(R.id.search_nearby_searching_button_land_layout_part_1)
        if (landButtonLayout != null) {
            landButtonLayout.setVisibility(View.VISIBLE)
        }
        val buttonsContainer = binding.ui
        val layoutParams = buttonsContainer.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val contentLayoutInfo = this.contentLayoutInfo
            if (contentLayoutInfo != null) {
                // Compact screens centre a 192dp band; with windowHeight 1080 at density 3, that
                // is (1080 − 576) / 2 = 252. Other screens sit 105dp below the interaction margin:
                // at density 3, 315 plus that margin.
                layoutParams.topMargin = if (isDisplayTypeCompact) {
                    (contentLayoutInfo.windowHeight - (192.0f * getContext().getResources().displayMetrics.density + 0.5f).toInt()) / 2
                } else {
                    val interactionTopMargin = contentLayoutInfo.searchingInteractionTopMargin
                    (105.0f * getContext().getResources().displayMetrics.density + 0.5f).toInt() + interactionTopMargin
                }
                layoutParams.setMarginStart(contentLayoutInfo.searchingButtonStartMargin)
            }
            buttonsContainer.setLayoutParams(layoutParams)
        } else {
            Logger2.logError("SearchNearbyView", "setButtonsContainer", "LayoutParam does not support margins for this view.")
        }
        includedBinding.subtitleText.setVisibility(View.GONE)
        footerBinding.descriptionText.setVisibility(View.GONE)
        // FinderRefreshRunnable with index 0 runs 100ms later on the content container's queue.
        includedBinding.contentContainer.postDelayed(FinderRefreshRunnable(this, 0), 100)
    }

    /**
     * Only stores the value; call reviseLayout to apply it.
     */
    fun setContentLayoutInfo(contentLayoutInfo: ContentLayoutInfo?) {
        this.contentLayoutInfo = contentLayoutInfo
    }

    /**
     * Joins the non-empty texts, subtitle first, with ", ". The subtitle contributes its content
     * description only while it is visible. For example, a hidden subtitle and the title
     * "Searching" give "Searching".
     */
    fun updateContentDescription() {
        val includedBinding = binding.includedBinding
        val nearbyContentContainer = includedBinding.contentContainer
        val subtitle = if (includedBinding.subtitleText.getVisibility() == View.VISIBLE) includedBinding.subtitleText.getContentDescription() else ""
        val title = includedBinding.titleText.getText()
        val texts = arrayOf<CharSequence?>(subtitle, title)
        val arrayList = ArrayList<CharSequence>()
        var i2: Int
        i2 = 0
        val length = texts.size
        while (i2 < length) {
            val charSequence = texts[i2]
            if (charSequence != null && charSequence.length > 0) {
                arrayList.add(charSequence)
            }
            i2++
        }
        nearbyContentContainer.setContentDescription(arrayList.joinToString(", "))
    }

    fun setDisplayType(type: DisplayType) {
        // The display type is taken from the content layout info instead.
    }

    companion object {
        @JvmStatic
        fun showConnectingExpiredPopup(view: SearchNearbyView) {
            Logger2.logDebug("SearchNearbyView", "showConnectingExpiredPopup", ">> HIT <<")
            val context = view.context
            val dialog: Dialog?
            if (context != null) {
                val builder = androidx.appcompat.app.AlertDialog.Builder(context)
                val message = view.context.getString(R.string.search_nearby_connecting_expired, view.deviceName)
                builder.setMessage(message)
                builder.setPositiveButton(view.context.getString(R.string.search_nearby_retry), FinderDialogClickListener(view, 0))
                builder.setNegativeButton(view.context.getString(R.string.dialog_button_cancel), FinderDialogClickListener(view, 1))
                dialog = builder.create()
            } else {
                dialog = null
            }
            // Neither the back key nor an outside touch closes the dialog, so it is left only
            // through its buttons.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.show()
        }
    }
}
