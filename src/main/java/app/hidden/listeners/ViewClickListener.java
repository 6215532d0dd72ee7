/*
 * Click listener for HiddenActivity: kind 0 closes the activity, and any other kind counts taps in
 * the activity's tapCount and reveals the settings group on the seventh.
 */
package app.hidden.listeners;

import android.view.View;

import com.samsung.android.app.find.ui.hidden.HiddenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final HiddenActivity activity;

    public ViewClickListener(HiddenActivity hiddenActivity, int kind) {
        this.kind = kind;
        this.activity = hiddenActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HiddenActivity activity = this.activity;
        switch (kind) {
            case 0:
                int marker = HiddenActivity.classInitMarker;
                activity.finish();
                return;
            default:
                // tapCount lives on the activity, so taps add up across clicks; no time window is
                // applied, so slow taps still count.
                int count = activity.tapCount + 1;
                activity.tapCount = count;
                // The seventh tap reveals the settings group.
                if (count == 7) {
                    // Reset before showing, so another run of seven taps reveals the group again;
                    // if settingsGroup was never assigned, the count is still reset and the call
                    // throws.
                    activity.tapCount = 0;
                    View settingsGroup = activity.settingsGroup;
                    if (settingsGroup != null) {
                        settingsGroup.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("settingsGroup");
                        throw null;
                    }
                }
                return;
        }
    }
}
