package app.tagsettings;

import ack.AckSender;
import client.FindClientProvider;
import app.error.LeftBehindAlertError;
import exception.LeftBehindException;
import app.item.ItemRepositoryImpl;
import app.find.sync.LeftBehindAlertManagerImpl;
import result.DecryptFailure;
import sdklog.SdkLogger;
import settingsops.SettingsOperationsImpl;
import app.sharing3.Marker;

/**
 * Sends left-behind-alert activation or deactivation to the SDK manager.
 */
public final class SettingsOperations {
    public final Marker provider;

    public SettingsOperations(Marker marker) {
        this.provider = marker;
    }

    /**
     * Failures come back as a DecryptFailure with code 5 rather than being thrown.
     */
    public final Object setLeftBehindAlert(String deviceId, String linkedDeviceId, boolean enable, SetItemLbaOnOffContinuation setItemLbaOnOffContinuation) {
        FindClientProvider clientProvider = ((ItemRepositoryImpl) this.provider).graph;
        if (enable) {
            // Enabling requires a linked device id; disabling ignores it.
            if (linkedDeviceId.length() != 0) {
                SettingsOperationsImpl settingsOperations = clientProvider.getSdk().getSettingsApi().settingsOperations;
                settingsOperations.getClass();
                boolean loggingEnabled = SdkLogger.enabled;
                SdkLogger.debug("SettingsOperationsImpl", "activateLeftBehindAlert", "deviceId: " + AckSender.mask(deviceId) + ", linkedDeviceId: " + AckSender.mask(linkedDeviceId));
                LeftBehindAlertManagerImpl lbaManager = (LeftBehindAlertManagerImpl) settingsOperations.leftBehindAlertManager;
                // When the manager's busy flag is false the request fails with "Tag service is not
                // connected".
                if (!lbaManager.busy) {
                    return new DecryptFailure(new LeftBehindAlertError(new LeftBehindException(5, "Tag service is not connected")));
                }
                return lbaManager.setTagState(deviceId, linkedDeviceId, setItemLbaOnOffContinuation, true);
            }
            return new DecryptFailure(new LeftBehindAlertError(new LeftBehindException(5, "linkedDeviceId is empty")));
        }
        SettingsOperationsImpl settingsOperations = clientProvider.getSdk().getSettingsApi().settingsOperations;
        settingsOperations.getClass();
        boolean loggingEnabled = SdkLogger.enabled;
        SdkLogger.debug("SettingsOperationsImpl", "deactivateLeftBehindAlert", "deviceId: ".concat(AckSender.mask(deviceId)));
        LeftBehindAlertManagerImpl lbaManager = (LeftBehindAlertManagerImpl) settingsOperations.leftBehindAlertManager;
        if (!lbaManager.busy) {
            return new DecryptFailure(new LeftBehindAlertError(new LeftBehindException(5, "Tag service is not connected")));
        }
        // Disabling passes no linked device id.
        return lbaManager.setTagState(deviceId, null, setItemLbaOnOffContinuation, false);
    }
}
