/*
 * Binds one checkable item row: it fills the icon, title, checkbox and root elevation from a
 * ManageItemUiData and a checked flag, and turns taps on the root into a favorite toggle in the
 * view model. Setters and observed changes OR bits into dirtyFlags under the instance lock and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose masks they hit. Taps reach onClick through checkListener, which rewrites the view model's
 * item list and then calls notifyItemsChanged.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listener.ClickCallback;
import app.ui.listener.ItemClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import app.device.ui.ItemState;
import app.device.ui.ItemStateCache;
import app.device.ui.ManageItemUiData;
import app.log.Logger2;
import app.devices.manage.ManageDataViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.bumptech.glide.Glide;
import com.samsung.android.app.find.domain.model.ItemModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import com.samsung.android.app.find.R;

public final class AbstractCheckItemBindingImpl extends AbstractCheckItemBinding implements ItemClickListener {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap   = new SparseIntArray();
    /**
     * Created in the constructor with this class as its listener. It is attached to the root only
     * when bit 16 is set, so the first full bind wires it.
     */
    public final ClickCallback checkListener;

    static {
        // Puts the reorder handle in slot 5 of the six-slot array that the constructor reads by
        // index.
        AbstractCheckItemBindingImpl.idIndexMap.put(R.id.manage_people_reorder_handle, 5);
    }

    /**
     * Local field 0 is the favoriteState ObservableField registered in executeBindings. A change
     * with fieldId 0 sets bit 1 and returns true so a rebind follows. Any other combination
     * returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            ObservableField checkedState = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the value before marking bit 2, so the next executeBindings reads the new flag. It
     * then notifies property id 29 and requests a rebind.
     */
    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = this.checked;
        ManageItemUiData manageItemUiData = this.device;
        // 18 = 16|2, so elevation is recomputed on a full rebind or when the checked flag changed.
        // Example: after setChecked(true) the flags are 2, 2 & 18 = 2, and the checked elevation
        // dimension is read.
        long checkedDirtyFlags = dirtyFlags & 18L;
        float elevation;
        if (checkedDirtyFlags != 0L) {
            if (checkedDirtyFlags != 0L) {
                // Records the chosen branch in the local copy only, because the field was already
                // cleared above.
                dirtyFlags |= checked ? 64L : 32L;
            }
            Resources resources;
            int dimenId;
            if (checked) {
                resources = this.root.getResources();
                dimenId = R.dimen.manage_people_item_elevation_checked;
            } else {
                resources = this.root.getResources();
                dimenId = R.dimen.manage_people_item_elevation;
            }
            elevation = resources.getDimension(dimenId);
        } else {
            // This 0 is not applied, because setElevation below is guarded by the same 18 mask.
            elevation = 0.0F;
        }
        // 21 = 16|4|1, so the checkbox path runs on a full rebind, on bit 4, or when the observed
        // favoriteState changed (bit 1).
        long checkBoxDirtyFlags = dirtyFlags & 21L;
        boolean favoriteChecked = false;
        Boolean noValue = null;
        ItemModel itemModel = null;
        String title;
        if (checkBoxDirtyFlags != 0L) {
            // 20 = 16|4. On a favorite-only change (flags 1), itemModel and title stay null; the
            // icon and title are set only under this same 20 mask.
            if ((dirtyFlags & 20L) != 0L) {
                if (manageItemUiData != null) {
                    itemModel = manageItemUiData.itemModel;
                } else {
                    itemModel = null;
                }
                title = itemModel != null ? itemModel.getName() : null;
            } else {
                itemModel = null;
                title = null;
            }
            ItemState itemState = manageItemUiData != null ? manageItemUiData.itemState : null;
            ObservableField checkedState = itemState != null ? itemState.favoriteState : null;
            // Re-registers local field 0 against the current item's favoriteState on each pass, so
            // later changes to that field come back through onFieldChange.
            updateRegistration(0, checkedState);
            // safeUnbox turns a missing field or a null value into false, so an item without state
            // shows unchecked.
            favoriteChecked = ViewDataBinding.safeUnbox(checkedState != null ? (Boolean) checkedState.get() : noValue);
        } else {
            title = null;
        }
        // View.setElevation exists from API 21, hence the SDK check.
        if ((dirtyFlags & 18L) != 0L && ViewDataBinding.SDK_INT >= 21) {
            this.root.setElevation(elevation);
        }
        if ((dirtyFlags & 16L) != 0L) {
            this.root.setOnClickListener(this.checkListener);
        }
        if (checkBoxDirtyFlags != 0L) {
            CompoundButton checkBox = this.checkBox;
            // Calls setChecked only when the value differs, skipping a redundant state change.
            if (checkBox.isChecked() != favoriteChecked) {
                checkBox.setChecked(favoriteChecked);
            }
        }
        if ((dirtyFlags & 20L) != 0L) {
            AppCompatImageView icon = this.icon;
            // An empty icon string shows the placeholder directly. Otherwise Glide loads
            // getActivatedIcon, using the same placeholder while loading and on error.
            if (itemModel.getIcon().length() == 0) {
                icon.setImageResource(R.drawable.items_card_icon_placeholder);
            } else {
                Glide.with(icon.getContext())
                        .load(itemModel.getActivatedIcon())
                        .placeholder(R.drawable.items_card_icon_placeholder)
                        .error(R.drawable.items_card_icon_placeholder)
                        .into(icon);
            }
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    // Toggles the checked state of the clicked item and publishes the updated list.
    @Override
    public final void onClick(int sourceId) {
        ManageDataViewModel viewModel = this.viewModel;
        ManageItemUiData itemUiData = this.device;
        // Before a view model is set, a tap does nothing.
        if (viewModel != null) {
            Logger2.d(viewModel.tag, "onCheckBoxClick", ">> HIT <<");
            MutableStateFlow itemsState = viewModel.itemsState;
            Iterable value = (Iterable) itemsState.getValue();
            // collectionSizeOrDefault presizes the list from the source size, or uses 10 when the
            // value is not a Collection.
            ArrayList<ManageItemUiData> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
            for (ManageItemUiData item : (Iterable<ManageItemUiData>) value) {
                ItemModel model = item.itemModel;
                ItemState itemState = item.itemState;
                // Matching is by device id, so every entry sharing this row's id is flipped.
                if (Intrinsics.areEqual(model.getDeviceId(), itemUiData.itemModel.getDeviceId())) {
                    ReadWriteProperty checkedDelegate = itemState.tempFavoriteDelegate;
                    KProperty[] properties = ItemState.$$delegatedProperties;
                    // The new value is the negation of delegated property 0, read through the same
                    // delegate that it is then written to.
                    boolean toggled = !(Boolean) checkedDelegate.getValue(itemState, properties[0]);
                    itemState.tempFavoriteDelegate.setValue(itemState, properties[0], toggled);
                    ItemStateCache store = ItemStateCache.INSTANCE;
                    String key = itemState.deviceId;
                    // The mutated ItemState is stored in the shared cache under its deviceId.
                    store.map.put(key, itemState);
                }
                // Every entry, changed or not, is copied in its original order.
                list.add(item);
            }
            itemsState.setValue(list);
            viewModel.notifyItemsChanged();
        }
    }

    /**
     * Maps the view tree into six slots using idIndexMap; the private constructor then casts slots
     * 0–5 into the superclass views.
     */
    public AbstractCheckItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, null, idIndexMap));
    }

    private AbstractCheckItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[1], (AppCompatCheckBox) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[0]);
        // Every bit is set here until invalidateAll below replaces the value with 16.
        this.dirtyFlags = -1L;
        // Clears the tags on the bound views after mapping. setRootTag then ties the root view to
        // this binding.
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first executeBindings has a listener to attach.
        this.checkListener = new ClickCallback(1, 0, (ItemClickListener) this);
        invalidateAll();
    }

    /**
     * Bit set shared by all binding methods. The methods other than the constructor read and write
     * it under synchronized(this).
     */
    public long dirtyFlags;

    /**
     * dirtyFlags bit layout:
     *   bit 0 (1L): checked state value changed
     *   bit 1 (2L): checked flag changed
     *   bit 4 (16L): full rebind
     */
    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, replacing any pending bits. Since 16 is inside the 18, 21 and
        // 20 masks, every view group is rebound.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit awaits executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
