package app.find.history;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.z_2;
import androidx.lifecycle.C_2;

import java.util.List;

import geofencing.GeofencingMainListFragment;
import kotlin.jvm.internal.Intrinsics;
import tuples.Pair2;
import viewpager.FragmentStateAdapter;

/**
 * Kind 0 makes history list pages; any other kind makes geofencing list pages. Each page receives
 * its item as "extra_tab_name".
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final List items;
    public final int kind;

    public TabPagerAdapter(a0_2 fragmentManager, C_2 lifecycle, List list, int kind) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.kind = kind;
        this.items = list;
        // Only kind 1 runs this extra setup.
        if (kind == 1) {
            c = 3;
            a_2.g();
        }
    }

    @Override
    public final z_2 createFragment(int position) {
        switch (this.kind) {
            case 0:
                HistoryListFragment historyListFragment = new HistoryListFragment();
                historyListFragment.f0(androidx.core.os.BundleKt.bundleOf(new Pair2[]{new Pair2("extra_tab_name", this.items.get(position))}));
                return historyListFragment;
            default:
                GeofencingMainListFragment geofencingMainListFragment = new GeofencingMainListFragment();
                geofencingMainListFragment.f0(androidx.core.os.BundleKt.bundleOf(new Pair2[]{new Pair2("extra_tab_name", this.items.get(position))}));
                return geofencingMainListFragment;
        }
    }

    @Override
    public final int d() {
        switch (this.kind) {
            case 0:
                break;
        }
        // The page count is the item count for every kind.
        return this.items.size();
    }
}
