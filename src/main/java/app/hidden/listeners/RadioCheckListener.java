/*
 * Radio-group listener with two uses chosen by kind. For kind 0 the target is HiddenActivity: it
 * marks the server as changed, shows the progress bar, disables every radio option and swallows
 * back presses, then starts a ServerSwitchTask with the server string matching the checked button.
 * Any other kind treats the target as a GeofencingAddFragment and only refreshes its done button.
 */
package app.hidden.listeners;

import kotlinx.coroutines.Dispatchers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.activity.OnBackPressedDispatcher;


import app.geofencing.GeofencingAddFragment;

import com.samsung.android.app.find.ui.hidden.HiddenActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import com.samsung.android.app.find.R;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    /**
     * Cast to HiddenActivity or GeofencingAddFragment depending on kind; a mismatched pair throws
     * ClassCastException on the first change.
     */
    public final Object target;

    public RadioCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                HiddenActivity hiddenActivity = (HiddenActivity) obj;
                hiddenActivity.serverChanged = true;
                View view = hiddenActivity.progressBar;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    ViewGroup viewGroup = hiddenActivity.radioGroup;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                        throw null;
                    }
                    int childCount = viewGroup.getChildCount();
                    // Disabling each option blocks a second selection while the switch runs; a
                    // null child throws IndexOutOfBoundsException.
                    for (int index = 0; index < childCount; index++) {
                        View childAt = viewGroup.getChildAt(index);
                        if (childAt != null) {
                            childAt.setEnabled(false);
                        } else {
                            throw new IndexOutOfBoundsException();
                        }
                    }
                    OnBackPressedDispatcher dispatcher = hiddenActivity.getOnBackPressedDispatcher();
                    // Enabled callback with an empty handler, so back presses are consumed and the
                    // user cannot leave mid-switch.
                    BackPressCallback callback = new BackPressCallback(true);
                    dispatcher.getClass();
                    dispatcher.addCallback(callback);
                    // Pick the server of the checked option, else the default one.
                    String str = hiddenActivity.defaultServer;
                    // For example, checking the stg button passes tertiaryServer, while an id
                    // matching none of the three buttons keeps defaultServer.
                    if (checkedId != R.id.dev_radio_button) {
                        if (checkedId != R.id.prd_radio_button) {
                            if (checkedId == R.id.stg_radio_button) {
                                str = hiddenActivity.tertiaryServer;
                            }
                        } else {
                            str = hiddenActivity.secondaryServer;
                        }
                    } else {
                        str = hiddenActivity.primaryServer;
                    }
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // Launched in a new standalone scope on the IO dispatcher rather than the
                    // lifecycle scope, so it is not cancelled with the activity.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ServerSwitchTask(hiddenActivity, str));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            default:
                // Throws if the group is null even though it is not otherwise used.
                Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                ((GeofencingAddFragment) obj).updateDoneButton();
                return;
        }
    }
}
