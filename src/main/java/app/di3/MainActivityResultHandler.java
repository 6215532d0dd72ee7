/*
 * One callback type that MainActivity reuses for several registrations, with caseIndex choosing
 * the behaviour. Case 0 handles the consent result: a failure is logged with its error code and
 * message, and an explicit refusal exits the app. Any other index handles the access-token result:
 * it logs the result code and the account validation state, then either launches a MainActivity
 * coroutine or exits. As a splash-screen condition it keeps the splash shown while the main view
 * model's loading flow holds true.
 */
package app.di3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.samsung.android.app.find.MainActivity;

import account.SAManager;
import account.AccountManager2;
import app.log.Logger2;
import app.permission.WindowUtils;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition;

public final class MainActivityResultHandler implements ActivityResultCallback<ActivityResult>, KeepOnScreenCondition {
    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        Uri uri = MainActivity.Companion.getFAMILY_GROUP_INFO_URI();
        // Boolean.TRUE.equals treats null and false alike, so the splash stays only while the
        // loading value is exactly true.
        return Boolean.TRUE.equals(this.activity.getMainViewModel().getLoadingFlow().getValue());
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        MainActivity mainActivity = this.activity;
        Boolean agreed;
        boolean authenticated;
        int i = this.caseIndex;
        Uri uri = MainActivity.Companion.getFAMILY_GROUP_INFO_URI();
        switch (i) {
            case 0:
                ActivityResult activityResult = obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent intent = activityResult.getData();
                if (intent != null) {
                    // A missing isAgreed extra counts as agreed; with no data intent agreed stays
                    // null, which does not equal FALSE, so an OK result without data is accepted.
                    agreed = Boolean.valueOf(intent.getBooleanExtra("isAgreed", true));
                } else {
                    agreed = null;
                }
                int resultCode = activityResult.getResultCode();
                if (resultCode != Activity.RESULT_OK) {
                    // The error extras are read null-safely; with no intent the logged text reads
                    // "null / null".
                    String errorCode = intent != null ? intent.getStringExtra("error_code") : null;
                    String errorMessage = intent != null ? intent.getStringExtra("error_message") : null;
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.logError("MainActivity", "checkConsent", errorCode + " / " + errorMessage);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(agreed, Boolean.FALSE)) {
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.logError("MainActivity", "checkConsent", "not agreed");
                    Context applicationContext = mainActivity.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    WindowUtils.exitApp(applicationContext);
                    throw null;
                }
                break;
            default:
                activityResult = obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "it");
                // accountManager is filled by injectOnce; reaching this before injection throws
                // instead of continuing.
                AccountManager2 accountManager = mainActivity.accountManager;
                if (accountManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                    throw null;
                }
                // The validation state is only logged; the branch below depends solely on the
                // result code.
                authenticated = ((SAManager) accountManager).checkValidationState();
                Logger2 logger = Logger2.INSTANCE;
                int tokenResultCode = activityResult.getResultCode();
                Logger2.logInfo("MainActivity", "requestAccessTokenResult", tokenResultCode + ", authenticated=" + authenticated);
                if (tokenResultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the coroutine runs in the activity's lifecycle scope, so it is
                    // cancelled when that lifecycle is destroyed; any other code, including a
                    // cancel, exits the app.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainActivityCoroutine(mainActivity, null, 7));
                } else {
                    WindowUtils.exitApp(mainActivity);
                    throw null;
                }
        }
    }
}
