package app.obtazo.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DetailBaseBinding;
import app.ui.binding.PresenceItemBinding;
import click.AdapterClickListener;
import diff.ItemDiffCallback;

/**
 * Binds each item into the presence row layout and sends clicks for that position to
 * clickListener.
 */
public final class ItemListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(22);
    public kotlin.jvm.functions.Function1 clickListener;

    @Override
    public final void j(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        DetailBaseBinding viewDataBinding = ((MarkerViewHolder) viewHolder).binding;
        ItemBinder itemBinder = (ItemBinder) d.f.get(i);
        PresenceItemBinding presenceItemBinding = (PresenceItemBinding) viewDataBinding;
        presenceItemBinding.mVariableItemBinder = itemBinder;
        // Dirty flag 1 is set under the binding's lock, because the binding uses that lock for its
        // own flag updates; then the change is announced with b(30) and the bindings are re-run
        // with q().
        synchronized (presenceItemBinding) {
            presenceItemBinding.mDirtyFlags |= 1L;
        }
        presenceItemBinding.b(30);
        presenceItemBinding.q();
        viewDataBinding.e.setOnClickListener(new AdapterClickListener(this, i, 1));
        // The sub description is set selected so that a long text can scroll as a marquee.
        viewDataBinding.txtSubDescription.setSelected(true);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder k(ViewGroup viewGroup, int i) {
        return new MarkerViewHolder((DetailBaseBinding) f0.o_2.k(LayoutInflater.from(viewGroup.getContext()), 2131427490, viewGroup, false, null));
    }

    public ItemListAdapter(androidx.recyclerview.widget.b_2 config) {
        super(config);
    }
}
