/*
 * Binds a Notice into the date and message text views and gives the listing container a rounded
 * outline. invalidateAll sets bit 2. Mask 3 covers that bit and bit 1, and the local bits 4 and 8
 * record whether a notice was present during this pass. The outline depends only on bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.core.model.notice.Notice;

import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;
import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class NoticeBinding extends BaseNoticeBinding {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap5 = new SparseIntArray();

    static {
        idIndexMap5.put(R.id.toolbar, 4);
        idIndexMap5.put(R.id.divider, 5);
        idIndexMap5.put(R.id.notice_web_view, 6);
    }

    /**
     * Bit 2 marks a full rebind; bits 4 and 8 are added only to the local copy inside
     * executeBindings.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, int viewId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Notice notice = this.notice;
        // 3 = 1|2.
        long noticeDirtyFlags = dirtyFlags & 3;
        boolean hasNotice;
        if (noticeDirtyFlags != 0) {
            hasNotice = notice != null;
            if (noticeDirtyFlags != 0) {
                // Adds 8 to the local copy when a notice is present and 4 when it is absent. The
                // timestamp read below checks bit 8.
                dirtyFlags |= hasNotice ? 8L : 4L;
            }
        } else {
            hasNotice = false;
        }
        // Example: after invalidateAll with a notice set, the flags are 2, hasNotice is true, 8 is
        // added and the notice's timestamp is used. With a null notice, 4 is added and the
        // timestamp stays 0.
        long timestamp = (dirtyFlags & 8) != 0 && notice != null ? notice.getTimestamp() : 0L;
        long textDirtyFlags = dirtyFlags & 3;
        // Guarantees that setDateText receives 0 whenever no notice is present.
        if (textDirtyFlags == 0 || !hasNotice) {
            timestamp = 0L;
        }
        if (textDirtyFlags != 0) {
            DeviceViewUtils.setDateText(this.date, timestamp);
            // Receives the notice even when it is null.
            DeviceViewUtils.setNoticeTitle(this.message, notice);
        }
        // The outline is applied only on a full rebind.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.applyRoundOutline(this.listing, true, null, 0);
        }
    }

    public NoticeBinding(DataBindingComponent bindingComponent,
                  View view,
                  View divider,
                  AppCompatTextView date,
                  AppCompatTextView message,
                  Toolbar toolbarC,
                  WebView webview,
                  ConstraintLayout listing) {
        // Forwards every view unchanged.
        super(bindingComponent, view, divider, date, message, toolbarC, webview, listing);
    }

}
