/*
 * Resumption state for SettingsViewModel.isChildSharingEnabled: invokeSuspend stores the awaited
 * result and calls back into that function, passing this same object so it can pick up where it
 * stopped.
 */
package app.find.settings;

import continuations.ContinuationImpl;

public final class DeviceLoadContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final SettingsViewModel repository;

    public DeviceLoadContinuation(SettingsViewModel settingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption rather than a fresh call, as the
        // coroutine state-machine convention requires.
        this.resumeState |= Integer.MIN_VALUE;
        return SettingsViewModel.isChildSharingEnabled(this.repository, this);
    }
}
