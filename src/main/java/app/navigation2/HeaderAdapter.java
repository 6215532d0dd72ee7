/*
 * Lists Navigation entries as plain title rows with no selection state. Rows are diffed by a
 * DiffItemCallback built with a different argument from the selectable adapter, and mapType
 * numbers serve as stable ids. Binding gives the view model and then the item to the data binding.
 * Each one marks a dirty bit, notifies a property and requests a rebind. The title text is then
 * set and the pending bindings are flushed.
 */
package app.navigation2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActionItemBinding;
import app.ui.binding.TitleTextBinding;


import app.devicedetail.DiffItemCallback;

import kotlin.jvm.internal.Intrinsics;

import app.device.ui.Navigation;

public final class HeaderAdapter extends ListAdapter<Navigation, HeaderViewHolder> {
  public final NavigationAppViewModel viewModel;

  public HeaderAdapter(NavigationAppViewModel viewModel) {
    super(new DiffItemCallback(19));
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    this.viewModel = viewModel;
    setHasStableIds(true);
  }

  @Override
  public final long getItemId(int i) {
    // The id comes from the mapType number, so two rows with the same mapType would share an id.
    return getItem(i).mapType.getNumber();
  }

  @Override
  public final void onBindViewHolder(
    HeaderViewHolder viewHolder, int i) {
    Navigation item = getItem(i);
    NavigationAppViewModel viewModel = this.viewModel;
    Intrinsics.checkNotNull(item);
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    TitleTextBinding binding = viewHolder.binding;
    ActionItemBinding itemBinding = (ActionItemBinding) binding;
    itemBinding.mListItemModel = viewModel;
    synchronized (itemBinding) {
      itemBinding.dirtyFlags |= 1L;
    }
    itemBinding.notifyPropertyChanged(48);
    itemBinding.requestRebind();
    itemBinding.mViewModel = item;
    synchronized (itemBinding) {
      itemBinding.dirtyFlags |= 2L;
    }
    itemBinding.notifyPropertyChanged(30);
    itemBinding.requestRebind();
    TextView textView = binding.titleView;
    Context context = viewHolder.binding.root.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    textView.setText(NavigationAppUtil.getNavigationAppName(context, item));
    // Applies the binding now instead of on the next frame, so the row shows its values as soon as
    // it is bound.
    binding.executePendingBindings();
  }

  @Override
  public final HeaderViewHolder onCreateViewHolder(
    ViewGroup parent, int i) {
    int holderMarker = HeaderViewHolder.viewType;
    LayoutInflater from = LayoutInflater.from(parent.getContext());
    // The view is inflated without being attached to parent, because RecyclerView adds it to the
    // list on its own.
    TitleTextBinding inflate =
      (TitleTextBinding) ViewDataBinding.inflateInternal(from, com.samsung.android.app.find.R.layout.list_supported_navigation_app_item, parent, false, null);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    return new HeaderViewHolder(inflate);
  }
}
