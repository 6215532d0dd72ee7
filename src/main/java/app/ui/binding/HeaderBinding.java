/*
 * Binds one LostModeLockOptionItem to a header row made of a title, two description texts and an
 * icon. setHeader stores the item and sets dirty bit 1, invalidateAll sets bit 4, and the
 * requested rebind later runs executeBindings, which swaps the flags out under the lock and writes
 * the views for whichever masks are hit. No observable fields are registered, so onFieldChange
 * never marks anything dirty.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.devicedetail.LostModeLockOptionItem;
import com.samsung.android.app.find.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public long mDirtyFlags;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView description2ndText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public LostModeLockOptionItem mHeader;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView descriptionText, AppCompatTextView description2ndText, AppCompatImageView iconImage, AppCompatTextView titleText) {
        // 0 observed local fields; changes made inside the header item are not seen until
        // setHeader is called again.
        super(0, view, bindingComponent);
        this.descriptionText = descriptionText;
        this.description2ndText = description2ndText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Inflates lost_mode_lock_options_layout through DataBindingUtil, which returns the binding
     * registered for that layout.
     */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lost_mode_lock_options_layout, root, attachToRoot);
    }

    public final LostModeLockOptionItem getHeader() {
        return this.mHeader;
    }

    public final void setHeader(LostModeLockOptionItem header) {
        this.mHeader = header;
        synchronized (this) {
            // Bit 1, inside the 5 mask that executeBindings reads the header under.
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String headerDescription2nd;
        String headerTitle;
        Drawable drawable;
        String headerDescription;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LostModeLockOptionItem lostModeLockOptionItem = this.mHeader;
        // Mask 5 is bit 1 from setHeader or bit 4 from invalidateAll: flags 1 gives 1 & 5 = 1, so
        // the header fields are copied.
        long headerDirtyFlags = dirtyFlags & 5;
        if (headerDirtyFlags != 0) {
            // A null header leaves all four values null, which clears the texts and the icon.
            headerDescription2nd = lostModeLockOptionItem != null ? lostModeLockOptionItem.description2nd : null;
            headerTitle = lostModeLockOptionItem != null ? lostModeLockOptionItem.title : null;
            drawable = lostModeLockOptionItem != null ? lostModeLockOptionItem.icon : null;
            headerDescription = lostModeLockOptionItem != null ? lostModeLockOptionItem.description : null;
            if (headerDirtyFlags != 0) {
                dirtyFlags |= 8L;
            }
        } else {
            headerDescription2nd = null;
            headerTitle = null;
            drawable = null;
            headerDescription = null;
        }
        // Mask 6 catches bit 4, so after invalidateAll (4 & 6 = 4) the listener is cleared, but
        // after setHeader alone (1 & 6 = 0) it is not.
        long listenerDirtyFlags = 6L & dirtyFlags;
        if (headerDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, headerDescription);
            TextViewBindingAdapter.setText(this.description2ndText, headerDescription2nd);
            this.iconImage.setImageDrawable(drawable);
            // 0 is View.VISIBLE: the icon is shown even when the drawable is null.
            this.iconImage.setVisibility(0);
            TextViewBindingAdapter.setText(this.titleText, headerTitle);
        }
        if (listenerDirtyFlags != 0) {
            this.description2ndText.setOnClickListener(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 4 falls in both masks 5 and 6, so the next pass redoes every
            // view write.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
