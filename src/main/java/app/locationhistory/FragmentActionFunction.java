/*
 * A no-argument callback that runs one of three fragment actions, chosen by kind, and always
 * returns Unit. Kind 0 calls i0 on the stored dateListener if set, clears that field and calls b
 * on dialogCallback. Kind 1 runs onMapFragmentReady. Any other kind finishes the Activity when one
 * is returned.
 */
package app.locationhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;

public final class FragmentActionFunction implements Function0 {
    public final int kind;
    public final LocationHistoryFragment fragment;

    public FragmentActionFunction(final LocationHistoryFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.p_2 dialog = this.fragment.dateListener;
                if (dialog != null) {
                    dialog.i0();
                }
                // The field is cleared even when it was already null, so a later run of kind 0
                // skips i0.
                this.fragment.dateListener = null;
                this.fragment.dialogCallback.b();
                return Unit.INSTANCE;
            case 1:
                LocationHistoryFragment.onMapFragmentReady(this.fragment);
                return Unit.INSTANCE;
            default:
                // May be null once the fragment is detached; the check avoids a
                // NullPointerException then.
                Activity activity = this.fragment.m();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
