/*
 * Resumption frame for WelcomeViewModel.isParentAgreementApproved. Besides label and result it has
 * two int fields and an LmsState field, none of which are touched here.
 */
package app.find.home;

import app.data.prefs.LmsState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public int firstSavedInt;
    public int secondSavedInt;
    public int label;
    public LmsState request;
    public Object result;
    public final WelcomeViewModel owner;

    public ProfileContinuation(WelcomeViewModel welcomeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welcomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed before it is passed back to
        // isParentAgreementApproved.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isParentAgreementApproved(this);
    }
}
