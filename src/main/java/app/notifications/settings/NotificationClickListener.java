/*
 * Handles three kinds of click on the notifications settings screen, chosen by the action type
 * given at construction. Type 0 logs an analytics event and opens the system notification settings
 * page for this app. Type 1 passes the activity's fragment manager to a new
 * NotifyTimeDialogFragment. Any other value logs an event and navigates to the history screen.
 */
package app.notifications.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import com.samsung.android.app.find.ui.settings.notifications.NotificationsFragment;

import app.navigation.NavDirectionAction;

import app.notifytime.NotifyTimeDialogFragment;

import app.reflect2.Intrinsics;

import app.settings.ui.SettingsBaseFragment;

public final class NotificationClickListener implements View.OnClickListener {
    public final int actionType;
    public final NotificationsFragment fragment;

    public NotificationClickListener(NotificationsFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                boolean isUserBuild = AnalyticsLogger.isUserBuild;
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_APP_NOTIFICATION, null, 12);
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                Context context = this.fragment.requireContext();
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.setFlags(0x8000);
                // The app package extra tells the system settings which app's notification page to
                // open.
                intent.putExtra("android.provider.extra.APP_PACKAGE", this.fragment.requireContext().getPackageName());
                context.startActivity(intent);
                return;
            }
            case 1: {
                FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                new NotifyTimeDialogFragment().n0(fragmentManager, "NotifyTimeFragment");
                return;
            }
            // Any action type other than 0 or 1 lands here, so an unexpected value still navigates
            // to history.
            default: {
                boolean isUserBuild = AnalyticsLogger.isUserBuild;
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_HISTORY, null, 12);
                SettingsBaseFragment.navigate(this.fragment, this.fragment, new NavDirectionAction(2131230829));
                return;
            }
        }
    }
}
