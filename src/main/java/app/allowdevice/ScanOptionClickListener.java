/*
 * Click handler for the turn-on-finding dialog, where kind picks the button. Kind 0 shows the
 * fragment's progress, launches background work, keeps its job in the fragment's stateJob and then
 * logs a turn-on event. Every other kind logs a skip event first and then calls j0(false, false)
 * on the fragment.
 */
package app.allowdevice;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import async.CoroutineLauncher;
import async.DispatcherProvider;
import dispatch.BackgroundDispatcher;
import dispatch.DefaultDispatcher;
import reflection.DelegatedProperty;

import android.view.View;

public final class ScanOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final TurnOnFindingOptionDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        TurnOnFindingOptionDialogFragment turnOnFindingOptionDialogFragment = this.fragment;
        switch (i) {
            case 0:
                DelegatedProperty[] kPropertyArr = TurnOnFindingOptionDialogFragment.$$delegatedProperties;
                turnOnFindingOptionDialogFragment.showProgress(true);
                DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                // The job is stored on the fragment so that the fragment holds a handle to the
                // launched work; the coroutine body is a ContinuationLambda bound to this fragment
                // with tag 4.
                turnOnFindingOptionDialogFragment.stateJob = CoroutineLauncher.launch(CoroutineLauncher.createScope(BackgroundDispatcher.INSTANCE), null, null, new ContinuationLambda(turnOnFindingOptionDialogFragment, null, 4), 3);
                boolean z = AnalyticsLogger.isUserBuild;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.DEVICE_ALLOW_TO_BE_FOUND_TURN_ON, null, 12);
                return;
            // Any kind other than 0 lands here, so only 0 means turn on.
            default:
                DelegatedProperty[] kPropertyArr2 = TurnOnFindingOptionDialogFragment.$$delegatedProperties;
                boolean z2 = AnalyticsLogger.isUserBuild;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.DEVICE_ALLOW_TO_BE_FOUND_SKIP, null, 12);
                turnOnFindingOptionDialogFragment.j0(false, false);
                return;
        }
    }

    public ScanOptionClickListener(TurnOnFindingOptionDialogFragment turnOnFindingOptionDialogFragment, int i) {
        this.kind = i;
        this.fragment = turnOnFindingOptionDialogFragment;
    }
}
