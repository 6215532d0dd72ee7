/*
 * Binds one expanded device row from the inherited viewModel item: it reads the item's presence,
 * header state and owner data and turns them into a presence badge, share-row and time-text
 * visibility, and an owner-items string, then has the nested grid binding execute too. Dirty bits
 * coordinate the parts: invalidateAll marks a full rebind and invalidates the nested binding,
 * onFieldChange records a change reported by that nested binding, and executeBindings copies and
 * clears the bits under the lock before touching views. Pending work counts as present if either
 * this binding or the nested one has any.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.core.model.type.DeviceOwnerType;
import com.samsung.android.app.find.core.model.type.PresenceType;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.device.ui.BaseUiItem;
import app.device.ui.BasicData;
import app.device.ui.DeviceItemData;
import app.device.ui.DeviceUiState;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class ExpandedDeviceItemBinding extends DeviceListBaseBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    /**
     * Value 4 requests the full pass including one-time text scaling; value 1 records a change
     * reported by the nested grid binding.
     */
    public long dirtyFlags;

    static {
        // 22 is the slot count, one more than the highest slot index, 21, used below.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(22);
        includedLayouts = includedLayouts2;
        // Slot 8 holds the view that contains the include, and the included layout's binding goes
        // to slot 9.
        includedLayouts2.setIncludes(8, new String[]{"layout_device_list_item_expanded"}, new int[]{9}, new int[]{R.layout.layout_device_list_item_expanded});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.device_list_item_panel, 10);
        sparseIntArray.put(R.id.icon_2, 11);
        sparseIntArray.put(R.id.device_list_item_texts, 12);
        sparseIntArray.put(R.id.device_list_item_action_icon, 13);
        sparseIntArray.put(R.id.device_list_item_share_icon, 14);
        sparseIntArray.put(R.id.device_list_item_expander, 15);
        sparseIntArray.put(R.id.device_list_item_expander_icon, 16);
        sparseIntArray.put(R.id.device_list_item_description, 17);
        sparseIntArray.put(R.id.device_list_item_location_icon, 18);
        sparseIntArray.put(R.id.device_list_item_share, 19);
        sparseIntArray.put(R.id.device_list_item_children, 20);
        sparseIntArray.put(R.id.divider, 21);
    }

    public ExpandedDeviceItemBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, ConstraintLayout constraintLayout, View view2, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, GridItemsBaseBinding gridItemsBaseBinding, LinearLayout linearLayout, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout4, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(bindingComponent, view, recyclerView, constraintLayout, view2, constraintLayout2, appCompatTextView, appCompatImageView, gridItemsBaseBinding, linearLayout, constraintLayout3, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatTextView2, constraintLayout4, appCompatTextView3, appCompatImageView5, appCompatImageView6, appCompatTextView4, appCompatTextView5);
    }

    @Override
    public final void executeBindings() {
        long flags;
        String ownerItemsText;
        PresenceType presenceType;
        int shareVisibility = 0;
        int timeVisibility;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and causes another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works on the same item.
        BaseUiItem baseUiItem = this.viewModel;
        // Mask 6 is true when value 2 or value 4 is set; a pass flagged only with value 1 skips
        // all item-derived work.
        if ((flags & 6) != 0) {
            DeviceItemData itemData;
            DeviceUiState state;
            BasicData basicData;
            // A null item falls back to null data and a false header flag, which below yields a
            // null presence, a hidden share row and hidden time text.
            if (baseUiItem != null) {
                itemData = baseUiItem.getItemData();
                state = baseUiItem.getState();
                basicData = baseUiItem.getBasicData();
            } else {
                basicData = null;
                itemData = null;
                state = null;
            }
            presenceType = itemData != null ? itemData.presence : null;
            boolean isHeader;
            if (state != null) {
                isHeader = state.isHeader;
            } else {
                isHeader = false;
            }
            String userName;
            boolean showShare;
            if (basicData != null) {
                userName = basicData.userName;
                // Example: ownerType ME with anyShareToOthers true shows the share row; any other
                // owner type hides it regardless of sharing.
                showShare = basicData.ownerType == DeviceOwnerType.ME && basicData.anyShareToOthers;
            } else {
                userName = null;
                showShare = false;
            }
            if ((flags & 6) != 0) {
                if (showShare) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            // The user name is formatted into the items_card_owner_items resource through the time
            // text view's resources; with a null item a null name is still passed to the
            // formatter.
            ownerItemsText = this.timeText.getResources().getString(R.string.items_card_owner_items, userName);
            // 0 is View.VISIBLE and 8 is View.GONE, so the row takes no space when hidden.
            if (showShare) {
                shareVisibility = 0;
            } else {
                shareVisibility = 8;
            }
            if ((flags & 6) != 0) {
                if (isHeader) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
            // Only header rows show the time text.
            if (isHeader) {
                timeVisibility = 0;
            } else {
                timeVisibility = 8;
            }
        } else {
            // These defaults are never applied, because the view updates below use the same mask
            // 6.
            ownerItemsText = null;
            presenceType = null;
            timeVisibility = 0;
        }
        // Value 4 is what invalidateAll sets, so text scaling and the badge reset run on full
        // rebinds, not on passes carrying only value 2.
        if ((flags & 4) != 0) {
            DeviceViewUtils.setScaledTextSize(this.titleText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.summaryText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.captionText, 1.3f);
            // The badge image is cleared first and, since mask 6 includes value 4, the presence
            // icon is set later in the same pass.
            this.badgeIcon.setImageURI(null);
            // Date text is scaled by 1.1 while the other three texts use 1.3.
            DeviceViewUtils.setScaledTextSize(this.dateText, 1.1f);
        }
        if ((flags & 6) != 0) {
            DeviceViewUtils.setPresenceIcon(this.badgeIcon, presenceType);
            this.row.setVisibility(shareVisibility);
            this.timeText.setVisibility(timeVisibility);
            TextViewBindingAdapter.setText(this.timeText, ownerItemsText);
        }
        // The nested grid binding runs its pending work on every pass, whatever bits were set.
        this.item.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is queried after this object's lock is released, so a parent check
        // also covers the include.
        if (this.item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any other bits; that is enough because both mask 6 and mask 4
            // include value 4.
            this.dirtyFlags = 4L;
        }
        // Invalidating the nested binding here gives it a full pass when executeBindings later
        // runs it.
        this.item.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the nested grid binding; field id 0 is the id data binding uses for a
        // change to all properties.
        if (localFieldId == 0) {
            GridItemsBaseBinding gridItemsBaseBinding = (GridItemsBaseBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    // Value 1 lies outside mask 6, so this change alone makes the binding pending
                    // and leads only to the nested binding being executed.
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }
}
