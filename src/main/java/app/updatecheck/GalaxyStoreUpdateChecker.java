/*
 * Decides whether the installed app needs an update from the store. checkForUpdate builds a
 * version flow from RecentVersionCoroutine and runs it on the injected dispatcher; getResultType
 * compares the store's critical and recent versions with the installed version code, and a
 * critical version above it wins over a recent one.
 */
package app.updatecheck;

import app.data.prefs.AppPreferencesDataSource2;




import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import android.content.Context;
import android.content.pm.PackageManager;

import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType;

import account.AccountManager2;

import address.RecentVersionCoroutine;

import app.log.Logger2;

public final class GalaxyStoreUpdateChecker {
    public final Context context;
    /**
     * Used by checkForUpdate to move the upstream flow off the collector's thread.
     */
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final AppPreferencesDataSource2 galaxyStoreSource;
    public final AccountManager2 versionSource;

    public GalaxyStoreUpdateChecker(Context context, AppPreferencesDataSource2 appPreferencesDataSource2, AccountManager2 accountManager2, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher) {
        this.context = context;
        this.galaxyStoreSource = appPreferencesDataSource2;
        this.versionSource = accountManager2;
        this.dispatcher = coroutineDispatcher;
    }

    // Compares the installed version code with the store's versions; the critical version's dots
    // are removed and the number is scaled by 1000 before comparing.
    public static final GalaxyStoreResultType getResultType(GalaxyStoreUpdateChecker checker, String recentVersion, String criticalVersion) {
        Context context = checker.context;
        long defaultCode = 0L;
        long longVersionCode;
        try {
            // getLongVersionCode needs API level 28 or higher.
            longVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.log("GetRecentVersionUseCase", "getVersionCode", "NameNotFoundException");
            longVersionCode = 0L;
        }
        // E.g. "1.2.3" becomes 123 and then 123000; a blank critical version gives 0, and a part
        // with non-digits makes parseLong throw NumberFormatException.
        long criticalCode = !kotlin.text.StringsKt.isBlank(criticalVersion) ? Long.parseLong(criticalVersion.replace(".", "")) * 1000 : defaultCode;
        // The critical check runs first; recentVersion is parsed as is, without removing dots or
        // scaling, e.g. "130000" against installed 123456 gives UPDATE_AVAILABLE, and equal values
        // give NOT_UPDATE.
        return !kotlin.text.StringsKt.isBlank(criticalVersion) && criticalCode > longVersionCode ? GalaxyStoreResultType.CRITICAL_UPDATE
                : !kotlin.text.StringsKt.isBlank(recentVersion) && Long.parseLong(recentVersion) > longVersionCode ? GalaxyStoreResultType.UPDATE_AVAILABLE
                : GalaxyStoreResultType.NOT_UPDATE;
    }

    public final Flow<GalaxyStoreResultType> checkForUpdate() {
        // flowOn runs the upstream work on dispatcher while collectors still receive values in
        // their own context.
        return FlowKt.flowOn(RecentVersionCoroutine.versionFlow(this), this.dispatcher);
    }
}
