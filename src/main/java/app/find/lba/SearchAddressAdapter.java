/*
 * Adapter for address search results. Each row binds one SearchAddress and hands it to
 * clickHandler when tapped. Item count and bound data come from the adapter's own addresses list
 * rather than from a list submitted to the ListAdapter.
 */
package app.find.lba;

import app.ui.binding.AddressItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.devicedetail.DiffItemCallback;
import app.log.Logger2;

import com.samsung.android.app.find.ui.data.SearchAddress;

import kotlin.jvm.functions.Function1;

import kotlin.collections.EmptyList;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class SearchAddressAdapter extends ListAdapter {
    /**
     * Starts empty and mutable. getItemCount and onBindViewHolder both read it, so positions refer
     * to this list.
     */
    public final ArrayList addresses;
    public final Function1 clickHandler;

    public SearchAddressAdapter(Function1 clickHandler) {
        super(new DiffItemCallback(27));
        this.clickHandler = clickHandler;
        addresses = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) EmptyList.INSTANCE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int defaultViewType = AddressViewHolder.DEFAULT_VIEW_TYPE;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int i = AddressItemBinding.zeroValue;
        AddressItemBinding bind = (AddressItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_search_address_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        return new AddressViewHolder(bind);
    }

    @Override
    public final int getItemCount() {
        return addresses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        SearchAddress address = (SearchAddress) addresses.get(position);
        Logger2 logger2 = Logger2.INSTANCE;
        // Logs every bind with the position and the address text.
        Logger2.log("SearchAddressListAdapter", "onBindViewHolder()", "Index : " + position + ", Address : " + address.address);
        Function1 clickHandler = this.clickHandler;
        AddressItemBinding binding = addressViewHolder.binding;
        binding.address = address;
        synchronized (binding) {
            // Marks the address as dirty under the binding's lock so that requestRebind picks it
            // up. executePendingBindings then applies it right away instead of on the next frame.
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(30);
        binding.requestRebind();
        // The click lambda captures this row's address at bind time, so a recycled holder gets a
        // new listener on each bind.
        binding.addressLayout.setOnClickListener(v -> clickHandler.invoke(address));
        binding.executePendingBindings();
    }
}
