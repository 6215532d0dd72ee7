/*
 * Routes activity results back into the items detail fragment, with one class serving two launches
 * chosen by kind. Kind 0 handles the social agreement result: on -1, which equals
 * Activity.RESULT_OK, it records the agreement in the view model's settings and refreshes sharing.
 * Any other kind handles the picker result: -1 starts a ResultTask in a lifecycle-bound coroutine,
 * 56 and 57 each show a snackbar on the window's root view, and every other code is ignored after
 * logging.
 */
package app.find.items;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.LifecycleOwnerKt;
import app.find.jobs.ResultTask;
import app.log.Logger2;
import app.parcel.ResultCallback;
import app.permission.WindowUtils;
import app.util2.HelperUtils;
import coroutine.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind is fixed at construction and selects the branch in onResult; the fragment reference is
 * shared by both branches.
 */
public final class ActivityResultHandler implements ResultCallback {
    public final int kind;
    public final ItemsDetailFragment fragment;

    public ActivityResultHandler(ItemsDetailFragment itemsDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = itemsDetailFragment;
    }

    @Override // ResultCallback
    public final void onResult(Object obj) {
        ItemsDetailFragment detailFragment = this.fragment;
        // The cast assumes the delivered object is an ActivityResult; any other type throws
        // ClassCastException before either branch runs.
        ActivityResult result = (ActivityResult) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("ItemsDetailFragment", "socialAgreementResult", "result = " + result);
                if (result.a == -1) {
                    // The flag is set before refreshSharing so the refresh already sees the
                    // agreement recorded.
                    detailFragment.getViewModel().buddyManager.settings.socialAgreed = true;
                    detailFragment.refreshSharing();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                Logger2 logger22 = Logger2.INSTANCE;
                int resultCode = result.a;
                HelperUtils.logWithInt("resultCode - ", "ItemsDetailFragment", "sesPickerResult", resultCode);
                // Codes are checked in order -1, then 56, then 57; a code matching none of them,
                // for example 0, falls through and does nothing beyond the log above.
                if (resultCode != -1) {
                    if (resultCode != 56) {
                        if (resultCode == 57) {
                            Activity activity = detailFragment.Y();
                            String appName = detailFragment.s(2131886761);
                            Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                            // The snackbar is anchored to the root of the activity's content view;
                            // if the content view or its root is null, no snackbar is shown and
                            // only an error is logged.
                            View contentView = activity.findViewById(android.R.id.content);
                            if (contentView != null) {
                                View rootView = contentView.getRootView();
                                if (rootView != null) {
                                    WindowUtils.showSnackbar(rootView, appName);
                                    return;
                                }
                            }
                            // Reached only when no root view was found, because the success path
                            // returns right after showing the snackbar.
                            Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!");
                        }
                    } else {
                        String appName2 = detailFragment.t(2131887217, detailFragment.s(2131886479));
                        Intrinsics.checkNotNullExpressionValue(appName2, "getString(...)");
                        String message = com.bumptech.glide.c_2.U(appName2);
                        // Same anchoring rule as the 57 branch; only the message text differs.
                        View contentView2 = detailFragment.Y().findViewById(android.R.id.content);
                        if (contentView2 != null) {
                            View rootView2 = contentView2.getRootView();
                            if (rootView2 != null) {
                                WindowUtils.showSnackbar(rootView2, message);
                                return;
                            }
                        }
                        Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!");
                    }
                } else {
                    Intent intent = result.b;
                    // The JSON extra is only logged here, through the safe logging variant; a null
                    // intent logs null instead of failing.
                    Logger2.logInfoSafe("ItemsDetailFragment", "sesPickerResult", "jsonResult = " + (intent != null ? intent.getStringExtra("jsonResult") : null));
                    // The whole ActivityResult is handed to ResultTask, which runs in the
                    // lifecycle scope so it is cancelled when that lifecycle is destroyed.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(detailFragment.u()), null, null, new ResultTask(detailFragment, result, null, 27), 3);
                }
                return;
        }
    }
}
