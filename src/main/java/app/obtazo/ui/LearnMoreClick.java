/*
 * Runs one of two dialog click actions when invoked, chosen by the kind set at construction. Kind
 * 0 opens the view model's error message with a VIEW intent, and it does nothing when that message
 * is null. Any other kind logs the hit and starts the disclaimer action through ActivityStarter.
 */
package app.obtazo.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.log.Logger2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import util.ActivityStarter;

// Click handlers of ObtaZoDialog; kind selects the handler.
public final class LearnMoreClick implements Function0 {
    public final int kind;
    public final ObtaZoDialog dialog;

    public LearnMoreClick(ObtaZoDialog obtaZoDialog, int kind) {
        this.kind = kind;
        this.dialog = obtaZoDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The branch is fixed when the object is built, so one instance always runs the same
        // action.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ObtaZoDialog obtaZoDialog = this.dialog;
        switch (kind) {
            case 0:
                // The message string is handed to Uri.parse as it is, so it must be a URI for the
                // VIEW intent to find a target.
                String url = obtaZoDialog.getViewModel().getErrorMessage();
                if (url != null) {
                    Context context = obtaZoDialog.requireContext();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
                return unit;
            default:
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("ObtaZoHandleDialog", "onLearnMoreClick", ">> HIT <<");
                // requireContext throws if the dialog is not attached to a context at the time of
                // the click.
                Context context = obtaZoDialog.requireContext();
                Intent disclaimerIntent = new Intent("com.samsung.android.app.find.DISCLAIMER");
                // The same intent object is passed as both intent arguments.
                ActivityStarter.startActivity(context, disclaimerIntent, disclaimerIntent);
                return unit;
        }
    }
}
