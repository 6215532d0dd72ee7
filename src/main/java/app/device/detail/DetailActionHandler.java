/*
 * Turns two device-detail actions into one-argument callbacks, chosen by the type given at
 * construction. Type 0 takes a person entry, logs a delete-person event and asks the share list to
 * delete that person by user id and display name. Any other type takes the Boolean share-location
 * choice, logs it, and shows the location-share dialog unless one with the same tag is already
 * attached. Both paths return Unit.
 */
package app.device.detail;


import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import androidx.fragment.app.FragmentManager;

import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

import app.share.DetailShareList;

import app.fragment.ChildActionDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

public final class DetailActionHandler implements Function1 {
    /**
     * Branch selector for invoke, fixed at construction: 0 means delete a person, every other
     * value means the share-location toggle.
     */
    public final int type;
    public final DetailShareList controller;

    public DetailActionHandler(DetailShareList controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        DetailShareList controller = this.controller;
        switch (type) {
            case 0: {
                PeopleUiModel peopleUiModel = (PeopleUiModel) obj;
                // A null person throws here, before any event is logged or any delete is
                // requested.
                Intrinsics.checkNotNullParameter(peopleUiModel, "people");
                boolean isUserBuild = AnalyticsLogger.isUserBuild;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.DEVICE_DETAIL, AnalyticsEvent.DEVICE_DETAIL_DELETE_PEOPLE, null, 12);
                controller.deletePeople(peopleUiModel.getUserId(), peopleUiModel.getDisplayName(), false);
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // Unboxing throws on a null argument, so nothing is logged or shown for it.
                boolean booleanValue = bool;
                boolean isUserBuild = AnalyticsLogger.isUserBuild;
                // The choice is sent both as a number and as its text: true gives 1L and "1",
                // false gives 0L and "0".
                AnalyticsLogger.sendEvent(AnalyticsScreen.DEVICE_DETAIL, AnalyticsEvent.DEVICE_DETAIL_SHARE_LOCATION, booleanValue ? 1L : 0L, String.valueOf(booleanValue ? 1L : 0L));
                FragmentManager fragmentManager = controller.fragmentManager;
                // Checking the tag first keeps repeated taps from stacking a second dialog,
                // because show registers the dialog under this same tag.
                if (fragmentManager.findFragmentByTag("DeviceLocationShareDialogFragment") == null) {
                    ChildActionDialogFragment childActionDialogFragment = new ChildActionDialogFragment();
                    childActionDialogFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("extra_device_location_share_on", bool)));
                    childActionDialogFragment.show(fragmentManager, "DeviceLocationShareDialogFragment");
                }
                return unit;
            }
        }
    }
}
