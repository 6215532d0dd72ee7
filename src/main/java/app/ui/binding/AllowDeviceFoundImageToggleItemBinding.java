/*
 * Pushes a title, an image URI, a default image resource and the enabled and progressing states
 * onto one SwitchItem. A bitmask of dirty flags lets executeBindings call only the setters whose
 * inputs changed. A setter such as setDefaultImageRes stores its value, sets its bit under the
 * object lock and requests a rebind. invalidateAll sets bit 32, which every mask in
 * executeBindings includes, so a full rebind reapplies every value. mDirtyFlags is read and reset
 * only inside synchronized blocks, so a bit set during a rebind is kept for the next pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.ui.widget.SwitchItem;

public final class AllowDeviceFoundImageToggleItemBinding extends ViewDataBinding {
    public static final int sEmptyFlag = 0;
    /**
     * Bit 1 is checked for the default image, 2 for progressing, 4 for enabled, 8 for the image
     * URI and 16 for the title, and 32 marks a full rebind; executeBindings sets 64 or 128 on its
     * local copy to record which enabled branch it took.
     */
    public long mDirtyFlags;
    public int mDefaultImage;
    public Boolean mEnabled;
    public String mImageUri;
    public Boolean mProgressing;
    public final ConstraintLayout mRootLayout;
    public String mTitle;
    public final SwitchItem mSwitch;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public AllowDeviceFoundImageToggleItemBinding(View view, ConstraintLayout rootLayout, SwitchItem switchItem, DataBindingComponent bindingComponent) {
        super(sEmptyFlag, view, bindingComponent);
        this.mRootLayout = rootLayout;
        this.mSwitch = switchItem;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 32 alone already satisfies every mask checked in
            // executeBindings.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        float alpha;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking the snapshot and clearing it in one locked step means a setter that runs
            // after this point marks a fresh rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        int defaultImage = this.mDefaultImage;
        Boolean progressing = this.mProgressing;
        Boolean enabled = this.mEnabled;
        String imageUri = this.mImageUri;
        String titleText = this.mTitle;
        // A null mProgressing unboxes to false through safeUnbox, so the switch is shown as not
        // progressing.
        boolean progressingValue = (dirtyFlags & 34) != 0 ? ViewDataBinding.safeUnbox(progressing) : false;
        if ((dirtyFlags & 36) != 0) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= enabledValue ? 128L : 64L;
            }
            // Enabled draws the switch fully opaque and disabled dims it to 0.4; for example, with
            // mEnabled null, safeUnbox gives false and the alpha is 0.4. The 0.0 in the else
            // branch is never applied, because setAlpha is gated by the same 36 mask.
            if (enabledValue) {
                alpha = 1.0f;
            } else {
                alpha = 0.4f;
            }
        } else {
            alpha = 0.0f;
        }
        long dirtyImageUri = dirtyFlags & 40;
        long dirtyTitle = dirtyFlags & 48;
        if ((dirtyFlags & 36) != 0) {
            if (sdkVersion >= 11) {
                this.mSwitch.setAlpha(alpha);
            }
        }
        if (dirtyImageUri != 0) {
            this.mSwitch.setImageUri(imageUri);
        }
        if ((dirtyFlags & 33) != 0) {
            this.mSwitch.setDefaultImageUri(defaultImage);
        }
        // Image visibility is forced on only by a full rebind, since no setter sets bit 32 alone.
        if ((dirtyFlags & 32) != 0) {
            this.mSwitch.setImageVisible(true);
        }
        if ((dirtyFlags & 34) != 0) {
            this.mSwitch.setProgressing(progressingValue);
        }
        if (dirtyTitle != 0) {
            this.mSwitch.setTitleText(titleText);
        }
    }

    public final void setDefaultImageRes(int defaultImage) {
        this.mDefaultImage = defaultImage;
        synchronized (this) {
            // Sets bit 1, which the 33 mask turns into a single setDefaultImageUri call on the
            // next rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
