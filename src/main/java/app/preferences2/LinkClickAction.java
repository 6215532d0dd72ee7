/*
 * A no-argument callback whose behavior is fixed by an integer kind set at construction. Kinds 0
 * to 2 return the File behind one of the DataStore instances, which is how DataStoreModule
 * supplies each store's file lazily. Any other kind opens a web page in a viewer activity and
 * returns Unit.
 */
package app.preferences2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LinkClickAction implements Function0 {
    // 0-2 resolve data store files, the others open legal pages
    public final int kind;
    /**
     * Held for the object's lifetime and used both to resolve the files and to start the activity.
     */
    public final Context context;

    public LinkClickAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // File kinds return right away; the page kinds fall through to the shared return of Unit.
        switch (this.kind) {
            case 0:
                return DataStoreModule.keyPairPreferencesFile(this.context);
            case 1:
                return DataStoreModule.appPreferencesFile(this.context);
            case 2:
                return DataStoreModule.safePlaceRecommendationPreferencesFile(this.context);
            case 3:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://account.vendor.example/membership/etc/specialTC.do?fileName=locationinfortnc.html"));
                context.startActivity(intent);
                unit = Unit.INSTANCE;
                break;
            case 4:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://account.vendor.example/membership/policy/privacy"));
                context2.startActivity(intent2);
                unit = Unit.INSTANCE;
                break;
            // Any kind other than 0 to 4 opens the same page as kind 4.
            default:
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(context3, "context");
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse("https://account.vendor.example/membership/policy/privacy"));
                context3.startActivity(intent3);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
