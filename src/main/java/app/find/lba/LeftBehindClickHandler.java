/*
 * Handles two kinds of callback for the left-behind alert fragment, picked by kind. Kind 0 takes a
 * clicked SafePlaceUiData and, while the consent dialog is present and hidden, starts this app's
 * place search screen with the place's id, name, radius, address, SSID and BSSIDs bundled as
 * extras. Any other kind takes a pair of a switch state and an optional ErrorInfo, sets the switch
 * and shows the error against a root view. Both kinds return Unit.
 */
package app.find.lba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.device.ui.SafePlaceUiData;
import app.popover.PopOverUtil;
import app.consent.ui.ConsentDialog;
import errorinfo.ErrorInfo;

import com.samsung.android.app.find.core.model.place.SafePlaceModel;
import com.samsung.android.app.find.ui.data.SearchAddress;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Collection;

public final class LeftBehindClickHandler implements Function1 {
    /**
     * Selects the branch in invoke; 0 is the place click, every other value is the
     * switch-and-error result.
     */
    public final int kind;
    public final LeftBehindAlertFragment fragment;

    public LeftBehindClickHandler(LeftBehindAlertFragment leftBehindAlertFragment, int i) {
        this.kind = i;
        this.fragment = leftBehindAlertFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LeftBehindAlertFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // Opens the place search screen for the clicked safe place.
                    SafePlaceUiData item = (SafePlaceUiData) obj;
                    ConsentDialog popupHelper = fragment.popupHelper;
                    // Nothing opens when popupHelper is null or its dialog is on screen, so a
                    // click while the dialog shows does nothing.
                    if (popupHelper != null && !popupHelper.dialog.isShowing()) {
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached, so this path needs an attached fragment.
                        Context context = fragment.requireActivity();
                        SafePlaceModel safePlaceModel = item.safePlaceModel;
                        Intent intent = new Intent("com.samsung.android.app.find.PLACE_SEARCH");
                        // Restricting the intent to this app's own package keeps the action from
                        // resolving to another app.
                        intent.setPackage(context.getPackageName());
                        Pair idPair = new Pair("lba_safe_place_id", safePlaceModel.getId());
                        Pair namePair = new Pair("lba_map_title", safePlaceModel.getName());
                        Pair radiusPair = new Pair("lba_radius", safePlaceModel.getRadius());
                        // Latitude and longitude arrive as strings; Double.parseDouble throws
                        // NumberFormatException on text that is not a number and
                        // NullPointerException on null.
                        SearchAddress address = new SearchAddress(safePlaceModel.getAddress(),
                                Double.parseDouble(safePlaceModel.getLocation().getLat()),
                                Double.parseDouble(safePlaceModel.getLocation().getLng()));
                        Pair addressPair = new Pair("lba_address", address);
                        Pair ssidPair = new Pair("lba_ssid", safePlaceModel.getSsid());
                        Collection bssids = safePlaceModel.getBssids();
                        // A null BSSID collection is passed on as a null array, not an empty one;
                        // e.g. two BSSIDs become a String array of length 2.
                        String[] bssidArray = bssids != null ? (String[]) bssids.toArray(new String[0]) : null;
                        // All six pairs go into one nested Bundle under
                        // extra_depth_in_place_search, not as top-level extras, so the receiver
                        // must read that bundle.
                        intent.putExtra("extra_depth_in_place_search",
                                androidx.core.os.BundleKt.bundleOf(idPair, namePair, radiusPair, addressPair, ssidPair, new Pair("lba_bssids", bssidArray)));
                        Bundle options = PopOverUtil.createActivityOptions(context, true);
                        // PopOverUtil can return null options, and then the activity starts with
                        // the plain call.
                        if (options == null) {
                            context.startActivity(intent);
                        } else {
                            context.startActivity(intent, options);
                        }
                    }
                    return unit;
                }
            default:
                {
                    Pair pair = (Pair) obj;
                    // The pair's first value is unboxed, so it must be a non-null Boolean or this
                    // throws NullPointerException.
                    fragment.getBinding().switchBar.setChecked((Boolean) pair.getFirst());
                    Activity activity = fragment.getActivity();
                    View view;
                    View rootView;
                    // Falls back to the binding root when there is no activity, no content view or
                    // no root view, so the error always has a view to attach to.
                    if (activity == null || (view = activity.findViewById(android.R.id.content)) == null
                            || (rootView = view.getRootView()) == null) {
                        rootView = fragment.getBinding().getRoot();
                    }
                    ErrorInfo errorInfo = (ErrorInfo) pair.getSecond();
                    // With a null ErrorInfo only the switch changes and no message is shown.
                    if (errorInfo != null) {
                        LbaErrorMessages.showError(errorInfo, fragment.getActivity(), rootView);
                    }
                    return unit;
                }
        }
    }
}
