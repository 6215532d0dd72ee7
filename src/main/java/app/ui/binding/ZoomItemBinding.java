/*
 * Binds a card layout with an art image and four text views. It sorts views into six slots, hands
 * them to AvatarHeaderBinding and clears their tags. On a full invalidation, executeBindings
 * applies the same 1.1f text scaling to all four text views. Nothing is observed, so only
 * invalidateAll schedules a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class ZoomItemBinding extends AvatarHeaderBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1, the only
     * bit executeBindings checks.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the art image is found by id, and it fills slot 5; slots 0 to 4 are the views whose
        // tags the constructor clears.
        viewIds.put(R.id.card_item_art, 5);
    }

    public ZoomItemBinding(View root) {
        // Six slots cover indices 0 through 5, matching the highest index used in the casts below.
        this(root, mapBindings(root, 6, null, viewIds));
    }

    private ZoomItemBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // title
        this.title.setTag(null);
        // subtitle
        this.subtitle.setTag(null);
        // rootLayout
        ((ConstraintLayout) bindings[0]).setTag(null);
        // detail
        this.badge.setTag(null);
        // footer
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Because only invalidateAll sets bit 0x1, the 1.1f scaling is applied once per full
        // invalidation.
        if ((flags & 0x1L) != 0) {
            DeviceViewUtils.setScaledTextSize(title, 1.1f);
            DeviceViewUtils.setScaledTextSize(subtitle, 1.1f);
            DeviceViewUtils.setScaledTextSize(badge, 1.1f);
            DeviceViewUtils.setScaledTextSize(summary, 1.1f);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int field, Object obj) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
