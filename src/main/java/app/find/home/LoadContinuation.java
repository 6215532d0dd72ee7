/*
 * Resume frame for WelcomeViewModel.requestDeviceRegistration. It records the resumed value,
 * re-enters that method with a null first argument, and returns either the suspension marker or
 * the finished value.
 */
package app.find.home;

import fc.Result;

import kc.CoroutineSingletons;

import lc.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final WelcomeViewModel viewModel;

    public LoadContinuation(WelcomeViewModel welcomeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = welcomeViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object requestDeviceRegistration = this.viewModel.requestDeviceRegistration(null, this);
        // If the call suspends again, the marker is passed up unwrapped so the caller suspends
        // too. Only a finished value is wrapped in a Result.
        if (requestDeviceRegistration == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestDeviceRegistration;
        }
        return new Result(requestDeviceRegistration);
    }
}
