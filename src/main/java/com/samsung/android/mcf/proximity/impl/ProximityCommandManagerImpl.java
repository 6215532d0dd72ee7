/*
 * Sends commands to the proximity service through an IProximitySdkCommand binder and turns each
 * reply into a plain return value. ProximityCommand builds each command as a Message, which then
 * takes one of two private paths. internalCommand reports success when the remote returns 0.
 * getInternalBundle passes an empty Bundle along and returns it so ProximityCommand can read the
 * reply. Both binders are set through the setters before use, and registerCallback and
 * sendUnregisterCallbackCommand also need the callback binder. After destroy, every command sent
 * through the stored binder falls back to its failure value.
 */
package com.samsung.android.mcf.proximity.impl;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.samsung.android.mcf.proximity.IProximitySdkCallback;
import com.samsung.android.mcf.proximity.IProximitySdkCommand;
import com.samsung.android.mcf.proximity.api.ProximityARCoreTrackingState;
import com.samsung.android.mcf.proximity.api.ProximityPoseData;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityServiceProfile;
import com.samsung.android.mcf.proximity.common.DLog;
import com.samsung.android.mcf.proximity.common.Utils;
import com.samsung.android.mcf.proximity.interfaces.ProximityCommand;

public class ProximityCommandManagerImpl {
    private static final String TAG = "ProximityCommandManager";
    /**
     * Not volatile. Each helper reads it once into a local, so the null check and the call use the
     * same reference.
     */
    private IProximitySdkCommand mIProximitySdkCommand = null;
    /**
     * Kept across destroy, which clears only the command binder.
     */
    private IProximitySdkCallback mIProximitySdkCallback = null;

    /**
     * Returns null when no command binder is set or the remote call throws RemoteException, and
     * callers treat null as failure. A non-null result only means the call returned, because the
     * bundle's contents are not checked here.
     */
    private Bundle getInternalBundle(Message message) {
        DLog.d(TAG, "getInternalBundle", "message: " + message.what);

        IProximitySdkCommand proximitySDKCommand = mIProximitySdkCommand;
        if (proximitySDKCommand == null) {
            DLog.w(TAG, "getInternalBundle", "null iConnectivitySdkCommand");
            return null;
        }

        try {
            // A fresh empty Bundle is passed in as the reply container, and callers read their
            // results out of it after the call returns.
            Bundle bundle = new Bundle();
            proximitySDKCommand.internalCommandWithReturnValue(message, bundle);
            return bundle;
        } catch (RemoteException e) {
            DLog.w(TAG, "getInternalBundle", e.getMessage());
            return null;
        }
    }

    private boolean internalCommand(Message message) {
        DLog.d(TAG, "internalCommand", "message: " + message.what);

        IProximitySdkCommand proximitySDKCommand = mIProximitySdkCommand;
        if (proximitySDKCommand == null) {
            DLog.w(TAG, "internalCommand", "null iProximitySDKCommand");
            return false;
        }

        try {
            int commandResult = proximitySDKCommand.internalCommand(message);
            // Only a result of 0 counts as success; any other code, positive or negative, maps to
            // false.
            return commandResult == 0;
        } catch (RemoteException e) {
            DLog.w(TAG, "internalCommand", "RemoteException: " + e.getMessage());
            return false;
        }
    }

    /**
     * After this, internalCommand and getInternalBundle see null and fail without calling the
     * remote. The callback reference is left in place.
     */
    public void destroy() {
        mIProximitySdkCommand = null;
    }

    public byte[] getProximityContext(int appId) {
        DLog.d(TAG, "getProximityContext", "appId: " + appId);

        // Stays null when no reply bundle was obtained.
        byte[] bytes = null;

        Bundle bundle = getInternalBundle(ProximityCommand.createGetProximityContext(appId));
        if (bundle != null) {
            bytes = ProximityCommand.getProximityContext(bundle);
        }
        return bytes;
    }

    public ProximityRangingCapabilities getRangingCapabilities(int appId) {
        DLog.d(TAG, "getRangingCapabilities", "appId: " + appId);

        ProximityRangingCapabilities proximityRangingCapabilities = null;
        Bundle bundle = getInternalBundle(ProximityCommand.createGetRangingCapabilities(appId));
        if (bundle != null) {
            proximityRangingCapabilities = ProximityCommand.getRangingCapabilities(bundle);
        }
        return proximityRangingCapabilities;
    }

    public int openProximityService(int appId, ProximityServiceProfile proximityServiceProfile) {
        DLog.d(TAG, "openProximityService", "appId: " + appId + ", profile: " + proximityServiceProfile);

        // -1 is returned when no bundle was obtained; otherwise the id comes from the reply
        // bundle.
        int serviceId = -1;
        Bundle bundle = getInternalBundle(ProximityCommand.createOpenProximityService(appId, proximityServiceProfile));
        if (bundle != null) {
            serviceId = ProximityCommand.getProximityServiceId(bundle);
        }
        return serviceId;
    }

    /**
     * Sends through the binder given as the argument rather than the stored one, so it can run
     * before setIProximitySdkCommand. It requires setIProximitySdkCallback first; without a
     * callback it returns false without contacting the remote.
     */
    public boolean registerCallback(int appId, IProximitySdkCommand iProximitySDKCommand) {
        DLog.d(TAG, "registerCallback", "appId: " + appId + ", iProximitySDKCommand: " + iProximitySDKCommand.hashCode());

        try {
            if (mIProximitySdkCallback == null) {
                DLog.w(TAG, "registerCallback", "mIProximitySdkCallback is null");
                return false;
            }

            int commandResult = iProximitySDKCommand.internalCommand(ProximityCommand.createRegisterCallbackCommand(appId, mIProximitySdkCallback));
            return commandResult == 0;
        } catch (RemoteException e) {
            DLog.w(TAG, "registerCallback", "RemoteException " + e.getMessage());
            return false;
        }
    }

    public boolean registerProximityDevice(int appId, String deviceId, byte[] authenticationToken) {
        DLog.d(TAG, "registerProximityDevice", (
                "appId: " + appId +
                        ", deviceId: " + DLog.secureDeviceId(deviceId) +
                        ", contextData length: " + (authenticationToken == null ? 0 : authenticationToken.length)));

        // Success here means only that a reply bundle came back, and nothing in the bundle is
        // read. The overload below follows the same rule.
        Message registerProximityDevice = ProximityCommand.createRegisterProximityDevice(appId, deviceId, authenticationToken);
        Bundle bundle = getInternalBundle(registerProximityDevice);
        if (bundle != null) {
            return true;
        }
        return false;
    }

    public boolean registerProximityDevice(int appId, String deviceId, int preferredChannel, int nodeType) {
        DLog.d(TAG, "registerProximityDevice", (
                "appId: " + appId +
                        ", deviceId: " + DLog.secureDeviceId(deviceId) +
                        ", device: " + preferredChannel +
                        ", technology: " + nodeType));

        Bundle bundle = getInternalBundle(ProximityCommand.createRegisterProximityDevice(appId, deviceId, preferredChannel, nodeType));
        if (bundle != null) {
            return true;
        }
        return false;
    }

    public boolean removeBonds(int appId) {
        DLog.d(TAG, "removeBonds", "appId: " + appId);

        Bundle bundle = getInternalBundle(ProximityCommand.createRemoveBonds(appId));
        if (bundle != null) {
            // Unlike registerProximityDevice, the result is read from the bundle, so a reply that
            // arrived can still report false.
            return ProximityCommand.getRemoveBondsResult(bundle);
        }
        return false;
    }

    public boolean sendCloseProximityServiceCommand(int appId, int serviceId) {
        DLog.d(TAG, "sendCloseProximityServiceCommand", "appId: " + appId + ", serviceId: " + serviceId);

        // The send methods from here on all go through internalCommand, so each one returns true
        // only when the remote answers 0.
        return internalCommand(ProximityCommand.createCloseProximityService(appId, serviceId));
    }

    public boolean sendFeedInProximityPoseData(int appId, int serviceId, ProximityPoseData proximityPoseData) {
        DLog.d(TAG, "sendFeedInProximityPoseData", "appId: " + appId + ", serviceId: " + serviceId + ", proximityPoseData: " + proximityPoseData);

        return internalCommand(ProximityCommand.createFeedInProximityPoseDataCommand(appId, serviceId, proximityPoseData));
    }

    /**
     * wasTruncated is passed into the command unchanged.
     */
    public boolean sendOnSendMessageCommand(int appId, String deviceId, byte[] message, boolean wasTruncated) {
        DLog.d(TAG, "sendOnSendMessageCommand", (
                "appId: " + appId +
                        ", deviceId: " + DLog.secureDeviceId(deviceId) +
                        ", message: " + Utils.toHex(message) +
                        ", success: " + wasTruncated
        ));

        return internalCommand(ProximityCommand.createOnSendMessageCommand(appId, deviceId, message, wasTruncated));
    }

    public boolean sendRangingCapabilitiesCommand(int appId, int serviceId, String deviceId, boolean registerCapabilitiesUpdate) {
        DLog.d(TAG, "sendRangingCapabilitiesCommand", (
                "appId: " + appId + ", serviceId: " + serviceId + ", deviceId: " +
                        DLog.secureDeviceId(deviceId) +
                        ", enableAutoUpdate: " + registerCapabilitiesUpdate));

        // registerCapabilitiesUpdate is passed through, and no capabilities are returned here,
        // unlike getRangingCapabilities, which reads them from a reply bundle.
        return internalCommand(ProximityCommand.createGetRangingCapabilitiesCommand(appId, serviceId, deviceId, registerCapabilitiesUpdate));
    }

    public boolean sendReceiveMessageCommand(int appId, String deviceId, byte[] message) {
        DLog.d(TAG, "sendReceiveMessageCommand", (
                "appId: " + appId +
                        ", deviceId: " + DLog.secureDeviceId(deviceId) +
                        ", message: " + Utils.toHex(message)));

        return internalCommand(ProximityCommand.createReceiveMessageCommand(appId, deviceId, message));
    }

    public boolean sendSessionConnectedEventCommand(int appId, String deviceId) {
        DLog.d(TAG, "sendSessionConnectedEventCommand", "appId: " + appId + ", deviceId: " + DLog.secureDeviceId(deviceId));

        return internalCommand(ProximityCommand.createSessionConnectedEventCommand(appId, deviceId));
    }

    public boolean sendSessionDisconnectedEventCommand(int appId, String deviceId) {
        DLog.d(TAG, "sendSessionDisconnectedEventCommand", "appId: " + appId + ", deviceId: " + DLog.secureDeviceId(deviceId));

        return internalCommand(ProximityCommand.createSessionDisconnectedEventCommand(appId, deviceId));
    }

    public boolean sendSetProximityARCoreTrackingStateCommand(int appId, int serviceId, ProximityARCoreTrackingState proximityARCoreTrackingState) {
        DLog.d(TAG, "sendSetProximityARCoreTrackingStateCommand", "appId: " + appId + ", serviceId: " + serviceId + ", proximityARCoreTrackingState: " + proximityARCoreTrackingState);

        return internalCommand(ProximityCommand.createSetProximityARCoreTrackingStateCommand(appId, serviceId, proximityARCoreTrackingState));
    }

    public boolean sendStartProximityServiceCommand(int appId, int serviceId, String deviceId) {
        DLog.d(TAG, "sendStartProximityServiceCommand", "appId: " + appId + ", serviceId: " + serviceId + ", deviceId: " + DLog.secureDeviceId(deviceId));

        return internalCommand(ProximityCommand.createStartProximityService(appId, serviceId, deviceId));
    }

    public boolean sendStopProximityServiceCommand(int appId, int serviceId) {
        DLog.d(TAG, "sendStopProximityServiceCommand", "appId: " + appId + ", serviceId: " + serviceId);

        return internalCommand(ProximityCommand.createStopProximityService(appId, serviceId));
    }

    public boolean sendUnregisterCallbackCommand() {
        DLog.d(TAG, "sendUnregisterCallbackCommand", "");

        if (mIProximitySdkCallback == null) {
            DLog.w(TAG, "sendUnregisterCallbackCommand", "mIProximitySdkCallback is null");
            return false;
        }
        // The app id comes from the ProximityAppIdHolder singleton rather than a parameter, and
        // the stored callback is sent along with it.
        return internalCommand(ProximityCommand.createUnregisterCallbackCommand(ProximityAppIdHolder.getInstance().getAppId(), mIProximitySdkCallback));
    }

    /**
     * Must be called before registerCallback or sendUnregisterCallbackCommand, since both return
     * false while this field is null.
     */
    public void setIProximitySdkCallback(IProximitySdkCallback iProximitySDKCallback) {
        DLog.d(TAG, "setIProximitySdkCallback", "iProximitySDKCommand: " + iProximitySDKCallback.hashCode());

        mIProximitySdkCallback = iProximitySDKCallback;
    }

    /**
     * Must be called before any command that goes through internalCommand or getInternalBundle,
     * since those fail while this field is null.
     */
    public void setIProximitySdkCommand(IProximitySdkCommand iProximitySDKCommand) {
        DLog.d(TAG, "setIProximitySdkCommand", "iProximitySDKCommand: " + iProximitySDKCommand.hashCode());

        mIProximitySdkCommand = iProximitySDKCommand;
    }

}
