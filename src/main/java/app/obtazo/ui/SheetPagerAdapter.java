package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;

import app.devices.DeviceListFragment;
import error.IllegalEnumValue;
import app.find.items.ItemsFragment;
import app.find.coroutine3.PeopleFragment;

import java.util.ArrayList;

/**
 * The tab order People, Devices, Items sets both the page index and the indices used by
 * getListTypeForId.
 */
public final class SheetPagerAdapter extends q1.b_2 {
    public final ArrayList tabs;

    public SheetPagerAdapter(SheetContentFragment sheetContentFragment) {
        super(sheetContentFragment.n(), sheetContentFragment.h0_2);
        this.tabs = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(ListType.People, sheetContentFragment.r().getString(2131887189)), new kotlin.Pair(ListType.Devices, sheetContentFragment.r().getString(2131887187)), new kotlin.Pair(ListType.Items, sheetContentFragment.r().getString(2131887188))});
    }

    @Override
    public final androidx.fragment.app.Fragment t(int i) {
        ListType listType = (ListType) ((kotlin.Pair) this.tabs.get(i)).a;
        switch (listType) {
            case People:
                return new PeopleFragment();
            case Devices:
                return new DeviceListFragment();
            case Items:
                return new ItemsFragment();
            default:
                // Reached only if ListType has a constant that is not listed here.
                throw new IllegalEnumValue(0);
        }
    }

    @Override
    public final int d() {
        return this.tabs.size();
    }

    // Maps a tab id to its list type; any other id falls back to the first tab.
    public final ListType getListTypeForId(int i) {
        ArrayList tabs = this.tabs;
        if (i != 2131231504) {
            if (i != 2131231508) {
                if (i != 2131231512) {
                    // 2131231504 maps to index 1, 2131231508 to index 2, and 2131231512 and every
                    // other id to index 0.
                    return (ListType) ((kotlin.Pair) tabs.get(0)).a;
                }
                return (ListType) ((kotlin.Pair) tabs.get(0)).a;
            }
            return (ListType) ((kotlin.Pair) tabs.get(2)).a;
        }
        return (ListType) ((kotlin.Pair) tabs.get(1)).a;
    }
}
