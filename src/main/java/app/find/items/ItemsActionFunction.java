/*
 * Three no-argument callbacks bound to one ItemsFragment, chosen by caseIndex. Case 0 reports
 * whether the main view model's listTabIndex equals the bottom sheet expanded state. Case 1 asks
 * the list's RecyclerView to go to position 0. Any other index drops the fragment's view binding.
 */
package app.find.items;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.recyclerview.widget.RecyclerView;

import app.obtazo.ui.MainViewModel;

public final class ItemsActionFunction implements tc.a {
    public final int caseIndex;
    public final ItemsFragment fragment;

    public ItemsActionFunction(ItemsFragment itemsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = itemsFragment;
    }

    @Override
    public final Object a() {
        fc.y_2 unit = fc.y_2.a;
        ItemsFragment itemsFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                int i = ItemsFragment.ACTIVITY_REQUEST_CODE;
                // This case returns a Boolean rather than unit, so callers of this case must
                // expect a Boolean result.
                return ((MainViewModel) itemsFragment.deviceViewModel.getValue()).listTabIndex == BottomSheetBehavior.STATE_EXPANDED;
            case 1:
                ItemListAdapter adapter = itemsFragment.adapter;
                // A missing adapter leads to uc.k_2.m and then throw null, which in Java raises
                // NullPointerException, so the adapter must be set first.
                if (adapter == null) {
                    uc.k_2.m("adapter");
                    throw null;
                } else if (adapter.d() > 0) {
                    RecyclerView recyclerView = adapter.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.v0(0);
                    }
                }
                break;
            default:
                itemsFragment.viewBinding = null;
                break;
        }
        return unit;
    }
}
