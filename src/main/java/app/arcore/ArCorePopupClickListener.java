/*
 * Handles the two buttons of the ARCore download dialog. The selector given by ArCoreHelper picks
 * the action: 0 opens the ARCore listing in the store app, and any other value only closes the
 * dialog. Both paths dismiss the dialog and clear the owner's popup field.
 */
package app.arcore;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class ArCorePopupClickListener implements DialogInterface.OnClickListener {

    public final int selector;
    public final ArCoreHelper owner;

    public ArCorePopupClickListener(ArCoreHelper arCoreHelper, int i) {
        this.selector = i;
        this.owner = arCoreHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (selector) {
            // Pinning the intent to the store app's package means the listing opens there rather
            // than in a chooser or a browser.
            case 0:
                Intrinsics.checkNotNullParameter(dialogInterface, "d");
                Logger2.INSTANCE.logDebug("ArCoreHelper", "checkArCoreSupport download popup", "Download");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.ar.core"));
                intent.setPackage("com.android.vending");
                Activity activity = owner.activity;
                // With no activity nothing is launched, but the dialog is still dismissed below.
                if (activity != null) {
                    activity.startActivity(intent);
                }
                dialogInterface.dismiss();
                // Clearing this lets the next checkArCoreSupport call build a new dialog.
                owner.popup = null;
                break;
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "d");
                dialogInterface.dismiss();
                owner.popup = null;
                break;
        }
    }
}
