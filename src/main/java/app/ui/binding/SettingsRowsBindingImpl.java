/*
 * Concrete form of SettingsRowsBinding with no binding work. The constructor forwards the views it
 * is given, invalidateAll sets a single flag and requests a rebind, and executeBindings only
 * clears that flag. The id table maps ten view ids to slots 1 to 10, but this class does not use
 * it to locate views. Field changes are always declined because nothing is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class SettingsRowsBindingImpl extends SettingsRowsBinding {

    public static final SparseIntArray sViewIndexes = new SparseIntArray();
    /**
     * Starts at zero because the constructor does not invalidate, so hasPendingBindings stays
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewIndexes.put(R.id.location_history_date_picker_layout_part_1, 1);
        sViewIndexes.put(R.id.header_text, 2);
        sViewIndexes.put(R.id.location_history_date_picker_layout_part_3, 3);
        sViewIndexes.put(R.id.row_two, 4);
        sViewIndexes.put(R.id.row_four, 5);
        sViewIndexes.put(R.id.row_seven, 6);
        sViewIndexes.put(R.id.row_three, 7);
        sViewIndexes.put(R.id.row_one, 8);
        sViewIndexes.put(R.id.row_six, 9);
        sViewIndexes.put(R.id.row_five, 10);
    }

    public SettingsRowsBindingImpl(DataBindingComponent bc, View view,
                                   TextView headerText,
                                   LinearLayout rowOne,
                                   LinearLayout rowTwo,
                                   LinearLayout rowThree,
                                   LinearLayout rowFour,
                                   LinearLayout rowFive,
                                   LinearLayout rowSix,
                                   LinearLayout rowSeven) {
        super(bc, view,
                headerText,
                rowOne,
                rowTwo,
                rowThree,
                rowFour,
                rowFive,
                rowSix,
                rowSeven
                );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all that happens, so a pass changes only what hasPendingBindings
        // reports.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
