/*
 * Saved state for a suspended PeopleFragment.showShareLocationDialog call: navigator, fragment
 * manager, dialog, user id and name are kept in its fields across suspension.
 */
package app.find.coroutine3;

import androidx.fragment.app.FragmentManager;

import app.consent.ShareLocationFragment;
import app.permission.FragmentNavigator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchContinuation extends ContinuationImpl {
    public FragmentNavigator service;
    public FragmentManager activity;
    public ShareLocationFragment type;
    public String userId;
    public String name;
    public Object result;
    public int label;
    public final PeopleFragment owner;

    public LaunchContinuation(PeopleFragment peopleFragment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = peopleFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resume before the static dialog method is re-entered with
        // this object.
        label |= Integer.MIN_VALUE;
        return PeopleFragment.showShareLocationDialog(owner, null, this);
    }
}
