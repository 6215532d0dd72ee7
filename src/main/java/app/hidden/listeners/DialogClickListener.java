/*
 * Dialog button listener for HiddenActivity with two behaviors chosen by kind: kind 0 shows the
 * progress bar and starts a PasscodeVerifyTask, and any other kind closes the dialog and finishes
 * the activity.
 */
package app.hidden.listeners;

import kotlinx.coroutines.Dispatchers;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.samsung.android.app.find.ui.hidden.HiddenActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HiddenActivity activity;

    public DialogClickListener(HiddenActivity hiddenActivity, int kind) {
        this.kind = kind;
        this.activity = hiddenActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        HiddenActivity activity = this.activity;
        switch (kind) {
            case 0:
                View view = activity.progressBar;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // Runs on the IO dispatcher inside the activity's lifecycle scope, so the task
                    // is cancelled if the activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PasscodeVerifyTask(activity, 1));
                    return;
                }
                // Reached only when progressBar was never assigned; it throws, so the task is not
                // started.
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            default:
                int marker = HiddenActivity.classInitMarker;
                dialogInterface.dismiss();
                activity.finish();
                return;
        }
    }
}
