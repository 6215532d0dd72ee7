/*
 * Click handler for the offline finding agreement screen, where classId chooses between the
 * turn-on and skip actions. Each click first logs an analytics event for the screen and then
 * starts work through OfflineFindingAgreementCoroutine.
 */
package app.find.home;

import android.view.View;

import com.samsung.android.app.find.ui.onboarding.OfflineFindingAgreementFragment;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import analytics.AnalyticsEvent;

public final class OfflineAgreementClickListener implements View.OnClickListener {
    public final int classId;
    public final OfflineFindingAgreementFragment fragment;

    public OfflineAgreementClickListener(OfflineFindingAgreementFragment offlineFindingAgreementFragment, int i) {
        this.classId = i;
        this.fragment = offlineFindingAgreementFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        OfflineFindingAgreementFragment offlineFindingAgreementFragment = this.fragment;
        // Any classId other than 0 is handled as skip.
        switch (i) {
            case 0:
                boolean z = AnalyticsLogger.isUserBuild;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ONBOARDING_OFFLINE_FINDING, AnalyticsEvent.ONBOARDING_OFFLINE_FINDING_TURN_ON, null, 12);
                // Turning on starts variant 2 before variant 0, while skipping starts only variant
                // 0, so both paths end with the same step.
                OfflineFindingAgreementCoroutine.launch(offlineFindingAgreementFragment, 2);
                OfflineFindingAgreementCoroutine.launch(offlineFindingAgreementFragment, 0);
                return;
            default:
                boolean z2 = AnalyticsLogger.isUserBuild;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ONBOARDING_OFFLINE_FINDING, AnalyticsEvent.ONBOARDING_OFFLINE_FINDING_SKIP, null, 12);
                OfflineFindingAgreementCoroutine.launch(offlineFindingAgreementFragment, 0);
                return;
        }
    }
}
