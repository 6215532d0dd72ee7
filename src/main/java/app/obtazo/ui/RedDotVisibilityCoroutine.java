/*
 * Applies one boolean to the sheet fragment's header icons, and caseIndex picks which. Case 0
 * shows or hides the red dot and updates the more icon's accessibility description. Any other
 * index sets the add icon's visibility. Both values are fixed at construction, and every call
 * returns Unit.
 */
package app.obtazo.ui;

import android.view.View;

import app.util2.HelperUtils;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RedDotVisibilityCoroutine {
    public final int caseIndex;
    public final SheetContentFragment fragment;
    public boolean redDotVisible;

    public RedDotVisibilityCoroutine(SheetContentFragment sheetContentFragment, boolean value, int i) {
        this.caseIndex = i;
        this.fragment = sheetContentFragment;
        // The emitted boolean is kept in the field invokeSuspend reads.
        this.redDotVisible = value;
    }

    public final Object invokeSuspend() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // 8 is View.GONE and 0 is View.VISIBLE. The value starts as GONE and changes only when the
        // branch's condition holds.
        int visibility = 8;
        SheetContentFragment sheetContentFragment = this.fragment;
        switch (i) {
            case 0:
                boolean dotVisible = this.redDotVisible;
                View view = sheetContentFragment.getBinding().redDot;
                Intrinsics.checkNotNullExpressionValue(view, "redDot");
                if (dotVisible) {
                    visibility = 0;
                }
                view.setVisibility(visibility);
                String string = sheetContentFragment.requireContext().getString(R.string.home_maps);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // With the dot shown, the description becomes the maps label, a comma and a space,
                // then the unread-notifications text, so both are announced.
                if (dotVisible) {
                    string = HelperUtils.concatThreeStrings(string, ", ", sheetContentFragment.requireContext().getString(R.string.ahub_hub_unread_notifications));
                }
                sheetContentFragment.getBinding().moreIcon.setContentDescription(string);
                return unit;
            default:
                boolean addVisible = this.redDotVisible;
                // On any list other than Items, the add icon is left as it is, not hidden.
                if (sheetContentFragment.getCurrentType() == ListType.Items) {
                    View addIcon = sheetContentFragment.getBinding().addIcon;
                    Intrinsics.checkNotNullExpressionValue(addIcon, "addIcon");
                    // The add icon shows only on the Items list, outside the people's family mode
                    // and when the flag is true. Otherwise it is GONE.
                    if (!app.find.coroutine3.PeopleTabStateKt.getLocationState(sheetContentFragment.getDialogViewModel()).getValue().booleanValue() && addVisible) {
                        visibility = 0;
                    }
                    addIcon.setVisibility(visibility);
                }
                return unit;
        }
    }
}
