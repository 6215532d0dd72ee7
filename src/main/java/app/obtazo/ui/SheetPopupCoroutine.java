/*
 * Runs one of several sheet-fragment UI actions chosen by caseIndex. The actions dismiss the more
 * menu or the marker popup dialog, redraw the header icons, or reload the current list when it is
 * of a given type. The continuation argument is not stored, invokeSuspend ignores its argument,
 * and every case returns Unit.
 */
package app.obtazo.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.widget.PopupMenu;

import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SheetPopupCoroutine {
    public final int caseIndex;
    public final SheetContentFragment fragment;

    public SheetPopupCoroutine(SheetContentFragment sheetContentFragment, kotlin.coroutines.Continuation continuation, int i) {
        this.caseIndex = i;
        this.fragment = sheetContentFragment;
    }

    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        SheetContentFragment sheetContentFragment = this.fragment;
        switch (i) {
            case 0:
                PopupMenu popupMenuHelper = sheetContentFragment.getPopupMenuHelper();
                // Case 0 closes both the more menu and any MarkerPopupDialogFragment still
                // attached. Case 1 closes only the menu.
                if (popupMenuHelper != null) {
                    popupMenuHelper.dismiss();
                }
                // The dialog is looked up by tag in the activity's support fragment manager, not
                // the fragment's child manager, so only a dialog added there under that tag is
                // found.
                FragmentManager fragmentManager = sheetContentFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                Fragment found = fragmentManager.findFragmentByTag("MarkerPopupDialogFragment");
                // A fragment under that tag that is not a DialogFragment is left alone.
                DialogFragment dialog = found instanceof DialogFragment ? (DialogFragment) found : null;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return unit;
            case 1:
                PopupMenu popupMenuHelper3 = sheetContentFragment.getPopupMenuHelper();
                if (popupMenuHelper3 != null) {
                    popupMenuHelper3.dismiss();
                }
                return unit;
            case 2:
                // Redraws the icons for whichever list is current, without reloading its data.
                sheetContentFragment.updateIcons(sheetContentFragment.getCurrentType());
                return unit;
            case 3:
                // Cases 3, 4 and the default reload only when the current list is Devices, People
                // or Items respectively. For example, case 4 while Devices is shown does nothing.
                // The default also covers 5 and any other index.
                if (sheetContentFragment.getCurrentType() == ListType.Devices) {
                    sheetContentFragment.refreshList(sheetContentFragment.getCurrentType());
                }
                return unit;
            case 4:
                if (sheetContentFragment.getCurrentType() == ListType.People) {
                    sheetContentFragment.refreshList(sheetContentFragment.getCurrentType());
                }
                return unit;
            default:
                if (sheetContentFragment.getCurrentType() == ListType.Items) {
                    sheetContentFragment.refreshList(sheetContentFragment.getCurrentType());
                }
                return unit;
        }
    }
}
