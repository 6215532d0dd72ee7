/*
 * Binds one Notice into a list row: container alpha, divider visibility, a date text and a title
 * text. Bit 1 of mDirtyFlags is checked for the notice and bit 2 marks a full rebind. Either bit
 * (mask 3) makes executeBindings read the notice and write all four view properties together. The
 * bits 4 to 32 set during the pass only record which branches were taken. mNotice is a public
 * field with no setter here, so whoever changes it must also mark the binding dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DeviceViewUtils;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.core.model.notice.Notice;

public final class NoticeItemBinding extends ViewDataBinding {
    public static final int sEmptyFlag = 0;
    public long mDirtyFlags;
    public final View mDividerView;
    public final ConstraintLayout mContainer;
    public Notice mNotice;
    public final AppCompatTextView mTimeView;
    public final AppCompatTextView mTitleView;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public NoticeItemBinding(View root) {
        // No id table is passed, so all five slots are filled from binding tags.
        this(root, ViewDataBinding.mapBindings(root, 5, null, null));
    }

    private NoticeItemBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.mDividerView = (View) bindings[3];
        this.mTitleView = (AppCompatTextView) bindings[4];
        this.mTimeView = (AppCompatTextView) bindings[2];
        // Sets every bit, but the invalidateAll call below replaces the value with 2.
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.mContainer = (ConstraintLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mDividerView.setTag(null);
        this.mTitleView.setTag(null);
        this.mTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Notice noticeVal = this.mNotice;
        long dirtyNotice = dirtyFlags & 3;
        // Starts visible (0); it is changed to 8 (View.GONE) only when the notice is not new.
        int dividerVisibility = 0;
        long time;
        float containerAlpha;
        if (dirtyNotice != 0) {
            boolean unread;
            boolean newNotice;
            // A null notice is treated as read and not new with time 0, which gives 0.4 alpha and
            // a hidden divider.
            if (noticeVal != null) {
                time = noticeVal.getTimestamp();
                unread = noticeVal.getUnread();
                newNotice = noticeVal.getNewNotice();
            } else {
                time = 0;
                unread = false;
                newNotice = false;
            }
            if (dirtyNotice != 0) {
                dirtyFlags |= unread ? 32 : 16;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= newNotice ? 8 : 4;
            }
            // For example, an unread notice gives alpha 1.0 and a read one gives 0.4; a new notice
            // keeps the divider visible and any other is set to GONE.
            containerAlpha = unread ? 1.0f : 0.4f;
            if (!newNotice) {
                dividerVisibility = 8;
            }
        } else {
            // These values are never applied, because the view writes below are gated by the same
            // 3 mask.
            containerAlpha = 0.0f;
            time = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            if (sdkVersion >= 11) {
                this.mContainer.setAlpha(containerAlpha);
            }
            this.mDividerView.setVisibility(dividerVisibility);
            // The timestamp goes to setDateText and the whole Notice, possibly null, goes to
            // setNoticeTitle, on the view fields exactly as named here.
            DeviceViewUtils.setDateText(this.mTitleView, time);
            DeviceViewUtils.setNoticeTitle(this.mTimeView, noticeVal);
        }
    }
}
