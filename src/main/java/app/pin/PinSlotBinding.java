/*
 * Binds one selectable pin slot to a Boolean selection flag and a PinInfo. resetSelected marks bit
 * 1, setPinInfo marks bit 2 and invalidateAll sets bit 4. executeBindings copies and clears the
 * flags, then handles two groups. Bits 1 or 4 decide the right and bottom layouts from the
 * selection, and bits 2 or 4 decide the icon, left, top, arrow and dot views from the marked,
 * expanded and active booleans.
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

public final class PinSlotBinding extends PinSlotBaseBinding {
    /**
     * Maps four view ids to binding view indices 8 to 11.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override
    public final void resetSelected() {
        // Sets false, not null; either way the next pass hides the right and bottom layouts.
        selected = false;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 26 is raised for the selection, and 36 below for the pin info, each before
        // the rebind is requested.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setPinInfo(PinInfo itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    static {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.check_view, 8);
            viewsWithIds.put(R.id.dot_view, 9);
            viewsWithIds.put(R.id.badge_view, 10);
            viewsWithIds.put(R.id.arrow_view, 11);
    }

    public PinSlotBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5) {
        super(bindingComponent, view, appCompatImageView, appCompatTextView, constraintLayout, constraintLayout2, appCompatImageView2, constraintLayout3, constraintLayout4, appCompatImageView3, appCompatImageView4, appCompatImageView5);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copy and clear under the lock so that a setter called during this pass leaves its bit
        // for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.selected;
        PinInfo pinInfo = this.itemState;
        // bit 1: selected changed, bit 2: pin info changed, bit 4: everything invalidated
        long selectedDirty = dirty & 5L;
        int iconVisibility = View.GONE;
        int arrowVisibility = View.VISIBLE;
        int sideVisibility;
        if (selectedDirty != 0L) {
            // safeUnbox turns a null selected into false.
            boolean isSelected = safeUnbox(bool);
            if (selectedDirty != 0L) {
                dirty |= isSelected ? 256L : 128L;
            }
            // Selected shows the right and bottom layouts; otherwise both are GONE. For example,
            // resetSelected alone gives dirty 1, which hides both and skips the pin-info writes
            // below.
            if (!isSelected) {
                sideVisibility = View.GONE;
            } else {
                sideVisibility = View.VISIBLE;
            }
        } else {
            sideVisibility = View.VISIBLE;
        }
        long infoDirty = dirty & 6L;
        Drawable arrowDrawable;
        Drawable iconDrawable;
        int topVisibility;
        int leftVisibility;
        int dotVisibility;
        // Bit 4 makes both groups run, so after invalidateAll every view in both write blocks is
        // set.
        if (infoDirty != 0L) {
            boolean marked;
            boolean expanded;
            boolean active;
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
                dirty |= 0x200L;
            }
            if ((dirty & 6L) != 0L) {
                dirty |= marked ? 4096L : 2048L;
            }
            if ((dirty & 6L) != 0L) {
                dirty |= 8L;
            }
            if ((dirty & 6L) != 0L) {
                dirty |= 0x20L;
            }
            if ((dirty & 6L) != 0L) {
                dirty |= expanded ? 278528L : 139264L;
            }
            if ((dirty & 6L) != 0L) {
                dirty |= active ? 65536L : 32768L;
            }
            arrowDrawable = androidx.core.content.ContextCompat.getDrawable(arrowView.getContext(), marked ? R.drawable.pin_mark_on : R.drawable.pin_mark_off);
            // Example: expanded false, marked true and active false give left layout VISIBLE and
            // top layout GONE. The arrow image is pin_mark_on but the arrow view is GONE, the icon
            // is pin_icon_inactive with the icon view GONE, and the dot is GONE.
            leftVisibility = expanded ? View.GONE : View.VISIBLE;
            if (!expanded) {
                arrowVisibility = View.GONE;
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
            // The top layout takes the expansion-based value, VISIBLE only when expanded, before
            // arrowVisibility is reset to GONE.
            topVisibility = arrowVisibility;
            arrowVisibility = View.GONE;
            dotVisibility = View.GONE;
        } else {
            // Placeholders only: this branch runs when bits 2 and 4 are clear, and the matching
            // write block is then skipped as well.
            arrowDrawable = null;
            iconDrawable = null;
            topVisibility = View.VISIBLE;
            iconVisibility = View.VISIBLE;
            dotVisibility = View.VISIBLE;
            leftVisibility = View.VISIBLE;
        }
        if ((6L & dirty) != 0L) {
            this.iconView.setImageDrawable(iconDrawable);
            this.iconView.setVisibility(iconVisibility);
            this.leftLayout.setVisibility(leftVisibility);
            this.topLayout.setVisibility(topVisibility);
            this.arrowView.setImageDrawable(arrowDrawable);
            this.arrowView.setVisibility(arrowVisibility);
            this.dotView.setVisibility(dotVisibility);
        }
        // Written separately from the block above, so a selection change alone touches only these
        // two layouts.
        if ((dirty & 5L) != 0L) {
            this.rightLayout.setVisibility(sideVisibility);
            this.bottomLayout.setVisibility(sideVisibility);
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
            // Assigned, so any pending bits are replaced; 4 lies in both masks 5 and 6, giving a
            // full pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
