/*
 * Carries the suspended state of the view model's createGuardianIntent call, namely two intents
 * and a user id, plus the resume value and label. Resuming re-enters that method with a null
 * argument and this object.
 */
package ui.notifications;

import suspension.ContinuationImpl;

import android.content.Intent;

public final class ShareContinuation extends ContinuationImpl {

    public Intent intent;
    public Intent resultIntent;
    public String userId;

    public Object result;
    public int label;
    public final NotificationsViewModel owner;

    public ShareContinuation(NotificationsViewModel notificationsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = notificationsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.createGuardianIntent(null, this);
    }
}
