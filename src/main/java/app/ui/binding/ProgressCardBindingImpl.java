/*
 * Implements the grid card binding with dirty bits: setBackground sets 8, setTitle 32,
 * setIsLoading 64 and invalidateAll 128, each followed by requestRebind. executeBindings swaps the
 * flags out under the lock and tests each view write against its value's bit ORed with 128, so a
 * full invalidate redoes every write while a single setter redoes only its own. bindGridItem is
 * the factory that builds, tags and invalidates a binding from an inflated view.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DeviceViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressCardBindingImpl extends ProgressCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // ripple_background is found by id and lands in slot 4, which becomes contentLayout.
        sViewsWithIds.put(R.id.ripple_background, 4);
    }

    public ProgressCardBindingImpl(DataBindingComponent bindingComponent, View view, ConstraintLayout containerLayout, AppCompatImageView iconView, ConstraintLayout contentLayout, SeslProgressBar progressBar, AppCompatTextView titleText) {
        super(bindingComponent, view, containerLayout, iconView, contentLayout, progressBar, titleText);
    }

    /** The binding of an inflated layout/grid_item, as the app's binder mapper makes it. */
    public static ProgressCardBindingImpl bindGridItem(View view) {
        // 5 slots: 0 to 3 are the tagged container, icon, progress bar and title; slot 4 is the
        // id-mapped view.
        Object[] bindings = mapBindings(view, 5, null, sViewsWithIds);
        ProgressCardBindingImpl binding = new ProgressCardBindingImpl(null, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[4], (SeslProgressBar) bindings[2], (AppCompatTextView) bindings[3]);
        // invalidateAll below replaces this with 128, so the first pass writes every view.
        binding.mDirtyFlags = -1L;
        binding.containerLayout.setTag(null);
        binding.iconView.setTag(null);
        binding.progressBar.setTag(null);
        binding.titleText.setTag(null);
        binding.bindRoot(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable drawable = this.mBackground;
        String title = this.mTitle;
        boolean isLoading = this.mIsLoading;
        // 192 = 128 | 64: loading changed or full invalidate.
        long loadingDirtyFlags = dirtyFlags & 192;
        int gone = 8;
        int iconVisibility;
        if (loadingDirtyFlags != 0) {
            if (loadingDirtyFlags != 0) {
                dirtyFlags |= isLoading ? 512L : 256L;
            }
            // For example setIsLoading(true) leaves flags 64; 64 & 192 is non-zero, so the icon
            // goes GONE (8) and the progress bar VISIBLE (0).
            if (isLoading) {
                iconVisibility = 8;
            } else {
                iconVisibility = 0;
            }
        } else {
            iconVisibility = 0;
        }
        // 136 = 128 | 8, so the background is applied only after setBackground or invalidateAll.
        if ((dirtyFlags & 136) != 0) {
            this.iconView.setBackground(drawable);
        }
        if ((192 & dirtyFlags) != 0) {
            this.iconView.setVisibility(iconVisibility);
            View progressView = this.progressBar;
            // Throws if the progress bar is null, before its visibility is changed.
            Intrinsics.checkNotNullParameter(progressView, "view");
            progressView.setVisibility(isLoading ? 0 : gone);
        }
        // 160 = 128 | 32: title changed or full invalidate.
        if ((160 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Only on a full invalidate; setTitle alone does not reapply the 1.3 scaling.
        if ((dirtyFlags & 128) != 0) {
            DeviceViewUtils.setScaledTextSize(this.titleText, 1.3F);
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
            // Assigned, not ORed, replacing any pending setter bits; 128 is part of every mask in
            // executeBindings.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setBackground(Drawable background) {
        this.mBackground = background;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        requestRebind();
    }

    @Override
    public final void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        requestRebind();
    }

    // The layout binds neither the error flag nor the listener: they are only kept for the owner.
    @Override
    public final void setHasError(boolean hasError) {
        this.mHasError = hasError;
    }

    @Override
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
