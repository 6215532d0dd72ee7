/*
 * List adapter for the delete-places screen. Each row is a checkbox item showing a place's name,
 * address and selection state, and clicking the row calls onDeleteItemClickListener with the place
 * and the inverted selection. Diffing uses the shared item callback, and item ids come from the
 * hash of the place id. The listener must be set before binding, because binding without it
 * throws.
 */
package app.find.lba;

import app.ui.binding.CheckboxLayoutBinding;
import app.ui.binding.CheckboxLayoutBindingImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ui.SafePlaceUiData;
import app.devicedetail.DiffItemCallback;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class SafePlaceAdapter extends ListAdapter {
    /**
     * Created once and shared by all instances of this adapter.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(26);
    /**
     * Receives the tapped item and its new selection value; it must be assigned before any row is
     * bound.
     */
    public Function2 onDeleteItemClickListener;

    @Override
    public final long getItemId(int position) {
        // The id is derived from the hash of the place model's id, so it stays stable while the
        // list is rediffed.
        return ((SafePlaceUiData) getItem(position)).safePlaceModel.getId().hashCode();
    }

    public SafePlaceAdapter(AsyncDifferConfig differConfig) {
        super(differConfig);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are not attached to the parent at inflate time, because RecyclerView attaches them
        // itself.
        CheckboxLayoutBinding checkboxLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_delete_safe_place_location, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(checkboxLayoutBinding, "inflate(...)");
        return new SafePlaceViewHolder(checkboxLayoutBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SafePlaceViewHolder safePlaceViewHolder = (SafePlaceViewHolder) viewHolder;
        SafePlaceUiData safePlaceUiData = (SafePlaceUiData) getItem(position);
        Intrinsics.checkNotNull(safePlaceUiData);
        Function2 delimitedRangesFinder = this.onDeleteItemClickListener;
        // The whole bind runs only when the listener is set; otherwise it throws as an
        // uninitialized property.
        if (delimitedRangesFinder != null) {
            CheckboxLayoutBinding nameBinding = safePlaceViewHolder.binding;
            String name = safePlaceUiData.safePlaceModel.getName();
            CheckboxLayoutBindingImpl nameBindingImpl = (CheckboxLayoutBindingImpl) nameBinding;
            nameBindingImpl.title = name;
            synchronized (nameBindingImpl) {
                // Each setter marks its dirty bit under the binding's lock and requests a rebind.
                // executePendingBindings at the end applies all three at once.
                nameBindingImpl.dirtyFlags |= 2L;
            }
            nameBindingImpl.notifyPropertyChanged(45);
            nameBindingImpl.requestRebind();
            CheckboxLayoutBinding checkboxLayoutBinding = safePlaceViewHolder.binding;
            String address = safePlaceUiData.safePlaceModel.getAddress();
            if (address == null) {
                // A missing address shows as an empty description.
                address = "";
            }
            CheckboxLayoutBindingImpl addressBindingImpl = (CheckboxLayoutBindingImpl) checkboxLayoutBinding;
            addressBindingImpl.description = address;
            synchronized (addressBindingImpl) {
                addressBindingImpl.dirtyFlags |= 8L;
            }
            addressBindingImpl.notifyPropertyChanged(6);
            addressBindingImpl.requestRebind();
            CheckboxLayoutBinding selectedBinding = safePlaceViewHolder.binding;
            Boolean isSelected = safePlaceUiData.isSelected;
            CheckboxLayoutBindingImpl selectedBindingImpl = (CheckboxLayoutBindingImpl) selectedBinding;
            selectedBindingImpl.checked = isSelected;
            synchronized (selectedBindingImpl) {
                selectedBindingImpl.dirtyFlags |= 4L;
            }
            selectedBindingImpl.notifyPropertyChanged(24);
            selectedBindingImpl.requestRebind();
            // Also sets the checkbox directly, so it is correct even before the pending bindings
            // run.
            safePlaceViewHolder.binding.checkBox.setChecked(safePlaceUiData.isSelected);
            // The lambda captures this item and its selection at bind time, so a click sends the
            // opposite of the state shown.
            safePlaceViewHolder.binding.container.setOnClickListener(v -> delimitedRangesFinder.invoke(safePlaceUiData, !safePlaceUiData.isSelected));
            safePlaceViewHolder.binding.executePendingBindings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onDeleteItemClickListener");
            throw null;
        }
    }
}
