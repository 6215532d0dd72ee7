/*
 * Pages a list of tab names through ViewPager2. kind 0 makes a HistoryListFragment per page, and
 * any other kind makes a GeofencingMainListFragment. Each page gets its tab name under
 * "extra_tab_name". The page count is the list size for every kind.
 */
package app.find.history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.geofencing.GeofencingMainListFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * The caller's list is kept as passed, not copied, so later changes to it change the pages and
     * the count.
     */
    public final List items;
    public final int kind;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List list, int kind) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.kind = kind;
        this.items = list;
        if (kind == 1) {
            // For kind 1 only, PREVENT stops the RecyclerView from restoring saved adapter state
            // until the policy changes.
            setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.kind) {
            case 0:
                HistoryListFragment historyListFragment = new HistoryListFragment();
                // position must be within items, or get throws IndexOutOfBoundsException.
                historyListFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("extra_tab_name", this.items.get(position))}));
                return historyListFragment;
            default:
                GeofencingMainListFragment geofencingMainListFragment = new GeofencingMainListFragment();
                geofencingMainListFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("extra_tab_name", this.items.get(position))}));
                return geofencingMainListFragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                break;
        }
        return this.items.size();
    }
}
