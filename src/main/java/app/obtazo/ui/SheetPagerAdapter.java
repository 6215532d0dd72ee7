/*
 * Feeds a ViewPager2 with three pages in fixed order, People, Devices and Items, each paired with
 * its tab title. createFragment builds a new fragment for the list type at a position, and
 * getListTypeForId turns a tab view id into a list type by indexing the same list. The list order
 * therefore decides both page positions and tab lookup.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;

import app.devices.DeviceListFragment;
import app.find.items.ItemsFragment;
import app.find.coroutine3.PeopleFragment;

import java.util.List;
import com.samsung.android.app.find.R;

public final class SheetPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final List<kotlin.Pair<ListType, String>> tabs;

    public SheetPagerAdapter(SheetContentFragment sheetContentFragment) {
        super(sheetContentFragment.getChildFragmentManager(), sheetContentFragment.getLifecycle());
        // Index 0 is People, 1 Devices and 2 Items, and getListTypeForId relies on exactly these
        // positions.
        this.tabs = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(ListType.People, sheetContentFragment.getString(R.string.main_tab_people)), new kotlin.Pair(ListType.Devices, sheetContentFragment.getString(R.string.main_tab_devices)), new kotlin.Pair(ListType.Items, sheetContentFragment.getString(R.string.main_tab_items))});
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int i) {
        // Positions outside 0 to 2 throw IndexOutOfBoundsException from the list before the
        // switch.
        ListType listType = (ListType) ((kotlin.Pair) this.tabs.get(i)).getFirst();
        switch (listType) {
            case People:
                return new PeopleFragment();
            case Devices:
                return new DeviceListFragment();
            case Items:
                return new ItemsFragment();
            default:
                // Only reached for a ListType constant other than the three in the tab list.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final int getItemCount() {
        // Always 3, the size of the fixed tab list.
        return this.tabs.size();
    }

    // Maps a tab id to its list type; any other id falls back to the first tab.
    public final ListType getListTypeForId(int i) {
        List tabs = this.tabs;
        if (i != R.id.devices_tab) {
            if (i != R.id.items_tab) {
                if (i != R.id.people_tab) {
                    // R.id.devices_tab maps to index 1, R.id.items_tab to index 2, and R.id.people_tab and every
                    // other id to index 0.
                    return (ListType) ((kotlin.Pair) tabs.get(0)).getFirst();
                }
                // The people tab and the fallback both read index 0, so they always agree.
                return (ListType) ((kotlin.Pair) tabs.get(0)).getFirst();
            }
            return (ListType) ((kotlin.Pair) tabs.get(2)).getFirst();
        }
        return (ListType) ((kotlin.Pair) tabs.get(1)).getFirst();
    }
}
