/*
 * Turns left-behind alerting on or off for a device through the SDK's left-behind alert manager.
 * Both paths log the masked ids and check the manager's busy flag. If the flag is false, they
 * return a DecryptFailure with error code 5 instead of changing state. Otherwise the change goes
 * to setTagState with the caller's continuation, so the result may come back suspended.
 */
package app.tagsettings;

import app.util.DeviceIdMasker;
import app.history2.FindClientProvider;
import app.error.LeftBehindAlertError;
import app.exception.LeftBehindException;
import app.item.ItemRepositoryImpl;
import app.find.sync.LeftBehindAlertManagerImpl;
import result.DecryptFailure;
import sdklog.SdkLogger;
import settings.BatteryLevelFetcher;
import app.sharing3.Marker;
import kotlin.coroutines.Continuation;

public final class SettingsOperations {
    public final Marker provider;

    public SettingsOperations(Marker marker) {
        this.provider = marker;
    }

    public final Object setLeftBehindAlert(String deviceId, String linkedDeviceId, boolean enable, Continuation setItemLbaOnOffContinuation) {
        // The provider must be an ItemRepositoryImpl or this cast throws.
        FindClientProvider clientProvider = ((ItemRepositoryImpl) this.provider).getGraph();
        if (enable) {
            // Enabling needs a linked device. An empty linkedDeviceId fails with code 5 before the
            // manager is looked up.
            if (linkedDeviceId.length() != 0) {
                BatteryLevelFetcher settingsOperations = clientProvider.getFindClient().getSettingsApi().settingsOperations;
                settingsOperations.getClass();
                boolean loggingEnabled = SdkLogger.enabled;
                SdkLogger.debug("SettingsOperationsImpl", "activateLeftBehindAlert", "deviceId: " + DeviceIdMasker.mask(deviceId, false) + ", linkedDeviceId: " + DeviceIdMasker.mask(linkedDeviceId, false));
                LeftBehindAlertManagerImpl lbaManager = (LeftBehindAlertManagerImpl) settingsOperations.lbaManager;
                // A false busy flag ends the call with the not-connected failure, and no tag state
                // is changed.
                if (!lbaManager.busy) {
                    return new DecryptFailure(new LeftBehindAlertError(new LeftBehindException(5, "Tag service is not connected")));
                }
                // The continuation is passed through so setTagState can suspend the caller.
                return lbaManager.setTagState(deviceId, linkedDeviceId, true, setItemLbaOnOffContinuation);
            }
            return new DecryptFailure(new LeftBehindAlertError(new LeftBehindException(5, "linkedDeviceId is empty")));
        }
        // Disabling path: the linkedDeviceId argument is not checked or used, and null is sent as
        // the linked id.
        BatteryLevelFetcher settingsOperations = clientProvider.getFindClient().getSettingsApi().settingsOperations;
        settingsOperations.getClass();
        boolean loggingEnabled = SdkLogger.enabled;
        SdkLogger.debug("SettingsOperationsImpl", "deactivateLeftBehindAlert", "deviceId: ".concat(DeviceIdMasker.mask(deviceId, false)));
        LeftBehindAlertManagerImpl lbaManager = (LeftBehindAlertManagerImpl) settingsOperations.lbaManager;
        if (!lbaManager.busy) {
            return new DecryptFailure(new LeftBehindAlertError(new LeftBehindException(5, "Tag service is not connected")));
        }
        return lbaManager.setTagState(deviceId, null, false, setItemLbaOnOffContinuation);
    }
}
