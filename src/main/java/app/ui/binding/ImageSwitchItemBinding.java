/*
 * Pushes four bound values into one SwitchItem: an image URI, a default image, a title and a
 * progress flag. Each value owns a dirty bit (0x1 default image, 0x2 image URI, 0x4 title, 0x8
 * progressing), and 0x10 stands for a full refresh. executeBindings takes and clears these bits
 * under the lock, then calls only the setters whose mask is hit.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.ui.widget.SwitchItem;

public final class ImageSwitchItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int STATIC_MARKER;
    public int mDefaultImageUri;
    public String mTitle;
    public long mDirtyFlags;
    public String mImageUri;
    public Boolean mProgressing;
    public final ConstraintLayout mboundView0;
    public final SwitchItem switchItem;

    static {
        STATIC_MARKER = 0;
    }

    public ImageSwitchItemBinding(View view, ConstraintLayout constraintLayout, SwitchItem switchItem,
            androidx.databinding.DataBindingComponent component) {
        // The local field count is 0, so nothing here is observed, and onFieldChange always
        // returns false.
        super(0, view, component);
        this.mboundView0 = constraintLayout;
        this.switchItem = switchItem;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int defaultImageUri = this.mDefaultImageUri;
        String imageUri = this.mImageUri;
        String title = this.mTitle;
        Boolean progressing = this.mProgressing;
        // Each mask includes 0x10, so after invalidateAll (flags 16) every setter runs. With flags
        // 0x2, only setImageUri runs.
        long defaultImageChanged = 0x11L & dirtyFlags;
        long imageUriChanged = 0x12L & dirtyFlags;
        long titleChanged = 0x14L & dirtyFlags;
        long progressingChanged = 0x18L & dirtyFlags;
        // safeUnbox turns a null Boolean into false.
        boolean isProgressing = progressingChanged != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(progressing) : false;
        if (imageUriChanged != 0L) {
            this.switchItem.setImageUri(imageUri);
        }
        if (defaultImageChanged != 0L) {
            this.switchItem.setDefaultImageUri(defaultImageUri);
        }
        // Image visibility is forced on only when bit 0x10 is set, as it is after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.switchItem.setImageVisible(true);
        }
        if (progressingChanged != 0L) {
            this.switchItem.setProgressing(isProgressing);
        }
        if (titleChanged != 0L) {
            this.switchItem.setTitleText(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
