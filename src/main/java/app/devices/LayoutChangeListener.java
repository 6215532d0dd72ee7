/*
 * Reacts to a view's layout change in one of three ways, chosen by type. Variant 0 removes itself
 * after the first callback and recomputes the holder's nested-list offsets, using the group item's
 * spare height as the first offset. Variant 1 posts follow-up work to the view. Any other variant
 * calls onVisible for the owner view when it is visible.
 */
package app.devices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.PostedRunnable;
import app.databinding.DeviceGroupItemBinding;
import app.view.VisibilityHandler;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int type;

    public final Object payload;
    public final Object owner;

    /**
     * The arguments come in a different order from the fields: view becomes owner and object
     * becomes payload.
     */
    public LayoutChangeListener(int i, View view, Object object) {
        this.type = i;
        this.payload = object;
        this.owner = view;
    }

    public LayoutChangeListener(DeviceListViewHolder holder, DeviceGroupItemBinding binding) {
        this.type = 0;
        this.owner = holder;
        this.payload = binding;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i5, int i6, int i7, int i8, int i9, int i10) {
        switch (this.type) {
            case 0: {
                // Removing the listener first makes it one-shot, so later layouts of this view do
                // not recompute offsets again.
                view.removeOnLayoutChangeListener(this);
                DeviceListViewHolder holder = (DeviceListViewHolder) this.owner;
                DeviceGroupItemBinding binding = (DeviceGroupItemBinding) this.payload;
                RecyclerView recyclerView = binding.childRecyclerView;
                uc.k_2.e(recyclerView, "childRecyclerView");
                // DeferredValue variant 0 yields container height minus child-list height.
                // adjustOffsets invokes it only for the first entry, after layout.
                DeviceListViewHolder.adjustOffsets(holder, recyclerView, new DeferredValue(binding, 0));
                break;
            }
            case 1: {
                view.post(new PostedRunnable(this, 11));
                break;
            }
            default: {
                View view2 = (View) this.owner;
                int i11 = view2.getVisibility();
                // 0 is View.VISIBLE; INVISIBLE and GONE skip the call.
                if (i11 == 0) {
                    ((VisibilityHandler) this.payload).onVisible(view2);
                }
                break;
            }
        }
    }
}
