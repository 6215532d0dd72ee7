/*
 * Drives a pair of buttons, each with its own progress bar, from the inherited viewModel
 * notification data: while a reject is running the primary button is hidden and its progress bar
 * shown, and the secondary button is dimmed and disabled; a running share does the mirror image.
 * executeBindings copies and clears the dirty bits under the lock, derives visibility, enabled
 * state and alpha, applies them, and on a full rebind also scales five texts. invalidateAll sets
 * value 2 and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.device.ui.NotificationUiData;
import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class ProgressButtonsBinding extends ButtonPairBaseBinding {
    /**
     * Slot numbers start at 8, after the root and the seven views the constructor accepts.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Value 2 is set by invalidateAll; mask 3 also covers value 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131232195, 8);
        sparseIntArray.put(R.id.dialog_button_layout, 9);
        sparseIntArray.put(R.id.divider, 10);
    }

    public ProgressButtonsBinding(DataBindingComponent bindingComponent, View view, AppCompatButton appCompatButton, SeslProgressBar seslProgressBar, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView2, SeslProgressBar seslProgressBar2, AppCompatTextView appCompatTextView3) {
        super(bindingComponent, view, appCompatButton, seslProgressBar, appCompatTextView, appCompatButton2, appCompatTextView2, seslProgressBar2, appCompatTextView3);
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean secondaryEnabled;
        boolean primaryEnabled;
        int primaryVisibility;
        int secondaryVisibility;
        int secondaryProgressVisibility;
        float primaryAlpha;
        float secondaryAlpha;
        boolean rejectProgress;
        boolean shareProgress;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Bits are copied and cleared under the lock so a change arriving mid-pass sets fresh
            // bits for another pass.
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass uses the same notification data.
        NotificationUiData notificationUiData = this.viewModel;
        int primaryProgressVisibility = 0;
        if ((3 & flags) != 0) {
            // A null notification counts as neither action running: both buttons visible, enabled
            // and at full alpha, both progress bars gone.
            if (notificationUiData != null) {
                rejectProgress = notificationUiData.rejectProgress;
                shareProgress = notificationUiData.shareProgress;
            } else {
                shareProgress = false;
                rejectProgress = false;
            }
            if ((3 & flags) != 0) {
                if (rejectProgress) {
                    flags |= 160;
                } else {
                    flags |= 80;
                }
            }
            if ((3 & flags) != 0) {
                if (shareProgress) {
                    flags |= 2560;
                } else {
                    flags |= 1280;
                }
            }
            // The progress bar appears (0) when a reject runs and is removed (8, GONE) otherwise.
            if (rejectProgress) {
                primaryProgressVisibility = 0;
            } else {
                primaryProgressVisibility = 8;
            }
            // 4 is View.INVISIBLE, which keeps the button's space so the progress bar takes its
            // place without shifting the layout.
            if (rejectProgress) {
                primaryVisibility = 4;
            } else {
                primaryVisibility = 0;
            }
            // A running reject disables the secondary button and a running share disables the
            // primary one.
            secondaryEnabled = !rejectProgress;
            primaryEnabled = !shareProgress;
            // Share drives the secondary side the same way reject drives the primary side.
            if (shareProgress) {
                secondaryVisibility = 4;
            } else {
                secondaryVisibility = 0;
            }
            if (shareProgress) {
                secondaryProgressVisibility = 0;
            } else {
                secondaryProgressVisibility = 8;
            }
            if ((3 & flags) != 0) {
                if (!rejectProgress) {
                    flags |= 8192;
                } else {
                    flags |= 4096;
                }
            }
            if ((3 & flags) != 0) {
                if (!shareProgress) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            // Example: reject running and share idle give secondary alpha 0.4 and primary alpha
            // 1.0, so only the disabled button is dimmed.
            if (!rejectProgress) {
                secondaryAlpha = 1.0f;
            } else {
                secondaryAlpha = 0.4f;
            }
            if (shareProgress) {
                primaryAlpha = 0.4f;
            } else {
                primaryAlpha = 1.0f;
            }
        } else {
            // These zero defaults are never applied, because the view updates below use the same
            // mask 3.
            secondaryAlpha = 0.0f;
            secondaryProgressVisibility = 0;
            secondaryVisibility = 0;
            primaryVisibility = 0;
            secondaryEnabled = false;
            primaryEnabled = false;
            primaryAlpha = 0.0f;
        }
        if ((3 & flags) != 0) {
            // View.setAlpha exists from API level 11, hence the guard.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.primaryButton.setAlpha(primaryAlpha);
                this.secondaryButton.setAlpha(secondaryAlpha);
            }
            // Enabled state and visibility are applied to both buttons and both progress bars in
            // one step, so the pair never shows a half-updated state after a pass.
            this.primaryButton.setEnabled(primaryEnabled);
            this.primaryButton.setVisibility(primaryVisibility);
            this.primaryProgress.setVisibility(primaryProgressVisibility);
            this.secondaryButton.setEnabled(secondaryEnabled);
            this.secondaryButton.setVisibility(secondaryVisibility);
            this.secondaryProgress.setVisibility(secondaryProgressVisibility);
        }
        // Value 2 comes from invalidateAll, so text scaling runs on full rebinds and not on passes
        // carrying only value 1.
        if ((flags & 2) != 0) {
            DeviceViewUtils.setScaledTextSize(this.primaryButton, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.statusText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.secondaryButton, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.secondaryText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.footerText, 1.3f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 falls in both mask 3 and mask 2, so a full rebind recomputes the buttons
            // and rescales the texts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
