/*
 * Binds four values to an icon-and-text row: an icon drawable, a badge integer used as a tint, a
 * title and a summary. Each setter stores its value, sets its own dirty bit under the lock,
 * notifies the property change and asks for a rebind. executeBindings then takes the bits and
 * updates only the views whose bits are set. invalidateAll sets bit 0x10, which every branch also
 * checks, so it refreshes all four views at once.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IconLabelBinding extends IconTextBinding {
    /**
     * Bits: 0x1 icon, 0x2 badge, 0x4 title, 0x8 summary, 0x10 invalidateAll. This constructor
     * itself never calls invalidateAll.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131231444, 4);
        viewIds.put(2131231433, 5);
        viewIds.put(2131231436, 6);
    }

    public IconLabelBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
                            TextView title, TextView subtitle, TextView detail,
                            TextView footer, ImageView badge) {
        super(bindingComponent, root, icon, title, subtitle, detail, footer, badge);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Drawable iconDrawable = icon;
        Integer badge = badgeCount;
        String subtitleText = title;  // field holds "title" value
        String detailText = summary;
        // Each mask pairs one setter's bit with 0x10. For example, after only setIcon, flags is
        // 0x1, so 0x11 matches but 0x12, 0x14 and 0x18 do not.
        boolean hasIcon = (flags & 0x11L) != 0;
        boolean hasBadge = (flags & 0x12L) != 0;
        boolean hasDetail = (flags & 0x18L) != 0;

        // The title is used twice: as the icon's content description and as the text of
        // detailView.
        if ((flags & 0x14L) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                iconView.setContentDescription(subtitleText);
            }
            TextViewBindingAdapter.setText(detailView, subtitleText);
        }

        if (hasIcon) {
            iconView.setImageDrawable(iconDrawable);
        }
        if (hasBadge) {
            if (ViewDataBinding.SDK_INT >= 21) {
                // The Integer badge value is unboxed into a color, so it must be non-null whenever
                // bit 0x2 or 0x10 is pending.
                iconView.setImageTintList(ColorStateList.valueOf(badge));
            }
        }
        if (hasDetail) {
            TextViewBindingAdapter.setText(summaryView, detailText);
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
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int field, Object obj) {
        return false;
    }

    @Override
    public final void setIcon(Drawable value) {
        this.icon = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The number passed to notifyPropertyChanged is the property id for this value. Each
        // setter uses its own id: 18, 19, 45 and 41.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setBadgeCount(Integer value) {
        this.badgeCount = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setTitle(String value) {
        this.title = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setSummary(String value) {
        this.summary = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
}
