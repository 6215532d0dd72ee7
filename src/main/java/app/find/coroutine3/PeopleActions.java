/*
 * Zero-argument callback bound to a PeopleFragment, with its behaviour picked by kind. Kind 0
 * reports whether the list tab index is 3. Any other kind logs an analytics event and opens the
 * notifications list.
 */
package app.find.coroutine3;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import androidx.fragment.app.FragmentManager;

import app.permission.FragmentNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui.notifications.NotificationsListFragment;

public final class PeopleActions implements Function0 {
    public final int kind;
    public final PeopleFragment fragment;

    public PeopleActions(PeopleFragment peopleFragment, int i) {
        this.kind = i;
        this.fragment = peopleFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Returns a Boolean, while the other branch returns Unit, so callers must know
                // which kind they built.
                return Boolean.valueOf(this.fragment.getDataViewModel().getListTabIndex() == 3);
            default:
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.LOCATION_SHARING_REQUESTS_CARD, null, 12);
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // after the analytics event has already been sent.
                FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, supportFragmentManager, new NotificationsListFragment(), null, 60);
                return Unit.INSTANCE;
        }
    }
}
