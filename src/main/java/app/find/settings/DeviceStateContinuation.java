/*
 * Resumption state for SettingsViewModel.fetchUserRole: invokeSuspend saves the result the
 * suspension produced and re-enters fetchUserRole with this object.
 */
package app.find.settings;

import continuations.ContinuationImpl;

public final class DeviceStateContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final SettingsViewModel repository;

    public DeviceStateContinuation(SettingsViewModel settingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit first makes the re-entry count as a resumption of the stored state,
        // not a new call.
        this.resumeState |= Integer.MIN_VALUE;
        return this.repository.fetchUserRole(this);
    }
}
