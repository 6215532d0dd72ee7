package app.obtazo.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailBaseBinding;
import app.ui.binding.PresenceItemBinding;
import com.samsung.android.app.find.R;

/**
 * Binds each item into the presence row layout and sends clicks for that position to
 * clickListener.
 */
public final class ItemListAdapter extends ListAdapter<MarkerPopupListItem, MarkerViewHolder> {
    public static final DiffUtil.ItemCallback<MarkerPopupListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<MarkerPopupListItem>() {
        @Override
        public boolean areItemsTheSame(MarkerPopupListItem oldItem, MarkerPopupListItem newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(MarkerPopupListItem oldItem, MarkerPopupListItem newItem) {
            return oldItem.equals(newItem);
        }
    };
    public kotlin.jvm.functions.Function1 clickListener;

    @Override
    public final void onBindViewHolder(MarkerViewHolder viewHolder, int i) {
        DetailBaseBinding viewDataBinding = viewHolder.binding;
        MarkerPopupListItem itemBinder = getItem(i);
        PresenceItemBinding presenceItemBinding = (PresenceItemBinding) viewDataBinding;
        presenceItemBinding.viewModel = itemBinder;
        // Dirty flag 1 is set under the binding's lock, because the binding uses that lock for its
        // own flag updates; then the change is announced with notifyPropertyChanged(30) and the
        // bindings are re-run with requestRebind().
        synchronized (presenceItemBinding) {
            presenceItemBinding.mDirtyFlags |= 1L;
        }
        presenceItemBinding.notifyPropertyChanged(30);
        presenceItemBinding.requestRebind();
        viewDataBinding.getRoot().setOnClickListener(v -> {
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                clickListener.invoke(getItem(position).markerListener);
            }
        });
        // The sub description is set selected so that a long text can scroll as a marquee.
        viewDataBinding.subtitle.setSelected(true);
    }

    @Override
    public final MarkerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row's binding is made directly: the app's data-binder mapper (the one DataBindingUtil asks) is not in the build.
        return new MarkerViewHolder(new PresenceItemBinding(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_marker_popup_list_item, viewGroup, false)));
    }

    public ItemListAdapter(DiffUtil.ItemCallback config) {
        super(config);
    }
}
