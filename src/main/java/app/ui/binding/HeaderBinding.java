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

/**
 * Binds a LostModeLockOptionItem header to an icon, a title and two description lines.
 */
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

    public HeaderBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3) {
        super(0, view, bindingComponent);
        this.descriptionText = appCompatTextView;
        this.description2ndText = appCompatTextView2;
        this.iconImage = appCompatImageView;
        this.titleText = appCompatTextView3;
    }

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
        long j;
        String str2nd;
        String str3rd;
        Drawable drawable;
        String str4th;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LostModeLockOptionItem lostModeLockOptionItem = this.mHeader;
        long j2 = j & 5;
        if (j2 != 0) {
            // A null header clears every text and the icon instead of failing.
            str2nd = lostModeLockOptionItem != null ? lostModeLockOptionItem.description2nd : null;
            str3rd = lostModeLockOptionItem != null ? lostModeLockOptionItem.title : null;
            drawable = lostModeLockOptionItem != null ? lostModeLockOptionItem.icon : null;
            str4th = lostModeLockOptionItem != null ? lostModeLockOptionItem.description : null;
            if (j2 != 0) {
                j |= 8L;
            }
        } else {
            str2nd = null;
            str3rd = null;
            drawable = null;
            str4th = null;
        }
        // Bit 2 has no setter here, so this branch runs only from an incoming flag; it always
        // clears the second description's click listener.
        long j3 = 6L & j;
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, str4th);
            TextViewBindingAdapter.setText(this.description2ndText, str2nd);
            this.iconImage.setImageDrawable(drawable);
            // The icon is made VISIBLE (0) on every header pass, even when the drawable is null.
            this.iconImage.setVisibility(0);
            TextViewBindingAdapter.setText(this.titleText, str3rd);
        }
        if (j3 != 0) {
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
            // Bit 4 lies inside the 5 mask, so invalidateAll rebinds the header fields.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
