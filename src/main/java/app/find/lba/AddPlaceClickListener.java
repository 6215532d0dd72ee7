/*
 * Click handler for the address search screen whose behaviour depends on the action code. A
 * nonzero code clears the keyword held by the fragment's keyword view model. Zero logs an
 * analytics event and then opens the places screen through an implicit intent started from the
 * fragment.
 */
package app.find.lba;

import android.content.Intent;
import android.view.View;

import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment;

import reflect.KProperty;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

public final class AddPlaceClickListener implements View.OnClickListener {

    public final AddressSearchFragment fragment;
    public final int action;

    public AddPlaceClickListener(AddressSearchFragment addressSearchFragment, int action) {
        this.action = action;
        this.fragment = addressSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero action takes the clear branch, so only 0 sends the analytics event and
        // starts the intent.
        if (action != 0) {
            KProperty[] kPropertyArr = AddressSearchFragment.bindingProperties;
            fragment.getKeywordViewModel().setKeyword(null);
        } else {
            KProperty[] kPropertyArr2 = AddressSearchFragment.bindingProperties;
            boolean enabled = AnalyticsLogger.enabled;
            AnalyticsLogger.sendEvent(AnalyticsScreen.ADD_PLACE_ARRIVE_LEAVE_NOTI, AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_PLACE_ADD_BUTTON, null,
                    12);
            Intent intent = new Intent("com.samsung.android.samsungaccount.action.OPEN_PLACES");
            intent.putExtra("place_action", 1);
            fragment.startActivity(intent);
        }
    }
}
