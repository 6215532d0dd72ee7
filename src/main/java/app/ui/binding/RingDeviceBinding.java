/*
 * Drives the ring-device screen from RingUiData. It chooses between a static icon and a Lottie
 * animation by ring state, shows or hides the first buds row, and keeps three nested
 * BudsStatusBinding rows in step. requestRebind sets the initial-bind bit and forwards the request
 * to the nested rows. executeBindings clears the flags under the lock, applies one-time scaling
 * and row selection, recomputes views when bit 8 or 16 is set, then flushes each nested row.
 * Changes in the nested rows only set bits 1, 2 or 4, which lead to nothing here beyond that
 * flush.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.bumptech.glide.DrawableResources;
import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.app.find.core.model.type.DeviceSubType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.ui.widget.RingActionButton;

import binding.runtime.BindingComponent;
import app.permission.DeviceTypeSwitchMaps;
import app.device.ui.RingUiData;
import app.ui.DeviceViewUtils;
import app.ui.EnumSwitchMaps;
import keypaths.AnimationKeyPath;
import layoutincludes.IncludedLayouts;
import valuecallbacks.ValueCallbackAdapter;

public final class RingDeviceBinding extends RingDeviceBaseBinding {
    /**
     * Describes the included layouts across 17 binding slots.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(17);
    public static final SparseIntArray viewIdIndex;

    /**
     * Bits 1, 2 and 4 mark changes in the nested rows and bit 16 the initial bind. executeBindings
     * recomputes views only for bits 8 and 16.
     */
    public long dirtyFlags;

    static {
        // The view at slot 7 includes three copies of layout_buds_mute, bound to slots 9, 10 and
        // 11.
        INCLUDES.setIncludes(7, new String[]{"layout_buds_mute", "layout_buds_mute", "layout_buds_mute"}, new int[]{9, 10, 11}, new int[]{2131427467, 2131427467, 2131427467});
        // Ids matched by lookup fill slots 12 to 16.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131231062, 12);
        viewIdIndex.put(2131231325, 13);
        viewIdIndex.put(2131231520, 14);
        viewIdIndex.put(2131230810, 15);
        viewIdIndex.put(2131231829, 16);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RingUiData viewModel = this.viewModel;
        // Mask 0x18 covers bits 8 and 16. When neither is set, the model is not read and the view
        // block below is skipped.
        long changed = dirtyFlags & 0x18L;
        RingState ringState = null;
        DeviceSubType deviceSubType = null;
        int budsVisibility = 0;
        int animationVisibility;
        int iconVisibility;
        if (changed != 0L) {
            boolean showBudsStatus;
            // With a null model, ringState stays null and showBudsStatus is false, which hides the
            // first buds row.
            if (viewModel != null) {
                ringState = viewModel.ringState;
                deviceSubType = viewModel.deviceSubType;
                showBudsStatus = viewModel.showBudsStatus;
            } else {
                deviceSubType = null;
                showBudsStatus = false;
            }
            if (changed != 0L) {
                // Records the chosen showBudsStatus branch in the local flags.
                dirtyFlags |= showBudsStatus ? 64L : 32L;
            }
            // A null ringState counts as not ringing.
            boolean ringing = ringState == RingState.RINGING;
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= ringing ? 1280L : 640L;
            }
            // While ringing the animation replaces the static icon
            iconVisibility = ringing ? 4 : 0;
            // Example: RINGING gives the icon 4 (INVISIBLE) and the animation 0 (VISIBLE), and any
            // other state gives the reverse.
            animationVisibility = ringing ? 0 : 4;
            // 8 (View.GONE) hides the first buds row when showBudsStatus is false.
            budsVisibility = showBudsStatus ? 0 : 8;
        } else {
            ringState = null;
            iconVisibility = 0;
            animationVisibility = 0;
        }
        // Initial bind only
        if ((0x10L & dirtyFlags) != 0L) {
            // requestRebind is the only place here that sets bit 16, so this block follows each
            // requestRebind.
            DeviceViewUtils.setScaledTextSize(this.ringButton, 1.3f);
            // Each nested row is pinned to one component, using the index from unitToIndex: C for
            // firstRing, L for secondRing and R for thirdRing.
            this.firstRing.setSelectedIndex(ComponentType.C.unitToIndex());
            this.secondRing.setSelectedIndex(ComponentType.L.unitToIndex());
            this.thirdRing.setSelectedIndex(ComponentType.R.unitToIndex());
            DeviceViewUtils.setScaledTextSize(this.titleLabel, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.statusText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.subtitle, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.footerText, 1.3f);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // Only firstRing's root gets this visibility, while secondRing and thirdRing keep
            // theirs.
            this.firstRing.root.setVisibility(budsVisibility);
            // Each nested row receives the whole model and its subtype, and a null model is passed
            // on as null.
            this.firstRing.setDeviceState(viewModel);
            this.firstRing.setDeviceSubType(deviceSubType);
            this.secondRing.setDeviceState(viewModel);
            this.secondRing.setDeviceSubType(deviceSubType);
            this.thirdRing.setDeviceState(viewModel);
            this.thirdRing.setDeviceSubType(deviceSubType);
            this.icon.setVisibility(iconVisibility);
            AppCompatImageView iconView = this.icon;
            // Stays -1 when the model or its deviceType is null, which selects the default
            // animation below.
            int typeIndex = -1;
            // With a null model, the icon keeps its previous drawable.
            if (viewModel != null) {
                boolean usesDefaultIcon = viewModel.usesDefaultIcon;
                DeviceType deviceType = viewModel.deviceType;
                Context context = iconView.getContext();
                RingState state;
                // A null ring state is drawn as READY.
                if (ringState == null) {
                    state = RingState.READY;
                } else {
                    state = ringState;
                }
                // Pick the icon drawable by ring state and device type
                int drawableId;
                if (state == RingState.RINGING) {
                    int index;
                    // No device type gives index -1, which matches no case and keeps the default
                    // drawable.
                    if (deviceType == null) {
                        index = -1;
                    } else {
                        index = DeviceTypeSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType[deviceType.ordinal()];
                    }
                    // This is the default ringing drawable. Index 5, 7 or 8 each replace it, and
                    // index 2 replaces it only when usesDefaultIcon is false. Example: index 2
                    // with usesDefaultIcon true keeps this default.
                    drawableId = 2131165716;
                    if (index != 2) {
                        if (index != 5) {
                            if (index != 7) {
                                if (index == 8) {
                                    drawableId = 2131165614;
                                }
                            } else {
                                drawableId = 2131165604;
                            }
                        } else {
                            drawableId = 2131165729;
                        }
                    } else if (!usesDefaultIcon) {
                        drawableId = 2131165733;
                    }
                } else if (state.isErrorState()) {
                    // Any error state uses this one drawable, whatever the device type.
                    drawableId = 2131165658;
                } else {
                    int index;
                    if (deviceType == null) {
                        index = -1;
                    } else {
                        index = DeviceTypeSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType[deviceType.ordinal()];
                    }
                    // Uses the same selection as the ringing branch, over the non-ringing
                    // drawables.
                    drawableId = 2131165717;
                    if (index != 2) {
                        if (index != 5) {
                            if (index != 7) {
                                if (index == 8) {
                                    drawableId = 2131165615;
                                }
                            } else {
                                drawableId = 2131165605;
                            }
                        } else {
                            drawableId = 2131165730;
                        }
                    } else if (!usesDefaultIcon) {
                        drawableId = 2131165734;
                    }
                }
                // Resolves the chosen id against the icon view's own context.
                iconView.setImageDrawable(DrawableResources.getDrawable(context, drawableId));
            }
            this.animation.setVisibility(animationVisibility);
            LottieAnimationView animationView = this.animation;
            // Only switch-map entry 1 for the ring state plays the animation. Every other state,
            // and a null state, cancels it.
            if ((ringState == null ? -1
                    : EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$device$RingState[ringState.ordinal()]) == 1) {
                // A null model leaves the animation as it was, neither started nor cancelled.
                if (viewModel != null) {
                    DeviceType deviceType = viewModel.deviceType;
                    if (deviceType != null) {
                        typeIndex = DeviceTypeSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType[deviceType.ordinal()];
                    }
                    // This is the default animation. Indices 5 and 8 share one alternative, 7 has
                    // its own, and 2 switches only when usesDefaultIcon is false.
                    int animationId = 2131820547;
                    if (typeIndex != 2) {
                        if (typeIndex != 5) {
                            if (typeIndex == 7) {
                                animationId = 2131820548;
                            } else if (typeIndex == 8) {
                                animationId = 2131820546;
                            }
                        } else {
                            animationId = 2131820546;
                        }
                    } else if (!viewModel.usesDefaultIcon) {
                        animationId = 2131820549;
                    }
                    // The animation is set before it is played, so playback uses the chosen
                    // resource.
                    animationView.setAnimation(animationId);
                    animationView.playAnimation();
                    // In Lottie the key path ** matches every layer, so the color filter callback
                    // covers the whole animation.
                    AnimationKeyPath keyPath = new AnimationKeyPath("**");
                    ColorFilter filter = LottieProperty.COLOR_FILTER;
                    androidx.fragment.app.G_2 colorCallback = new androidx.fragment.app.G_2(animationView, 19);
                    animationView.lottieDrawable.addValueCallback(keyPath, filter, new ValueCallbackAdapter(colorCallback, 1));
                }
            } else {
                animationView.cancelAnimation();
            }
        }
        // Runs on every pass whatever the flags, so pending work in the nested rows is flushed
        // here, in the order second, third, first.
        this.secondRing.executePendingBindings();
        this.thirdRing.executePendingBindings();
        this.firstRing.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in any nested row counts.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondRing.hasPendingBindings()) {
            return true;
        }
        if (this.thirdRing.hasPendingBindings()) {
            return true;
        }
        if (this.firstRing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Replaces all pending bits with 16, so the next pass redoes the initial block and the
            // model block.
            this.dirtyFlags = 0x10;
        }
        // Each nested row is asked to rebind too, before notifyChange is called on this binding.
        this.secondRing.requestRebind();
        this.thirdRing.requestRebind();
        this.firstRing.requestRebind();
        notifyChange();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots 0, 1 and 2 each hold one nested BudsStatusBinding. A change with field id 0 sets
        // bit 1, 2 or 4 respectively, and anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                BudsStatusBinding budsStatusBinding = (BudsStatusBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            } else if (localFieldId != 2) {
                return false;
            } else {
                BudsStatusBinding budsStatusBinding2 = (BudsStatusBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            }
        } else {
            BudsStatusBinding budsStatusBinding3 = (BudsStatusBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to every nested row, so their lifecycle-aware observation follows
        // this binding's.
        this.secondRing.setLifecycleOwner(lifecycleOwner);
        this.thirdRing.setLifecycleOwner(lifecycleOwner);
        this.firstRing.setLifecycleOwner(lifecycleOwner);
    }

    public RingDeviceBinding(BindingComponent bindingComponent, View view, ConstraintLayout container, RingActionButton ringButton, BudsStatusBinding firstRing,
            ConstraintLayout panel, BudsStatusBinding secondRing, BudsStatusBinding thirdRing, AppCompatTextView titleLabel, AppCompatImageView icon,
            LottieAnimationView animation, SeslProgressBar progress, AppCompatTextView statusText, AppCompatTextView subtitle,
            AppCompatTextView footerText) {
        super(bindingComponent, view, container, ringButton, firstRing, panel, secondRing, thirdRing, titleLabel, icon, animation, progress, statusText, subtitle, footerText);
    }
}
