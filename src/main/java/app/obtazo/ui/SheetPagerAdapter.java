package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;

import app.devices.DeviceListFragment;
import app.find.items.ItemsFragment;
import app.find.coroutine3.PeopleFragment;

import java.util.List;

/**
 * The tab order People, Devices, Items sets both the page index and the indices used by
 * getListTypeForId.
 */
public final class SheetPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final List<kotlin.Pair<ListType, String>> tabs;

    public SheetPagerAdapter(SheetContentFragment sheetContentFragment) {
        super(sheetContentFragment.getChildFragmentManager(), sheetContentFragment.getLifecycle());
        this.tabs = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(ListType.People, sheetContentFragment.getString(2131887189)), new kotlin.Pair(ListType.Devices, sheetContentFragment.getString(2131887187)), new kotlin.Pair(ListType.Items, sheetContentFragment.getString(2131887188))});
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int i) {
        ListType listType = (ListType) ((kotlin.Pair) this.tabs.get(i)).getFirst();
        switch (listType) {
            case People:
                return new PeopleFragment();
            case Devices:
                return new DeviceListFragment();
            case Items:
                return new ItemsFragment();
            default:
                // Reached only if ListType has a constant that is not listed here.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    // Maps a tab id to its list type; any other id falls back to the first tab.
    public final ListType getListTypeForId(int i) {
        List tabs = this.tabs;
        if (i != 2131231504) {
            if (i != 2131231508) {
                if (i != 2131231512) {
                    // 2131231504 maps to index 1, 2131231508 to index 2, and 2131231512 and every
                    // other id to index 0.
                    return (ListType) ((kotlin.Pair) tabs.get(0)).getFirst();
                }
                return (ListType) ((kotlin.Pair) tabs.get(0)).getFirst();
            }
            return (ListType) ((kotlin.Pair) tabs.get(2)).getFirst();
        }
        return (ListType) ((kotlin.Pair) tabs.get(1)).getFirst();
    }
}
