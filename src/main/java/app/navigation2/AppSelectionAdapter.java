/*
 * Shows Navigation entries as selectable rows, each with the app's name, its installed icon and a
 * radio button. Rows are diffed by a DiffItemCallback and keyed by their mapType number. Binding a
 * row passes this adapter and the item to the data binding, sets the title and the icon directly,
 * and checks the radio button only on the row matching the view model's selected map type. If the
 * selected app is no longer installed, binding resets the selection to NONE.
 */
package app.navigation2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.SelectableItemBinding;
import app.ui.binding.SelectableItemFieldsBinding;


import app.devicedetail.DiffItemCallback;

import kotlin.jvm.internal.Intrinsics;

import app.device.ui.Navigation;

import app.data.prefs.AccountProvider;

public final class AppSelectionAdapter extends
  ListAdapter<Navigation, AppViewHolder> {
  public final NavigationAppViewModel viewModel;
  public final AppCompatActivity host;

  public AppSelectionAdapter(NavigationAppViewModel viewModel, AppCompatActivity host) {
    super(new DiffItemCallback(18));
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    this.viewModel = viewModel;
    this.host = host;
    setHasStableIds(true);
  }

  @Override
  public final long getItemId(int position) {
    // Stable ids depend on each mapType number appearing only once in the list, because two items
    // with the same mapType would get the same id.
    return getItem(position).mapType.getNumber();
  }

  @Override
  public final void onBindViewHolder(
    AppViewHolder viewHolder, int position) {
    try {
      Navigation item = getItem(position);
      NavigationAppViewModel viewModel = this.viewModel;
      Intrinsics.checkNotNull(item);
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");

      SelectableItemBinding binding = viewHolder.binding;
      binding.getClass();
      SelectableItemFieldsBinding adapterBinding = (SelectableItemFieldsBinding) viewHolder.binding;
      // Each value handed to the binding marks a dirty bit, notifies its property and requests a
      // rebind. The adapter uses bit 4 and property 1, and the item below uses bit 2 and property
      // 30.
      adapterBinding.viewModel = this;
      synchronized (adapterBinding) {
        adapterBinding.dirtyFlags |= 4L;
      }
      adapterBinding.notifyPropertyChanged(1);
      adapterBinding.requestRebind();
      SelectableItemFieldsBinding itemBinding = (SelectableItemFieldsBinding) viewHolder.binding;
      itemBinding.item = item;
      synchronized (itemBinding) {
        itemBinding.dirtyFlags |= 2L;
      }
      itemBinding.notifyPropertyChanged(30);
      itemBinding.requestRebind();

      TextView titleTextView = binding.titleView;
      Context context = viewHolder.binding.root.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      titleTextView.setText(NavigationAppUtil.getNavigationAppName(context, item));

      AppCompatImageView imageTextView = binding.iconView;
      Context context2 = viewHolder.binding.root.getContext();
      Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
      // getApplicationIcon throws PackageManager.NameNotFoundException for a package that is not
      // installed, and the catch below passes that exception on unchanged.
      Drawable icon = context2.getPackageManager().getApplicationIcon(item.packageName);
      Intrinsics.checkNotNullExpressionValue(icon, "getApplicationIcon(...)");
      imageTextView.setImageDrawable(icon);

      // Runs the queued binding updates right away, so the row is complete before its radio state
      // is set.
      binding.executePendingBindings();
      AccountProvider accountProvider = item.mapType;
      Navigation mapTypeSelection = this.viewModel.getSelectedMapType();
      // For example, if this row has the selected map type but its app has been uninstalled, the
      // button is cleared and the view model falls back to NONE. That changes the selection while
      // the row is being bound.
      if (accountProvider == mapTypeSelection.mapType) {
        if (NavigationAppUtil.isAppInstalled(host, mapTypeSelection)) {
          viewHolder.binding.radioButton.setChecked(true);
        } else {
          viewHolder.binding.radioButton.setChecked(false);
          this.viewModel.selectMapType(AccountProvider.NONE);
        }
      } else {
        viewHolder.binding.radioButton.setChecked(false);
      }
    } catch (Throwable thrown) {
      // rethrow throws on its own, so this throw statement is never reached.
      throw rethrow(thrown);
    }
  }

  @Override
  public final AppViewHolder onCreateViewHolder(
    ViewGroup parent, int viewType) {
    int holderMarker = AppViewHolder.viewType;
    LayoutInflater from = LayoutInflater.from(parent.getContext());
    SelectableItemBinding inflate =
      (SelectableItemBinding) ViewDataBinding.inflateInternal(from, com.samsung.android.app.find.R.layout.list_navigation_app_item, parent, false, null);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    return new AppViewHolder(inflate);
  }

  /** Rebinds the rows, so their radio buttons show the choice just made (SelectableItemFieldsBinding). */
  public final void refresh() {
    notifyDataSetChanged();
  }

  // Rethrows checked exceptions (such as a missing package) without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast checks nothing and the original Throwable, checked or not, is
    // thrown as it is.
    throw (T) thrown;
  }
}
