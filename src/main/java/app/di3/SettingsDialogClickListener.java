/*
 * Dialog button handler that MainActivity reuses for several dialogs, with caseIndex picking the
 * action. Cases 0 and 2 open the connection or airplane-mode settings in a new task and only log
 * if no activity handles the intent; cases 1 and 3 re-check mobile data or airplane mode and
 * either exit the app or finish the activity; any other index exits the app.
 */
package app.di3;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.samsung.android.app.find.MainActivity;

import app.log.Logger2;
import app.permission.WindowUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final int caseIndex;
    public final MainActivity activity;

    public SettingsDialogClickListener(MainActivity mainActivity, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity;
        Logger2 airplaneLogger;
        Logger2 settingsLogger;
        int caseIndex = this.caseIndex;
        MainActivity activity = this.activity;
        Uri uri = MainActivity.Companion.getFAMILY_GROUP_INFO_URI();
        switch (caseIndex) {
            case 0:
                // On API 34 (UPSIDE_DOWN_CAKE) and later the CONNECTIONS settings action is used;
                // older releases get the platform WIRELESS_SETTINGS action.
                String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? "com.samsung.android.settings.CONNECTIONS"
                        : "android.settings.WIRELESS_SETTINGS";
                try {
                    Intent intent = new Intent(action);
                    // NEW_TASK is needed to start settings in its own task, and CLEAR_TOP drops
                    // activities above an existing instance of the target there instead of
                    // stacking another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    settingsLogger = Logger2.INSTANCE;
                    String tag = Reflection.getOrCreateKotlinClass(MainActivity.class).getSimpleName();
                    Intrinsics.checkNotNull(tag);
                    Logger2.logError(tag, "createDialog", "ActivityNotFoundException");
                }
                return;
            case 1:
                // mobile_data defaults to 1 when the setting is absent, so an unknown state counts
                // as on; only a stored value other than 1 exits, otherwise the activity finishes
                // below.
                if (Settings.Global.getInt(activity.getContentResolver(), "mobile_data", 1) != 1) {
                    WindowUtils.exitApp(activity);
                    throw null;
                }
                mainActivity = activity;
                break;
            case 2:
                try {
                    Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    airplaneLogger = Logger2.INSTANCE;
                    String tag = Reflection.getOrCreateKotlinClass(MainActivity.class).getSimpleName();
                    Intrinsics.checkNotNull(tag);
                    Logger2.logError(tag, "createDialog", "ActivityNotFoundException");
                }
                return;
            case 3:
                // airplane_mode_on defaults to 0; any nonzero value exits the app, while 0
                // finishes the activity below.
                if (Settings.Global.getInt(activity.getContentResolver(), "airplane_mode_on", 0) != 0) {
                    WindowUtils.exitApp(activity);
                    throw null;
                }
                mainActivity = activity;
                break;
            default:
                WindowUtils.exitApp(activity);
                throw null;
        }
        // Reached only from cases 1 and 3 after their setting check passed.
        mainActivity.finish();
    }
}
