package app.obtazo.child;

import app.allowdevice.ToggleCheckListener;
import app.device.ui.ObtaZoUiData;
import devicedetail.ItemCache;
import app.ui.binding.ItemSwitchBinding;
import app.util.PlaceholderIcons;

import binding.runtime.BindingInflater;
import bindings.BindingUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.I0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b_2;

import com.samsung.android.app.find.ui.widget.SwitchItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists family members as switch rows, each toggle reporting through listener.
 */
public final class SharingSwitchAdapter extends RecyclerView.Adapter {
    /**
     * Shared across instances, sized for sixteen entries.
     */
    public static final ItemCache itemCache = new ItemCache(16);
    public Function2 listener;

    public SharingSwitchAdapter(b_2 config) {
        super(config);
    }

    @Override
    public final long e(int i) {
        // Item ids come from the data's hashCode, so equal items map to the same id and ids can
        // collide.
        return ((ObtaZoUiData) this.d.f.get(i)).hashCode();
    }

    @Override
    public final void j(RecyclerView.ViewHolder holder, int i) {
        SwitchViewHolder switchViewHolder = (SwitchViewHolder) holder;
        ObtaZoUiData obtaZoUiData = (ObtaZoUiData) this.d.f.get(i);
        Intrinsics.checkNotNull(obtaZoUiData);
        // Captured now so the toggle keeps the listener that was set at bind time.
        Function2 listener = this.listener;
        ItemSwitchBinding binding = switchViewHolder.binding;
        binding.item = obtaZoUiData;
        // Each field sets its own dirty bit (1, 2, 4, 8) under the binding lock so a concurrent
        // rebind sees the change.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(30);
        binding.requestRebind();
        binding.title = obtaZoUiData.member.getDisplayName();
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(45);
        binding.requestRebind();
        // The description formats the member's display name into a string resource.
        binding.description = switchViewHolder.a_2.getContext().getString(2131887108, obtaZoUiData.member.getDisplayName());
        synchronized (binding) {
            binding.dirtyFlags |= 4L;
        }
        binding.notifyPropertyChanged(8);
        binding.requestRebind();
        I0_2 iconDefaults = PlaceholderIcons.defaultInstance;
        Context context = binding.switchItem.getContext();
        // The placeholder icon is derived from the display name.
        binding.icon = PlaceholderIcons.createDrawable(context, obtaZoUiData.member.getDisplayName(), false);
        synchronized (binding) {
            binding.dirtyFlags |= 8L;
        }
        binding.notifyPropertyChanged(4);
        binding.requestRebind();
        SwitchItem switchItem = switchViewHolder.binding.switchItem;
        // Replaced on every bind so a recycled row never reports toggles for the item it showed
        // before.
        switchItem.getSwitchButton().setOnCheckedChangeListener(new ToggleCheckListener(obtaZoUiData, switchItem, listener, 1));
        // Applies all four pending fields at once instead of on the next frame.
        switchViewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder k(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int bindingFlags = ItemSwitchBinding.BINDING_FLAGS;
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        ItemSwitchBinding itemSwitchBinding = (ItemSwitchBinding) BindingInflater.inflate(from, 2131427451, viewGroup, false, null);
        return new SwitchViewHolder(itemSwitchBinding);
    }
}
