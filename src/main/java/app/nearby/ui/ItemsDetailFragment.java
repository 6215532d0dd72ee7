/*
 * Each instance reacts to one stream of values for a SearchNearbyUwbFinderView and returns Unit.
 * Kind 0 takes an Integer distance and kind 1 a Pair of angle and AccuracyLevel. Kind 2 takes a
 * Boolean that picks between the motion-hint and hold-still titles, and any other kind a Boolean
 * that picks the ring drawable. Every branch reads the view's viewType, viewModel and bindings at
 * call time and writes guidance, titles, descriptions or arrow animations back through the view
 * and its animation helper. The direction and ring branches interlock through arrowLayout
 * visibility: the ring branch edits guidance only while the arrow is INVISIBLE, and the direction
 * branch makes it VISIBLE.
 */
package app.nearby.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.log.Logger2;
import app.pathfinder2.AccuracyLevel;
import app.permission.HapticEffect;
import app.permission.HapticVibrator;
import bindings.SearchNearbyFinderStatusBinding;
import app.ui.binding.AbstractScrollPageBinding;
import bindings.SearchNearbyUwbFinderContentBinding;
import com.samsung.android.app.find.R;

import com.airbnb.lottie.LottieAnimationView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

// Observers of the UWB finder view; kind selects which observer this instance is.
public final class ItemsDetailFragment implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SearchNearbyUwbFinderView view;

    public ItemsDetailFragment(SearchNearbyUwbFinderView searchNearbyUwbFinderView, int i) {
        this.kind = i;
        this.view = searchNearbyUwbFinderView;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SearchNearbyUwbFinderView searchNearbyUwbFinderView = this.view;
        switch (kind) {
            case 0:
                Integer num = (Integer) obj;
                // Distance updates are dropped once the view is Approached, so they cannot
                // overwrite that state's guidance.
                if (searchNearbyUwbFinderView.viewType != ViewState.Approached) {
                    // directionInfo may still be null before any direction arrives; null is
                    // treated as not ROUGH, so the distance path runs.
                    kotlin.Pair directionInfo = (kotlin.Pair) searchNearbyUwbFinderView.viewModel.functionFinder.directionInfo.getValue();
                    // With only ROUGH accuracy the guidance switches to the directional text and
                    // no distance figure is shown.
                    if ((directionInfo != null ? (AccuracyLevel) directionInfo.getSecond() : null) == AccuracyLevel.ROUGH) {
                        searchNearbyUwbFinderView.updateGuidanceText(GuidanceState.Directional, "");
                    } else if (num.intValue() > 0) {
                        // At most one decimal, rounded half-up, with no trailing zero: 153 cm
                        // gives 1.5m and 200 cm gives 2m.
                        DecimalFormat decimalFormat = new DecimalFormat("#.#");
                        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                        // the distance arrives in centimetres
                        if (kotlin.jvm.internal.Intrinsics.areEqual(app.device2.DeviceInfo.getCountryIsoCode(), "USA")) {
                            // When the country code is USA, the distance is shown in feet at
                            // 0.0328 ft per centimetre: 300 cm becomes 9.84 and is shown as 9.8ft.
                            // The country is looked up on every update.
                            searchNearbyUwbFinderView.updateGuidanceText(GuidanceState.Distance, decimalFormat.format(((double) num.intValue()) * 0.0328d) + "ft");
                        } else {
                            searchNearbyUwbFinderView.updateGuidanceText(GuidanceState.Distance, decimalFormat.format(((double) num.intValue()) * 0.01d) + "m");
                        }
                    } else {
                        // A zero or negative distance asks the user to move around instead of
                        // showing a figure.
                        searchNearbyUwbFinderView.updateGuidanceText(GuidanceState.MoveAround, "");
                    }
                    // Negative readings hide the status text with INVISIBLE, which keeps its space
                    // in the layout; zero and above show it.
                    searchNearbyUwbFinderView.viewBinding.emptyView.statusText.setVisibility(num.intValue() < 0 ? View.INVISIBLE : View.VISIBLE);
                }
                return unit;
            case 1:
                kotlin.Pair pair = (kotlin.Pair) obj;
                int intValue = ((Number) pair.getFirst()).intValue();
                AccuracyLevel accuracyLevel = (AccuracyLevel) pair.getSecond();
                // An angle of exactly -1000 is not drawn. It only schedules
                // NearbyAnimationRunnable kind 1 on the secondary handler 300 ms later.
                if (intValue == -1000) {
                    searchNearbyUwbFinderView.secondaryHandler.postDelayed(new NearbyAnimationRunnable(searchNearbyUwbFinderView, 1), 300);
                } else if (searchNearbyUwbFinderView.viewType == ViewState.Direction) {
                    searchNearbyUwbFinderView.secondaryHandler.removeCallbacksAndMessages((Object) null);
                    SearchNearbyUwbFinderAnimationHelper searchNearbyUwbFinderAnimationHelper = searchNearbyUwbFinderView.animationHelper;
                    // ACCURATE readings stop any arrow animation. Other levels start the blink
                    // only while isArrowVisible returns false, so it is not restarted on every
                    // reading.
                    if (accuracyLevel == AccuracyLevel.ACCURATE) {
                        searchNearbyUwbFinderAnimationHelper.binding.content.arrowLayout.clearAnimation();
                    } else if (!searchNearbyUwbFinderAnimationHelper.isArrowVisible()) {
                        searchNearbyUwbFinderAnimationHelper.binding.content.arrowLayout.startAnimation(
                                AnimationUtils.loadAnimation(searchNearbyUwbFinderAnimationHelper.context,
                                        R.anim.uwb_finder_arrow_blink));
                    }
                    // Rotation and title text wait until ranging has started. A null or false
                    // value skips both, but the first-reading fade-in below still runs.
                    Boolean loadingState = searchNearbyUwbFinderView.viewModel.functionFinder.rangingStartedLiveData.getValue();
                    if (loadingState != null && loadingState.booleanValue()) {
                        searchNearbyUwbFinderAnimationHelper.rotateTo(90L, intValue);
                        // Comparing with areEqual against TRUE means a null suppression value
                        // counts as not suppressed, so the title is still updated.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(searchNearbyUwbFinderView.viewModel.functionUwb.isGuideSuppressed.getValue(), Boolean.TRUE)) {
                            if (accuracyLevel == AccuracyLevel.ROUGH) {
                                String roughDirectionText = searchNearbyUwbFinderView.getContext().getString(R.string.uwb_finder_rough_direction);
                                searchNearbyUwbFinderView.setTitleText(roughDirectionText, false);
                            } else {
                                // The sectors are in degrees: [0,46) and [316,360) read ahead,
                                // [46,136) right, [136,216) behind and [216,316) left. For
                                // example, 200 gives behind and 46 gives right, while 360 or -5
                                // gives the literal Invalid direction.
                                if (intValue < 0 || intValue >= 46) {
                                    if (46 <= intValue && intValue < 136) {
                                        string = searchNearbyUwbFinderView.getContext().getString(R.string.uwb_finder_direction_right);
                                    } else if (136 <= intValue && intValue < 216) {
                                        string = searchNearbyUwbFinderView.getContext().getString(R.string.uwb_finder_direction_behind);
                                    } else if (216 <= intValue && intValue < 316) {
                                        string = searchNearbyUwbFinderView.getContext().getString(R.string.uwb_finder_direction_left);
                                    } else if (316 <= intValue && intValue < 360) {
                                        string = searchNearbyUwbFinderView.getContext().getString(R.string.uwb_finder_direction_ahead);
                                    } else {
                                        string = "Invalid direction";
                                    }
                                } else {
                                    string = searchNearbyUwbFinderView.getContext().getString(R.string.uwb_finder_direction_ahead);
                                }
                                searchNearbyUwbFinderView.setTitleText(string, false);
                            }
                            // announce both non-empty texts together for accessibility
                            SearchNearbyFinderStatusBinding emptyView = searchNearbyUwbFinderView.viewBinding.emptyView;
                            TextView primaryText = emptyView.guideText;
                            // The guide text comes first so it is read before the status text.
                            // Null or empty entries are dropped, so a lone guide text gets no
                            // separator.
                            CharSequence[] texts = {primaryText.getText(), emptyView.statusText.getText()};
                            ArrayList list = new ArrayList<>();
                            for (int index = 0; index < 2; index++) {
                                CharSequence text = texts[index];
                                if (text != null && text.length() > 0) {
                                    list.add(text);
                                }
                            }
                            // A limit of -1 joins every entry with no truncation; with both texts
                            // present the result is the guide text, a comma and space, then the
                            // status text.
                            primaryText.setContentDescription(kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null));
                        }
                    }
                    if (searchNearbyUwbFinderView.viewBinding.content.arrowLayout.getVisibility() == View.INVISIBLE) {
                        // first direction reading: fade the arrow in
                        AbstractScrollPageBinding helperBinding = searchNearbyUwbFinderAnimationHelper.binding;
                        Logger2 logger2 = Logger2.INSTANCE;
                        Logger2.logDebug("SearchNearbyUwbFinderAnimationHelper", "runArrowFadeInAnimation", ">> HIT <<");
                        searchNearbyUwbFinderAnimationHelper.isArrowShown = true;
                        SearchNearbyUwbFinderContentBinding content = helperBinding.content;
                        content.arrowLayout.setVisibility(View.VISIBLE);
                        View arrowBackground = content.circleView;
                        Context context = searchNearbyUwbFinderAnimationHelper.context;
                        arrowBackground.setBackground(context.getDrawable(R.drawable.search_nearby_ring_searching));
                        LottieAnimationView lottieView = content.arrowAnimation;
                        // make the animation run forward again if it was last reversed
                        if (lottieView.getSpeed() < 0.0F) {
                            lottieView.reverseAnimationSpeed();
                            // Negating the animator's speed field flips a negative speed back to
                            // positive before playback.
                            // (the decompiled form negated the animator's speed field here)
                        }
                        lottieView.playAnimation();
                        View directionView = searchNearbyUwbFinderAnimationHelper.parentView;
                        // Haptic feedback plays only when the helper's parentView exists and is
                        // VISIBLE.
                        if (directionView != null && directionView.getVisibility() == View.VISIBLE) {
                            new HapticVibrator(context).vibrate(HapticEffect.FORWARD_DETECTION);
                        }
                        // ArrowAnimationRunnable kind 2 runs 4500 ms later on the helper's
                        // mainHandler, not on the secondaryHandler that was cleared above.
                        searchNearbyUwbFinderAnimationHelper.mainHandler.postDelayed(new ArrowAnimationRunnable(searchNearbyUwbFinderAnimationHelper, 2), 4500L);
                        SearchNearbyUwbFinderContentBinding contentAfter = helperBinding.content;
                        // Once the arrow is shown, the detection animation is stopped and taken
                        // out of the layout with GONE.
                        contentAfter.arrowDetectAnimation.clearAnimation();
                        contentAfter.arrowDetectAnimation.setVisibility(View.GONE);
                    }
                }
                return unit;
            case 2:
                // Approached views ignore this value; otherwise the interaction and bottom layouts
                // are refreshed before the title is chosen.
                if (searchNearbyUwbFinderView.viewType != ViewState.Approached) {
                    searchNearbyUwbFinderView.updateInteractionLayout();
                    searchNearbyUwbFinderView.updateBottomLayout();
                    if (((Boolean) obj).booleanValue()) {
                        // True builds the motion hint around the status text as it currently
                        // reads; false shows the hold-still text.
                        String motionHintText = searchNearbyUwbFinderView.getContext().getString(R.string.uwb_finder_motion_hint, searchNearbyUwbFinderView.viewBinding.emptyView.statusText.getText());
                        searchNearbyUwbFinderView.setTitleText(motionHintText, false);
                    } else {
                        String holdStillText = searchNearbyUwbFinderView.getContext().getString(R.string.uwb_finder_hold_still);
                        searchNearbyUwbFinderView.setTitleText(holdStillText, false);
                    }
                }
                return unit;
            default:
                // arrowView may be null, in which case only the guidance step below runs. Only
                // TRUE selects the on ring.
                View arrowView = searchNearbyUwbFinderView.arrowView;
                if (arrowView != null) {
                    arrowView.setBackground(searchNearbyUwbFinderView.getContext().getDrawable(kotlin.jvm.internal.Intrinsics.areEqual((Boolean) obj, Boolean.TRUE) ? R.drawable.uwb_finder_ring_on : R.drawable.uwb_finder_ring_off));
                }
                // Guidance changes only in the Direction view while the arrow is still INVISIBLE,
                // that is, before the direction branch fades it in. True gives Disabled and false
                // gives MoveAround.
                if (searchNearbyUwbFinderView.viewType == ViewState.Direction && searchNearbyUwbFinderView.viewBinding.content.arrowLayout.getVisibility() == View.INVISIBLE) {
                    if (((Boolean) obj).booleanValue()) {
                        searchNearbyUwbFinderView.updateGuidanceText(GuidanceState.Disabled, "");
                    } else {
                        searchNearbyUwbFinderView.updateGuidanceText(GuidanceState.MoveAround, "");
                    }
                }
                return unit;
        }
    }
}
