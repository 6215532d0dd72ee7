/*
 * Binds a device list item from its UiItem model. On a full invalidation it scales four text
 * views, and when bit 2 or 4 is set it shows the item's presence icon on the arrow view. The
 * nested binding of the included expanded layout follows this binding: invalidateAll invalidates
 * it too, hasPendingBindings consults it when this binding is clean, and every executeBindings
 * pass binds it. A change notification for observed field 0 sets bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ui.UiItem;
import app.device.ui.DeviceItemData;
import app.ui.DeviceViewUtils;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.type.PresenceType;

public final class DeviceItemBinding extends BaseDeviceItemBinding {

    /**
     * Declares one included layout, layout_device_list_item_expanded, bound at slot 7 inside the
     * view at slot 6, in a 12-slot array.
     */
    public static final IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * onFieldChange sets bit 1 and invalidateAll sets bit 4. executeBindings tests mask 6 (bits 2
     * and 4) for the presence icon and bit 4 alone for text scaling.
     */
    public long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(6, new String[]{"layout_device_list_item_expanded"}, new int[]{7}, new int[]{R.layout.layout_device_list_item_expanded});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_root, 8);
        sViewsWithIds.put(R.id.drop_down_menu_icon, 9);
        sViewsWithIds.put(R.id.btn_layout, 10);
        sViewsWithIds.put(R.id.find_group_text, 11);
    }

    public DeviceItemBinding(androidx.databinding.DataBindingComponent component, View root,
                             LinearLayout outer,
                             ConstraintLayout mainLayout,
                             ImageView battery,
                             ConstraintLayout containerId,
                             AppCompatTextView nickName,
                             AppCompatImageView dropDownMenu,
                             GridItemsBaseBinding keys,
                             AppCompatTextView accessId,
                             AppCompatTextView isTagType,
                             AppCompatImageView findGroupIcon,
                             AppCompatTextView findGroupText) {
        super(component, root, outer, mainLayout, battery, containerId,
                nickName, dropDownMenu, keys, accessId, isTagType,
                findGroupIcon, findGroupText);
    }

    @Override
    public final boolean onFieldChange(int idx, int flag, Object obj) {
        // Only observed field 0 with field id 0 marks the binding dirty and returns true; any
        // other index or id returns false, so no rebind follows.
        switch (idx) {
            case 0:
                if (flag == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UiItem vmItem = this.model;
        PresenceType tType = null;
        // After invalidateAll the flags are 4, so the presence is read here; a null model or null
        // item data leaves it null.
        if ((flags & 6L) != 0L) {
            DeviceItemData dItem = null;
            if (vmItem != null) {
                dItem = vmItem.itemData;
            }
            if (dItem != null) {
                tType = dItem.presence;
            }
        }
        // On a full invalidation, scales the name, title and subtitle by 1.3 and the detail text
        // by 1.1.
        if ((flags & 4L) != 0L) {
            DeviceViewUtils.setScaledTextSize(this.nameText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.titleText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.subtitleText, 1.3f);
            AppCompatTextView text = this.detailText;
            DeviceViewUtils.setScaledTextSize(text, 1.1f);
        }
        if ((flags & 6L) != 0L) {
            AppCompatImageView appCompatImageView = this.arrowIcon;
            // When the model or its item data is missing, setPresenceIcon receives null.
            DeviceViewUtils.setPresenceIcon(appCompatImageView, tType);
        }
        // The included layout binds every pass, after this binding's own views (its own pending
        // bindings: executePendingBindings would hand back to this binding, which is executing).
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports pending work when the included layout has any.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The nested binding is invalidated before the rebind is requested, so the pass that
        // reaches executeBindingsOn rebinds its views as well.
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }
}
