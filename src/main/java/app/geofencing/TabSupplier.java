/*
 * Zero-argument function bound to a GeofencingMainListFragment. Kind 0 reads the tab name from the
 * fragment's arguments. Other kinds log an add event for the current tab and open the add dialog.
 */
package app.geofencing;

import android.os.BaseBundle;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import androidx.fragment.app.FragmentManager;

import app.permission.FragmentNavigator;

public final class TabSupplier implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final GeofencingMainListFragment fragment;

   public TabSupplier(GeofencingMainListFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   public final Object invoke() {
      switch(kind) {
         case 0: {
            BaseBundle arguments = fragment.getArguments();
            if(arguments != null) {
               String tabName = arguments.getString("extra_tab_name");
               if(tabName != null) {
                  return tabName;
               }
            }

            // Falls back to "receive_tab" when the arguments are missing or hold no extra_tab_name
            // string.
            return "receive_tab";
         }

         default: {
            // Only "send_tab" selects the you-tab screen and event; any other tab name, null
            // included, logs the general pair.
            if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getTabName(), "send_tab")) {
               AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION_YOU_TAB, AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_ADD_YOU_TAB, null, 12);
            } else {
               AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION, AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_ADD, null, 12);
            }

            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            // The dialog gets a new GeofencingAddFragment plus the view model's account name and
            // user name and the list's current tab name. Unit is returned because nothing else is
            // produced.
            FragmentNavigator.showTabDialog(fragmentManager, new GeofencingAddFragment(), fragment.getUserViewModel().getAccountName(), fragment.getUserViewModel().getUserName(), fragment.getTabName());
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
