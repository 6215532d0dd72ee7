/*
 * Turns left-behind alerting on or off for one device, linked to the current device id from
 * ItemStateHelper. setLbaOnOff turns callback-style work into a suspend call through a
 * SafeContinuation. Bad input resumes it at once with a failure. Otherwise the continuation is
 * handed to setLeftBehindAlertFlow, which is launched on the IO dispatcher, and the caller
 * suspends until that work resumes it.
 */
package app.tagsettings;

import app.history2.FindClientProvider;
import findclient.FindDeviceApiKt;
import itemstate.ItemStateHelper;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import app.error.LeftBehindAlertError;
import app.exception.LeftBehindException;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.log.Logger2;
import app.util.DeviceIdMasker;
import result.DecryptFailure;
import app.safeplace.ToggleLbaUseCase;

public final class SetItemLbaOnOffUseCase {
    public final SettingsOperations client;
    public final FindClientProvider findClientProvider;
    public final ToggleLbaUseCase lazy;
    public final ItemStateHelper storage;
    /**
     * Connection operations resolved lazily from the find client. The lambda runs on first access
     * only.
     */
    public final kotlin.Lazy settings;

    public SetItemLbaOnOffUseCase(SettingsOperations settingsOperations, FindClientProvider provider, ToggleLbaUseCase taggedEntry, ItemStateHelper accessPoint) {
        this.client = settingsOperations;
        this.findClientProvider = provider;
        this.lazy = taggedEntry;
        this.storage = accessPoint;
        final SetItemLbaOnOffUseCase this_ = this;
        final int classId = 16;
        this.settings = kotlin.LazyKt.lazy(() -> FindDeviceApiKt.deviceApi(this_.findClientProvider.getFindClient()).getConnectionOperations());
    }

    public final Object setLbaOnOff(String deviceId, boolean enabled, Continuation continuation) {
        // The continuation is resumed once, either below on invalid input or by the launched work
        // it is passed to.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        String currentId = this.storage.getCurrentId();
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("SetItemLbaOnOffUseCase", "invoke", "deviceId: " + DeviceIdMasker.mask(deviceId, false) + ", linkedDeviceId: " + DeviceIdMasker.mask(currentId, false) + ", state: " + enabled);
        // An empty current id or device id fails at once with error code 5, and nothing is
        // launched.
        if (currentId.length() == 0 || deviceId.length() == 0) {
            Logger2.logError("SetItemLbaOnOffUseCase", "invoke", "deviceId or currentId is null");
            safeContinuation.resumeWith(new DecryptFailure(new LeftBehindAlertError(new LeftBehindException(5, "deviceId or currentId is null"))));
        } else {
            // Runs in a new scope on the IO dispatcher that is not a child of the caller's job, so
            // cancelling the caller does not cancel the toggle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, frame) -> SetItemLbaOnOffContinuationKt.setLeftBehindAlertFlow(this, enabled, deviceId, currentId, safeContinuation, (Continuation) frame));
        }
        // If the continuation was already resumed, as on the error path, this returns that value;
        // otherwise it returns COROUTINE_SUSPENDED so the caller waits for the launched work.
        Object outcome = safeContinuation.getOrThrow();
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome;
    }
}
