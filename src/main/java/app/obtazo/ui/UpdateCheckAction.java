/*
 * Runs one of two update actions from a(). Variant 0 logs a cancel click and hands a
 * CriticalUpdateCodeContinuation with code 6 to Od.C_2.u. Other variants set updateCheckValue and,
 * if the fragment is attached, open a store product page through a deep link. All paths return
 * fc.y_2.a.
 */
package app.obtazo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.app.find.R;

import app.log.Logger2;

public final class UpdateCheckAction implements tc.a {

    public final int variant;

    public final MainFragment fragment;

    public UpdateCheckAction(MainFragment mainFragment, int variant) {
        this.variant = variant;
        this.fragment = mainFragment;
    }

    @Override
    public final Object a() {
        int variant = this.variant;
        fc.y_2 unit = fc.y_2.a;
        MainFragment mainFragment = this.fragment;
        switch (variant) {
            case 0:
                Logger2.logDebug("MainFragment", "showSPRDialog", "Cancel Clicked");
                Od.C_2.u(androidx.lifecycle.a0_2.g(mainFragment), null, null, new CriticalUpdateCodeContinuation(mainFragment, null, 6), 3);
                break;
            default:
                // Set before the attachment check, so it is true even when no page opens.
                mainFragment.updateCheckValue = true;
                // getString and startActivity need an attached fragment; a detached one only logs.
                if (mainFragment.isAdded()) {
                    mainFragment.getMainViewModel();
                    String applicationId = mainFragment.getString(R.string.application_id);
                    Logger2.logInfo("MainViewModel", "getDeepLink", ">> HIT <<");
                    // An application_id of "abc" gives
                    // "/?source=abc&fsOrigin=stubUpdateCheck&fsUpdateType=self", which is appended
                    // after the package name in the URI below.
                    String deepLink = "/?source=" + applicationId + "&fsOrigin=stubUpdateCheck&fsUpdateType=self";
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("samsungapps://ProductDetail/com.samsung.android.app.find" + deepLink));
                    intent.putExtra("type", "cover");
                    // new task, clear top, include stopped packages
                    intent.addFlags(335544352);
                    try {
                        mainFragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Reached when no app can open the URI; the action still returns normally.
                        Logger2.logError("MainFragment", "checkAppUpdate", "ActivityNotFoundException - " + e);
                    }
                    break;
                } else {
                    Logger2.logError("MainFragment", "checkAppUpdate", "Fragment is not attached to an activity");
                    break;
                }
        }
        return unit;
    }
}
