/*
 * Binds one pin row to a PinInfo. setPinInfo stores the state, marks bit 1 and requests a rebind,
 * and invalidateAll marks bit 2. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it derives drawables and visibilities from the marked, expanded and active
 * booleans and writes them to the views in one block.
 */
package app.pin;

import com.samsung.android.app.find.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import info.PinInfo;

public final class PinInfoBinding extends PinInfoBaseBinding {
    /**
     * Maps four view ids to binding view indices 6 to 9.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override
    public final void setPinInfo(PinInfo itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 36 lets observers of this binding learn that the state changed before the
        // rebind runs.
        notifyPropertyChanged(36);
        requestRebind();
    }

    static {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.check_view, 6);
            viewsWithIds.put(R.id.dot_view, 7);
            viewsWithIds.put(R.id.badge_view, 8);
            viewsWithIds.put(R.id.arrow_view, 9);
    }

    public PinInfoBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView iconView, AppCompatTextView labelView, ConstraintLayout leftLayout, AppCompatImageView badgeView, ConstraintLayout rightLayout, AppCompatImageView topIconView, AppCompatImageView bottomIconView, AppCompatImageView arrowView) {
        super(bindingComponent, view, iconView, labelView, leftLayout, badgeView, rightLayout, topIconView, bottomIconView, arrowView);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and zeroing under the lock means a setPinInfo call made during the rest of this
        // method leaves its own bit for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PinInfo pinInfo = this.itemState;
        // bit 1: pin info changed, bit 2: everything invalidated
        long infoDirty = dirty & 3L;
        int iconVisibility = View.VISIBLE;
        Drawable bottomDrawable;
        int leftVisibility;
        Drawable iconDrawable;
        int bottomVisibility;
        int arrowVisibility;
        int rightVisibility;
        if (infoDirty != 0L) {
            boolean marked;
            boolean expanded;
            boolean active;
            // A null state counts as not marked, not expanded and not active.
            if (pinInfo != null) {
                marked = pinInfo.marked;
                expanded = pinInfo.expanded;
                active = pinInfo.active;
            } else {
                active = false;
                marked = false;
                expanded = false;
            }
            if (infoDirty != 0L) {
                dirty |= 0x40L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= marked ? 512L : 256L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= 4L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= 0x10L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= expanded ? 34816L : 17408L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= active ? 8192L : 4096L;
            }
            bottomDrawable = androidx.core.content.ContextCompat.getDrawable(bottomIconView.getContext(), marked ? R.drawable.pin_mark_on : R.drawable.pin_mark_off);
            // Example: expanded true, marked false and active true give left layout GONE and right
            // layout VISIBLE. The icon drawable is pin_icon_active but the icon view is GONE, the
            // bottom icon is pin_mark_off and GONE, and the arrow is GONE.
            leftVisibility = expanded ? View.GONE : View.VISIBLE;
            if (!expanded) {
                iconVisibility = View.GONE;
            }
            Context context;
            int drawableId;
            if (active) {
                context = iconView.getContext();
                drawableId = R.drawable.pin_icon_active;
            } else {
                context = iconView.getContext();
                drawableId = R.drawable.pin_icon_inactive;
            }
            iconDrawable = androidx.core.content.ContextCompat.getDrawable(context, drawableId);
            bottomVisibility = View.GONE;
            arrowVisibility = View.GONE;
            // The right layout takes the expansion-based value computed above, VISIBLE only when
            // expanded, before iconVisibility is reset; the icon view itself always ends up GONE
            // in this branch.
            rightVisibility = iconVisibility;
            iconVisibility = View.GONE;
        } else {
            // These values are only placeholders: this branch runs when bits 1 and 2 are clear,
            // and the write block below is then skipped too.
            bottomDrawable = null;
            iconDrawable = null;
            rightVisibility = View.VISIBLE;
            bottomVisibility = View.VISIBLE;
            leftVisibility = View.VISIBLE;
            arrowVisibility = View.VISIBLE;
        }
        if ((dirty & 3L) != 0L) {
            this.iconView.setImageDrawable(iconDrawable);
            this.iconView.setVisibility(iconVisibility);
            this.leftLayout.setVisibility(leftVisibility);
            this.rightLayout.setVisibility(rightVisibility);
            this.bottomIconView.setImageDrawable(bottomDrawable);
            this.bottomIconView.setVisibility(bottomVisibility);
            this.arrowView.setVisibility(arrowVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this row's own flags count; it holds no child bindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed; bit 2 falls inside the mask of 3 used by executeBindings, so a
            // full pass follows.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed through local fields, so no change is ever taken from this path.
        return false;
    }
}
