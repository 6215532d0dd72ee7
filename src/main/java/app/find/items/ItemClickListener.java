/*
 * Serves three buttons of ItemsFragment from one click listener keyed by $r8$classId, and logs an
 * analytics event for every click. Ids 0 and 1 both open the cover product page. Any other id
 * tries to start another installed app through its launch intent.
 */
package app.find.items;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import app.log.Logger2;

public final class ItemClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ItemsFragment this$0;

    public ItemClickListener(ItemsFragment itemsFragment, int id) {
        this.$r8$classId = id;
        this.this$0 = itemsFragment;
    }

    @Override
    public final void onClick(View view) {
        ItemsFragment fragment;
        switch (this.$r8$classId) {
            case 0 -> {
                fragment = this.this$0;
                ItemsFragment.openCoverProductPage(fragment);
            }
            case 1 -> {
                fragment = this.this$0;
                ItemsFragment.openCoverProductPage(fragment);
            }
            default -> {
                ItemsFragment itemsFragment = this.this$0;
                int requestCode = ItemsFragment.ACTIVITY_REQUEST_CODE;
                Context context = itemsFragment.m();

                Intent intentFlags = null;
                // No context, no PackageManager, or a package without a launch intent all leave
                // intentFlags null. In that case nothing is started or logged for the launch.
                PackageManager packageManager = context != null ? context.getPackageManager() : null;
                if (packageManager != null) intentFlags = packageManager.getLaunchIntentForPackage("com.samsung.android.oneconnect");

                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if the target activity already runs
                // in the task, the activities above it are closed instead of a new copy being
                // stacked.
                if (intentFlags != null) intentFlags.addFlags(67108864);

                if (intentFlags != null) {
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.logInfo("ItemsFragment", "launchStApp", ">> HIT <<");
                    itemsFragment.h0(intentFlags);
                }
            }
        }

        boolean userBuild = AnalyticsLogger.isUserBuild;

        // The event follows the same id as the action: 0 is the download button, 1 the update
        // button, and others the allow-permission button. It is sent even when no launch intent
        // was found.
        AnalyticsLogger.sendEventDefaults$default(AnalyticsScreen.FIND_MAIN, switch (this.$r8$classId) {
            case 0 -> AnalyticsEvent.ITEM_DOWNLOAD_BUTTON;
            case 1 -> AnalyticsEvent.ITEM_UPDATE_BUTTON;
            default -> AnalyticsEvent.ITEM_ALLOW_PERMISSION_BUTTON;
        }, null, 12);
    }
}
