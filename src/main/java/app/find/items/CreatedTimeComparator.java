/*
 * Wraps another comparator and breaks its ties by a timestamp in descending order, so that among
 * elements the delegate treats as equal, the larger timestamp comes first. The variant chosen at
 * construction decides which element type is cast and which timestamp is read. Every branch asks
 * the delegate first and reads timestamps only when the delegate returns zero.
 */
package app.find.items;

import app.device.ui.ManageDeviceUiData;
import app.device.ui.ManageItemUiData;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import java.util.Comparator;

public final class CreatedTimeComparator implements Comparator {
    /**
     * 0 and 1 read ItemUiModel created time, 2 reads the created time of a ManageItemUiData's item
     * model, and any other value reads the updated time of a ManageDeviceUiData's device model.
     */
    public final int variant;
    public final Comparator delegate;

    public CreatedTimeComparator(Comparator comparator, int i) {
        this.variant = i;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (variant) {
            case 0:
                int iCompare = this.delegate.compare(first, second);
                // The arguments go in second-then-first, which reverses the order: with created
                // times 200 for first and 100 for second, compareValues(100, 200) is negative, so
                // first sorts ahead.
                return iCompare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((ItemUiModel) second).getCreatedTime()), Long.valueOf(((ItemUiModel) first).getCreatedTime())) : iCompare;
            case 1:
                int iCompare2 = this.delegate.compare(first, second);
                return iCompare2 == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((ItemUiModel) second).getCreatedTime()), Long.valueOf(((ItemUiModel) first).getCreatedTime())) : iCompare2;
            case 2:
                int iCompare3 = this.delegate.compare(first, second);
                return iCompare3 == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((ManageItemUiData) second).itemModel.getCreatedTime()), Long.valueOf(((ManageItemUiData) first).itemModel.getCreatedTime())) : iCompare3;
            default:
                int iCompare4 = this.delegate.compare(first, second);
                return iCompare4 == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((ManageDeviceUiData) second).manageDeviceModel.getUpdatedTime()), Long.valueOf(((ManageDeviceUiData) first).manageDeviceModel.getUpdatedTime())) : iCompare4;
        }
    }
}
