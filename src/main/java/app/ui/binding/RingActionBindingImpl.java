/*
 * Binds a ring-action dialog to an ItemRingDialogViewModel. It registers for the view model's
 * ring-state LiveData and turns the current RingState into visibility, enabled state, alpha, icon
 * and animation changes. When the live data reports a change, onFieldChange sets bit 0x1 and
 * executeBindings runs again. invalidateAll sets 0x8, which adds a one-time text scaling to the
 * state-driven updates. The checked flag chooses between two icon and animation variants for the
 * same state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.app.find.ui.widget.RingActionButton;

import app.find.items.ItemRingDialogViewModel;
import app.ui.DeviceViewUtils;
import app.ui.EnumSwitchMaps;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class RingActionBindingImpl extends RingActionBinding {
    /**
     * Bits: 0x1 ring-state change, reported by onFieldChange; 0x8 invalidateAll. Bits 0x2 and 0x4
     * are part of the masks but this class never sets them itself.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.content_container, 10);
        viewIds.put(2131231325, 11);
        viewIds.put(2131231520, 12);
        viewIds.put(2131230810, 13);
    }

    public RingActionBindingImpl(DataBindingComponent bindingComponent, View root,
                              RingActionButton button, AppCompatTextView title, AppCompatTextView subtitle,
                              AppCompatImageView icon, LottieAnimationView animation,
                              SeslProgressBar progress, AppCompatTextView caption,
                              AppCompatTextView detail, AppCompatTextView footer) {
        super(bindingComponent, root, button, title, subtitle, icon, animation, progress, caption, detail, footer);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ItemRingDialogViewModel vm = viewModel;
        Boolean isChecked = checked;

        boolean buttonEnabled = false;
        boolean checkedBool = false;
        // Stays null when vm is null. Registering null then leaves no live data observed for slot
        // 0.
        androidx.lifecycle.LiveData ringStateLiveData = null;
        boolean isError = false;
        boolean isReady = false;
        boolean isProgressing = false;
        boolean isRinging = false;
        RingState ringState = null;
        float alpha = 0f;
        int progressVisibility = 0;
        int animationVisibility = 0;
        int captionVisibility = 0;
        int iconVisibility = 0;
        int footerVisibility = 0;
        int detailVisibility = 0;

        if ((flags & 0xFL) != 0) {
            if (vm != null) {
                ringStateLiveData = vm.getRingState();
            }
            try {
                // Registers the listener on the current live data each pass, so a replaced view
                // model is tracked.
                updateLiveDataRegistration(0, ringStateLiveData);
            } finally {
            }
            // safeUnbox turns a null Boolean into false, so an unset checked flag selects the
            // non-blink resources.
            checkedBool = ViewDataBinding.safeUnbox(isChecked);
            if (ringStateLiveData != null) {
                // The value is null when there is no view model or the live data has no value yet.
                ringState = (RingState) ringStateLiveData.getValue();
            }
            // With a null ringState every comparison below is false. The button is then enabled at
            // alpha 1.0, the icon is shown, and the other state views are hidden, with progress
            // set to GONE.
            if ((flags & 0xBL) != 0) {
                isError = ringState == RingState.CONNECT_ERROR;
                isRinging = ringState == RingState.RINGING;
                isProgressing = ringState == RingState.PROGRESSING;
                isReady = ringState == RingState.READY;

                if ((flags & 0xBL) != 0) {
                    flags |= isError ? 2048L : 1024L;
                }
                if ((flags & 0xBL) != 0) {
                    flags |= isRinging ? 8320L : 4160L;
                }
                if ((flags & 0xBL) != 0) {
                    flags |= isProgressing ? 33312L : 16656L;
                }
                if ((flags & 0xBL) != 0) {
                    flags |= isReady ? 131072L : 65536L;
                }

                // Worked case: for RINGING, the animation and footer become visible (0) and the
                // icon invisible (4). Progress is GONE (8), the button is enabled at alpha 1.0,
                // and subtitle, caption and detail are invisible.
                footerVisibility = isError ? 0 : 4;
                animationVisibility = isRinging ? 0 : 4;
                iconVisibility = isRinging ? 4 : 0;
                // Progress uses GONE (8) rather than INVISIBLE (4), so it gives up its layout
                // space when not progressing.
                progressVisibility = isProgressing ? 0 : 8;
                buttonEnabled = !isProgressing;
                captionVisibility = isProgressing ? 0 : 4;
                alpha = isProgressing ? 0.4f : 1.0f;
                detailVisibility = isReady ? 0 : 4;
            }
        }

        if ((flags & 0xBL) != 0) {
            if (ViewDataBinding.SDK_INT >= 11) {
                actionButton.setAlpha(alpha);
            }
            actionButton.setEnabled(buttonEnabled);
            // subtitle shows only on CONNECT_ERROR, and footer follows the animation's visibility,
            // so it shows only while ringing.
            subtitle.setVisibility(footerVisibility);
            icon.setVisibility(iconVisibility);
            animation.setVisibility(animationVisibility);
            progress.setVisibility(progressVisibility);
            caption.setVisibility(captionVisibility);
            detail.setVisibility(detailVisibility);
            footer.setVisibility(animationVisibility);
        }

        // Only invalidateAll sets bit 0x8, so the 1.3f text scaling runs on full invalidation, not
        // on every ring-state change.
        if ((flags & 0x8L) != 0) {
            DeviceViewUtils.setScaledTextSize(actionButton, 1.3f);
            DeviceViewUtils.setScaledTextSize(title, 1.3f);
            DeviceViewUtils.setScaledTextSize(subtitle, 1.3f);
            DeviceViewUtils.setScaledTextSize(caption, 1.3f);
            DeviceViewUtils.setScaledTextSize(detail, 1.3f);
            DeviceViewUtils.setScaledTextSize(footer, 1.3f);
        }

        if ((flags & 0xFL) != 0) {
            AppCompatImageView iconView = icon;
            Intrinsics.checkNotNullParameter(iconView, "view");
            // Throws when ringState is null. Any pass with bits in 0xF pending therefore needs a
            // view model whose ring state already holds a value.
            Intrinsics.checkNotNullParameter(ringState, "state");
            // Maps each RingState ordinal to a case number; this switch depends on that table's
            // numbering.
            int[] stateMap = EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$device$RingState;
            int iconRes;
            switch (stateMap[ringState.ordinal()]) {
                case 1:
                    iconRes = checkedBool ? R.drawable.items_ring_icon_blink_on : R.drawable.items_ring_icon_ring_on;
                    break;
                case 2:
                case 3:
                    iconRes = checkedBool ? R.drawable.items_ring_icon_blink : R.drawable.items_ring_icon_ring;
                    break;
                default:
                    // States outside cases 1 to 3 show the error icon when isErrorState() is true,
                    // and otherwise the plain ring icon.
                    iconRes = ringState.isErrorState() ? R.drawable.items_ring_icon_error : R.drawable.items_ring_icon_ring;
                    break;
            }
            iconView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), iconRes));
            LottieAnimationView animationView = animation;
            Intrinsics.checkNotNullParameter(animationView, "view");
            switch (stateMap[ringState.ordinal()]) {
                case 1:
                    // For case 1, the animation is chosen by checkedBool, started, and the method
                    // returns right away.
                    animationView.setAnimation(checkedBool ? 2131820546 : 2131820547);
                    animationView.playAnimation();
                    return;
                default:
                    // Every other case stops any running animation, so leaving the case-1 state
                    // halts playback.
                    animationView.cancelAnimation();
                    break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int notifyId, Object obj) {
        // Index 0 is the ring-state live data slot registered in executeBindings. Only a notifyId
        // of 0 there marks the binding dirty and reports a change.
        if (index == 0) {
            androidx.lifecycle.LiveData live = (androidx.lifecycle.LiveData) obj;
            if (notifyId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
