package app.tagsettings;

import com.google.android.gms.internal.measurement.H1_2;

import account.ResultView;
import client.FindClientProvider;
import dispatch.CoroutineLauncher;
import dispatch.DispatcherRegistry;
import app.error.LeftBehindAlertError;
import exception.LeftBehindException;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import lazyinit.LazyValue2;
import app.log.Logger2;
import app.util.DeviceIdMasker;
import result.DecryptFailure;
import kotlinx.coroutines.CoroutineDispatcher;
import scheduling.CoroutineDispatchers;
import store.SettingsStore;
import app.safeplace.ToggleLbaUseCase;

/**
 * Turns left-behind alerts on or off for one item, linked to the stored current device.
 */
public final class SetItemLbaOnOffUseCase {
    public final SettingsOperations client;
    public final FindClientProvider findClientProvider;
    public final ToggleLbaUseCase lazy;
    public final SettingsStore storage;
    public final LazyValue2 settings;

    public SetItemLbaOnOffUseCase(SettingsOperations settingsOperations, FindClientProvider provider, ToggleLbaUseCase taggedEntry, SettingsStore accessPoint) {
        this.client = settingsOperations;
        this.findClientProvider = provider;
        this.lazy = taggedEntry;
        this.storage = accessPoint;
        final SetItemLbaOnOffUseCase this_ = this;
        final int classId = 16;
        // The settings value is created lazily on first use.
        this.settings = new LazyValue2(new ResultView(this_, classId));
    }

    /**
     * Suspends until the launched task or the validation path resumes the continuation.
     */
    public final Object setLbaOnOff(String deviceId, ContinuationImpl continuation, boolean enabled) {
        SafeContinuation safeContinuation = new SafeContinuation(H1_2.s(continuation));
        String currentId = this.storage.getCurrentId();
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("SetItemLbaOnOffUseCase", "invoke", "deviceId: " + DeviceIdMasker.mask(deviceId, false) + ", linkedDeviceId: " + DeviceIdMasker.mask(currentId, false) + ", state: " + enabled);
        // An empty device id or current id fails at once with code 5 and nothing is launched.
        if (currentId.length() == 0 || deviceId.length() == 0) {
            Logger2.logError("SetItemLbaOnOffUseCase", "invoke", "deviceId or currentId is null");
            safeContinuation.resumeWith(new DecryptFailure(new LeftBehindAlertError(new LeftBehindException(5, "deviceId or currentId is null"))));
        } else {
            CoroutineDispatcher defaultScheduler = DispatcherRegistry.defaultScheduler;
            // The toggle runs on the io dispatcher and resumes safeContinuation when done.
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(CoroutineDispatchers.io), null, null, new SetItemLbaOnOffContinuation(enabled, this, deviceId, currentId, safeContinuation, null), 3);
        }
        // Returns COROUTINE_SUSPENDED when the result is not yet ready.
        Object outcome = safeContinuation.getOrThrow();
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome;
    }
}
