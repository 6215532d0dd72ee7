/*
 * Dropdown adapter over a list of strings that styles the row at selectedPosition differently from
 * the others and gives each row its own text as its accessibility description; the caller moves
 * the mark by setting selectedPosition.
 */
package app.consent.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class CheckedItemAdapter extends ArrayAdapter {
    /**
     * The same list handed to the superclass, so the adapter and getItemText read the same items.
     */
    public final List<String> items;
    /**
     * Defaults to 0, so the first row is styled as selected until a caller sets another position.
     */
    public int selectedPosition;

    public CheckedItemAdapter(Context context, ArrayList arrayList) {
        super(context, R.layout.find_dropdown_item, arrayList);
        Intrinsics.checkNotNullParameter(arrayList, "objects");
        this.items = arrayList;
    }

    /**
     * Out-of-range indexes yield an empty string; with three items, index 3 or -1 gives "".
     */
    public final String getItemText(int index) {
        List<String> list = this.items;
        return (index < 0 || index >= list.size()) ? "" : list.get(index);
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        CheckedTextView checkedTextView;
        Intrinsics.checkNotNullParameter(parent, "parent");
        View apply = super.getDropDownView(position, convertView, parent);
        // A row view that is not a CheckedTextView is returned unstyled and without a content
        // description.
        if (apply instanceof CheckedTextView) {
            checkedTextView = (CheckedTextView) apply;
        } else {
            checkedTextView = null;
        }
        if (checkedTextView != null) {
            if (position == this.selectedPosition) {
                checkedTextView.setTextAppearance(2131952079);
            } else {
                checkedTextView.setTextAppearance(2131952078);
            }
            checkedTextView.setContentDescription(getItemText(position));
        }
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }
}
