/*
 * Resumption state for SettingsViewModel.buildWebSsoUrl. When the awaited work completes,
 * invokeSuspend records the result and re-enters buildWebSsoUrl with this object, which also
 * carries name, tag and viewModel fields beside the result.
 */
package app.find.settings;

import continuations.ContinuationImpl;

public final class DeviceLookupContinuation extends ContinuationImpl {
    public String name;
    public String tag;
    public SettingsViewModel viewModel;
    public Object result;
    public int resumeState;
    public final SettingsViewModel repository;

    public DeviceLookupContinuation(SettingsViewModel settingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the frame as resumed before buildWebSsoUrl runs again, so the call
        // continues the suspended run instead of starting over.
        this.resumeState |= Integer.MIN_VALUE;
        return this.repository.buildWebSsoUrl(this);
    }
}
