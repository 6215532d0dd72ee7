package app.di3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.a0_2;

import com.samsung.android.app.find.MainActivity;

import account.SAManager;
import account.AccountManager2;
import app.log.Logger2;
import app.permission.WindowUtils;
import app.parcel.b_2;
import kotlin.jvm.internal.Intrinsics;
import W.c_2;

/**
 * One class serves several callbacks. caseIndex 0 handles the consent result, and every other
 * index handles the access-token result.
 */
public final class MainActivityResultHandler implements b_2, c_2 {
    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    /**
     * Reports whether the main view model is still loading.
     */
    @Override
    public boolean a() {
        Uri uri = MainActivity.FAMILY_GROUP_INFO_URI;
        return this.activity.getMainViewModel().loading;
    }

    @Override
    public void b(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean agreed;
        boolean authenticated;
        int i = this.caseIndex;
        Uri uri = MainActivity.FAMILY_GROUP_INFO_URI;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.f(activityResult, "result");
                Intent intent = activityResult.b;
                // With no result intent, agreed stays null, and only an explicit false exits the
                // app. A missing isAgreed extra counts as agreed.
                if (intent != null) {
                    agreed = Boolean.valueOf(intent.getBooleanExtra("isAgreed", true));
                } else {
                    agreed = null;
                }
                int resultCode = activityResult.a;
                // Any result other than RESULT_OK (-1) is only logged, and the activity carries
                // on.
                if (resultCode != -1) {
                    String errorCode = intent != null ? intent.getStringExtra("error_code") : null;
                    String errorMessage = intent != null ? intent.getStringExtra("error_message") : null;
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.logError("MainActivity", "checkConsent", errorCode + " / " + errorMessage);
                } else if (Intrinsics.a(agreed, Boolean.FALSE)) {
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.logError("MainActivity", "checkConsent", "not agreed");
                    Context applicationContext = mainActivity.getApplicationContext();
                    Intrinsics.e(applicationContext, "getApplicationContext(...)");
                    // exitApp is not expected to return. The throw ends the branch in case it
                    // does.
                    WindowUtils.exitApp(applicationContext);
                    throw null;
                }
                break;
            default:
                activityResult = (ActivityResult) obj;
                Intrinsics.f(activityResult, "it");
                AccountManager2 accountManager = mainActivity.accountManager;
                // A null accountManager means injection never ran. The error is reported for that
                // property before throwing.
                if (accountManager == null) {
                    Intrinsics.m("accountManager");
                    throw null;
                }
                authenticated = ((SAManager) accountManager).checkValidationState();
                Logger2 logger = Logger2.INSTANCE;
                int tokenResultCode = activityResult.a;
                Logger2.logInfo("MainActivity", "requestAccessTokenResult", tokenResultCode + ", authenticated=" + authenticated);
                // Only RESULT_OK starts the follow-up coroutine. Any other code exits the app,
                // whatever the authentication state is.
                if (tokenResultCode == -1) {
                    kotlinx.coroutines.BuildersKt.launch(a0_2.g(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainActivityCoroutine(mainActivity, null, 7));
                } else {
                    WindowUtils.exitApp(mainActivity);
                    throw null;
                }
        }
    }
}
