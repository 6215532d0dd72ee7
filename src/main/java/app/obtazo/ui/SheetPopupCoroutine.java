package app.obtazo.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.attrs.SdkUtils;
import app.device.ui.DeviceTabUiData;
import app.location.PopupMenuHelper;
import app.popup.MarkerPopup;

import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves six flow reactions, chosen by caseIndex. Any index other than 0 to 4 behaves as
 * case 5.
 */
public final class SheetPopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final SheetContentFragment fragment;

    public SheetPopupCoroutine(SheetContentFragment sheetContentFragment, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.fragment = sheetContentFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the same case and runs it at once with Unit. The
        // value passed in is otherwise unused here.
        switch (this.caseIndex) {
            case 0:
                ((SheetPopupCoroutine) create((ListOwnerType) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SheetPopupCoroutine) create((ListOwnerType) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).booleanValue();
                ((SheetPopupCoroutine) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((SheetPopupCoroutine) create((DeviceTabUiData) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((SheetPopupCoroutine) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                ((SheetPopupCoroutine) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the same caseIndex, so a collector always keeps its own behaviour.
        switch (this.caseIndex) {
            case 0:
                return new SheetPopupCoroutine(this.fragment, continuation, 0);
            case 1:
                return new SheetPopupCoroutine(this.fragment, continuation, 1);
            case 2:
                return new SheetPopupCoroutine(this.fragment, continuation, 2);
            case 3:
                return new SheetPopupCoroutine(this.fragment, continuation, 3);
            case 4:
                return new SheetPopupCoroutine(this.fragment, continuation, 4);
            default:
                return new SheetPopupCoroutine(this.fragment, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        SheetContentFragment sheetContentFragment = this.fragment;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Runs before any UI work, so a failed resume result stops the handler before it
                // touches views.
                SdkUtils.throwIfFailed(obj);
                PopupMenuHelper popupMenuHelper = sheetContentFragment.popupMenuHelper;
                // Case 0 closes both the marker popup and any MarkerPopupDialogFragment still
                // attached. Case 1 closes only the popup.
                if (popupMenuHelper != null) {
                    MarkerPopup markerPopup = (MarkerPopup) popupMenuHelper.popup;
                    if (markerPopup != null && markerPopup.isShowing()) {
                        PopupMenuHelper popupMenuHelper2 = sheetContentFragment.popupMenuHelper;
                        if (popupMenuHelper2 != null) {
                            MarkerPopup markerPopup2 = (MarkerPopup) popupMenuHelper2.popup;
                            // The popup is checked again before dismissing, so a popup that was
                            // already closed is left alone.
                            if (markerPopup2.isShowing()) {
                                markerPopup2.dialog.dismiss();
                            }
                        }
                    }
                }
                FragmentManager fragmentManager = sheetContentFragment.Y().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                Fragment found = fragmentManager.findFragmentByTag("MarkerPopupDialogFragment");
                // A fragment under that tag that is not a DialogFragment is ignored.
                DialogFragment dialog = found instanceof DialogFragment ? (DialogFragment) found : null;
                if (dialog != null) {
                    dialog.j0(false, false);
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                PopupMenuHelper popupMenuHelper3 = sheetContentFragment.popupMenuHelper;
                if (popupMenuHelper3 != null) {
                    MarkerPopup markerPopup3 = (MarkerPopup) popupMenuHelper3.popup;
                    if (markerPopup3 != null && markerPopup3.isShowing()) {
                        PopupMenuHelper popupMenuHelper4 = sheetContentFragment.popupMenuHelper;
                        if (popupMenuHelper4 != null) {
                            MarkerPopup markerPopup4 = (MarkerPopup) popupMenuHelper4.popup;
                            if (markerPopup4.isShowing()) {
                                markerPopup4.dialog.dismiss();
                            }
                        }
                    }
                }
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                kotlin.reflect.KProperty[] kPropertyArr = SheetContentFragment.delegatedProperties;
                // Case 2 redraws the icons for the current list type whenever the boolean flow
                // emits, whatever its value.
                sheetContentFragment.updateIcons(sheetContentFragment.getCurrentType());
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                kotlin.reflect.KProperty[] kPropertyArr2 = SheetContentFragment.delegatedProperties;
                // Cases 3, 4 and 5 refresh the list only when their data belongs to the type on
                // screen: Devices, People or Items in turn.
                if (sheetContentFragment.getCurrentType() == ListType.Devices) {
                    sheetContentFragment.refreshList(sheetContentFragment.getCurrentType());
                }
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                kotlin.reflect.KProperty[] kPropertyArr3 = SheetContentFragment.delegatedProperties;
                if (sheetContentFragment.getCurrentType() == ListType.People) {
                    sheetContentFragment.refreshList(sheetContentFragment.getCurrentType());
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                kotlin.reflect.KProperty[] kPropertyArr4 = SheetContentFragment.delegatedProperties;
                if (sheetContentFragment.getCurrentType() == ListType.Items) {
                    sheetContentFragment.refreshList(sheetContentFragment.getCurrentType());
                }
                return unit;
        }
    }
}
