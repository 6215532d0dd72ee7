/*
 * Shows ObtaZoUiData items as switch rows. Each bind sets the person, display name, a
 * pending-sharing description and a generated avatar on the row's binding. The row's switch then
 * forwards check changes to listener through a ToggleCheckListener. The listener is read at bind
 * time, so it must be set before rows are bound for them to use it.
 */
package app.obtazo.child;

import app.allowdevice.ToggleCheckListener;
import app.device.ui.ObtaZoUiData;
import app.devicedetail.DiffItemCallback;
import app.ui.binding.ItemSwitchBinding;
import app.util.PlaceholderIcons;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.ui.widget.SwitchItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class SharingSwitchAdapter extends ListAdapter<ObtaZoUiData, SwitchViewHolder> {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(16);
    /**
     * This is read on every bind, so changing it affects only rows bound afterwards.
     */
    public Function2 listener;

    public SharingSwitchAdapter(DiffUtil.ItemCallback config) {
        super(config);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the item's hashCode widened to long, so equal items share an id.
        return getCurrentList().get(i).hashCode();
    }

    @Override
    public final void onBindViewHolder(SwitchViewHolder holder, int i) {
        SwitchViewHolder switchViewHolder = holder;
        ObtaZoUiData obtaZoUiData = getCurrentList().get(i);
        // Throws NullPointerException if the list holds null at this position.
        Intrinsics.checkNotNull(obtaZoUiData);
        Function2 listener = this.listener;
        ItemSwitchBinding binding = switchViewHolder.binding;
        binding.person = obtaZoUiData;
        // Each property follows the same pattern: store the value, set its dirty bit under the
        // binding's lock, notify its property id, then request a rebind. The bits are 1 for
        // person, 2 for title, 4 for description and 8 for the image.
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(30);
        binding.requestRebind();
        binding.title = obtaZoUiData.peopleModel.getDisplayName();
        synchronized (binding) {
            binding.mDirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(45);
        binding.requestRebind();
        // The description fills the family_share_parent_pending string with the person's display
        // name.
        binding.description = switchViewHolder.itemView.getContext().getString(R.string.family_share_parent_pending, obtaZoUiData.peopleModel.getDisplayName());
        synchronized (binding) {
            binding.mDirtyFlags |= 4L;
        }
        binding.notifyPropertyChanged(8);
        binding.requestRebind();
        Context context = binding.switchItem.getContext();
        // The avatar is built from the display name with the switch item's context.
        binding.defaultImage = PlaceholderIcons.createAvatarBitmap(context, obtaZoUiData.peopleModel.getDisplayName(), false);
        synchronized (binding) {
            binding.mDirtyFlags |= 8L;
        }
        binding.notifyPropertyChanged(4);
        binding.requestRebind();
        SwitchItem switchItem = switchViewHolder.binding.switchItem;
        // A new listener replaces the one from any earlier bind of this recycled view, so toggles
        // report the item now shown.
        switchItem.getSwitchButton().setOnCheckedChangeListener(new ToggleCheckListener(obtaZoUiData, switchItem, listener, 1));
        // This applies the pending values immediately instead of waiting for the next frame.
        switchViewHolder.binding.executePendingBindings();
    }

    @Override
    public final SwitchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int bindingFlags = ItemSwitchBinding.BINDING_ID;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // The row layout is inflated without attaching it to the parent, because RecyclerView adds
        // item views itself.
        return new SwitchViewHolder((ItemSwitchBinding) ViewDataBinding.inflateInternal(from, R.layout.item_family_share_parent, viewGroup, false, null));
    }
}
