/*
 * Checks whether ARCore can run on this device and tells the user what to do when it cannot.
 * checkArCoreSupport asks the ARCore library for an availability state and branches on it. While
 * the check is still in progress it polls again on the main thread. If the app needs installing or
 * updating it shows a download dialog, and an unsupported device gets a snackbar. The dialog's
 * buttons are handled by ArCorePopupClickListener, which dismisses the dialog and clears the
 * shared popup field so a later check can show it again.
 */
package app.arcore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.log.Logger2;
import app.permission.WindowUtils;

import com.google.ar.core.ArCoreApk;

import com.samsung.android.app.find.R;
import kotlin.jvm.internal.Intrinsics;

public final class ArCoreHelper {

    /**
     * Last state ARCore reported; it is overwritten on every check, including each delayed retry.
     */
    public ArCoreApk.Availability availability;
    public final Activity activity;
    /**
     * The download dialog currently on screen, or null once a button handler has dismissed it.
     */
    public AlertDialog popup;

    public ArCoreHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only for SUPPORTED_INSTALLED; every other state returns false after its own
     * side effect.
     */
    public final boolean checkArCoreSupport(View view) {
        Context context = this.activity;
        if (context == null) {
            return false;
        }
        Logger2.INSTANCE.logDebug("ArCoreHelper", "checkArCoreSupport", "Request checkAvailability");
        this.availability = ArCoreApk.getInstance().checkAvailability(context);
        Logger2.INSTANCE.logInfo("ArCoreHelper", "checkArCoreSupport", "ArCore Check availability : " + this.availability);
        switch (availability) {
            case UNKNOWN_CHECKING:
                // Retries every 500 ms until the state settles, but the caller has already
                // received false and nothing reads the retry's return value; only its dialog or
                // snackbar reaches the user.
                new Handler(Looper.getMainLooper()).postDelayed(() -> checkArCoreSupport(view), 500L);
                return false;

            case UNKNOWN_ERROR:
            case SUPPORTED_APK_TOO_OLD:
            case SUPPORTED_NOT_INSTALLED:
                Dialog dialog = this.popup;
                // Keeps repeated checks, such as the polling above, from stacking a second dialog
                // over one still showing.
                if (dialog == null || !dialog.isShowing()) {
                    Logger2.INSTANCE.logDebug("ArCoreHelper", "showDownloadPopup", ">> HIT <<");
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.dialog_title_arcore));
                    builder.setMessage(p.KoreanParticles.naturalizeText(context.getString(R.string.dialog_message_arcore, context.getString(R.string.main_special_bike_subtitle))));
                    // Not cancelable, so only the two buttons close it, and both clear popup.
                    builder.setCancelable(false);
                    // Selector 0 opens the store page and selector 1 only dismisses; see
                    // ArCorePopupClickListener.
                    builder.setPositiveButton(context.getString(R.string.word_download), new ArCorePopupClickListener(this, 0));
                    builder.setNegativeButton(context.getString(R.string.word_cancel), new ArCorePopupClickListener(this, 1));
                    AlertDialog alert = builder.create();
                    alert.show();
                    // Stored so the isShowing test above can see it on the next call.
                    this.popup = alert;
                    return false;
                }
                return false;

            case UNSUPPORTED_DEVICE_NOT_CAPABLE:
                Logger2.INSTANCE.logError("ArCoreHelper", "checkArCoreSupport error : ", String.valueOf(this.availability));
                String string = context.getString(R.string.message_unsupported_device);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                WindowUtils.showLongSnackbar(view, string, null, 12);
                return false;

            case SUPPORTED_INSTALLED:
                return true;

            default:
                Logger2.INSTANCE.logError("ArCoreHelper", "checkArCoreSupport", "ArCore Check error : " + this.availability);
                String string2 = context.getString(R.string.message_unsupported_device);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                WindowUtils.showLongSnackbar(view, string2, null, 12);
                return false;
        }
    }
}
