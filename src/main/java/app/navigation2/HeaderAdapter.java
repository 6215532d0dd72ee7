package app.navigation2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;

import binding.runtime.BindingInflater;
import bindingruntime.BindingUtil;

import app.ui.binding.ActionItemBinding;
import app.ui.binding.TitleTextBinding;

import app.find.sharing.Fragments;

import app.devicedetail.DiffItemCallback;

import kotlin.jvm.internal.Intrinsics;

import app.device.ui.Navigation;

/**
 * Shows the header row with the app label, bound to the same view model as the list.
 */
public final class HeaderAdapter extends ListAdapter<Navigation, HeaderViewHolder> {
  public final NavigationAppViewModel viewModel;

  public HeaderAdapter(NavigationAppViewModel viewModel) {
    super(new DiffItemCallback(19));
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    this.viewModel = viewModel;
    q();
  }

  @Override
  public final long getItemId(int i) {
    // Uses the map type number as a stable id, as the list adapter does.
    return ((Navigation) getItem(i)).mapType.getNumber();
  }

  @Override
  public final void onBindViewHolder(
    HeaderViewHolder viewHolder, int i) {
    Navigation item = (Navigation) getItem(i);
    NavigationAppViewModel viewModel = this.viewModel;
    Intrinsics.checkNotNull(item);
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    TitleTextBinding binding = viewHolder.binding;
    // The binding is cast to its concrete subclass so the view model and item fields can be set.
    ActionItemBinding itemBinding = (ActionItemBinding) binding;
    itemBinding.viewModel = viewModel;
    synchronized (itemBinding) {
      itemBinding.dirtyFlags |= 1L;
    }
    itemBinding.notifyPropertyChanged(48);
    itemBinding.requestRebind();
    itemBinding.item = item;
    synchronized (itemBinding) {
      itemBinding.dirtyFlags |= 2L;
    }
    itemBinding.notifyPropertyChanged(30);
    itemBinding.requestRebind();
    TextView textView = binding.titleView;
    Context context = viewHolder.binding.root.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    textView.setText(Fragments.getNavigationAppName(context, item));
    // Runs the pending binding now so the row is complete before it is drawn.
    binding.executePendingBindings();
  }

  @Override
  public final HeaderViewHolder onCreateViewHolder(
    ViewGroup parent, int i) {
    int holderMarker = HeaderViewHolder.viewType;
    LayoutInflater from = LayoutInflater.from(parent.getContext());
    int bindingMarker = TitleTextBinding.classInitMarker;
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    TitleTextBinding inflate =
      (TitleTextBinding) BindingInflater.inflateInternal(from, 2131427508, parent, false, null);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    return new HeaderViewHolder(inflate);
  }
}
