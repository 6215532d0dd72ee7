/*
 * Handles the share dialog's buttons by kind. Kind 0 sends a fixed plain-text link through an
 * ACTION_SEND chooser and then finishes the dialog activity; any other kind just finishes it.
 */
package app.find.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.samsung.android.app.find.ui.dialog.FindAppShareDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FindAppShareClickListener implements DialogInterface.OnClickListener
{
    public final int kind;
    
    public final FindAppShareDialog dialog;
    
    public FindAppShareClickListener(final FindAppShareDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.kind) {
            case 0: {
                final int default_CODE = FindAppShareDialog.DEFAULT_CODE;
                final FindAppShareDialog context = this.dialog;
                // Kotlin null check: a null dialog throws NullPointerException naming context
                // before any intent is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)context, "context");
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "https://apps.samsung.com/appquery/appDetail.as?appId=com.samsung.android.app.find");
                // createChooser shows the app picker every time, with an empty title, instead of
                // using a remembered default handler.
                context.startActivity(Intent.createChooser(intent, (CharSequence)""));
                // Finishing right after the chooser starts closes the dialog whether or not the
                // user completes the share.
                context.finish();
                return;
            }
            default: {
                final int default_CODE = FindAppShareDialog.DEFAULT_CODE;
                this.dialog.finish();
                return;
            }
        }
    }
}
