/*
 * Receives callback messages from the proximity service through a binder stub and routes each one
 * by its callback id. createIProximitySdkCallback builds the stub. Each incoming Message is
 * decoded with ProximityCallback and passed to one private handler, which forwards the decoded
 * fields to the ServiceCallbackWrapper held in a volatile field. The outbound-message callback is
 * the one exception: it goes to the session manager instead of the listener.
 * setServiceCallbackWrapper installs the listener and destroy clears it, and while the field is
 * null every listener-bound callback is logged and dropped.
 */
package com.samsung.android.mcf.proximity.impl;

import android.os.Message;

import com.samsung.android.mcf.proximity.IProximitySdkCallback;
import com.samsung.android.mcf.proximity.api.ProximityGeofencingResult;
import com.samsung.android.mcf.proximity.api.ProximityPositioningResult;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityRangingResult;
import com.samsung.android.mcf.proximity.common.DLog;
import com.samsung.android.mcf.proximity.common.Utils;
import com.samsung.android.mcf.proximity.interfaces.ProximityCallback;
import com.samsung.android.mcf.proximity.interfaces.ProximityGeofencingResultWrapper;
import com.samsung.android.mcf.proximity.interfaces.ProximityPositioningResultWrapper;
import com.samsung.android.mcf.proximity.interfaces.ProximityRangingCapabilitiesWrapper;
import com.samsung.android.mcf.proximity.interfaces.ProximityRangingResultWrapper;

public class ProximityCallbackManagerImpl {

    private static final String TAG = "ProximityCallbackManager";

    /**
     * Listener contract for service lifecycle and result events. Every method takes the service id
     * first, so one listener can serve several services. The result methods receive the wrapper
     * types decoded from the message, so those wrappers must be subtypes of the api result types
     * declared here.
     */
    public interface ServiceCallbackWrapper {
        /**
         * ownerId is whatever ProximityCallback.getMethod extracted from the message, and it is
         * passed through without inspection.
         */
        void onRangingResult(int serviceId, ProximityRangingResult result, String ownerId);

        void onRangingCapabilities(int serviceId, ProximityRangingCapabilities capabilities);

        void onPositioningResult(int serviceId, ProximityPositioningResult result, String ownerId);

        void onGeofencingResult(int serviceId, ProximityGeofencingResult result, String ownerId);

        void onServiceStarted(int serviceId);

        void onServiceStopped(int serviceId, int reason);

        void onServiceStartFailed(int serviceId, int reason);

        void onServiceStopFailed(int serviceId, int reason);

        void onServiceCloseFailed(int serviceId, int reason);

        void onServiceClosed(int serviceId);

        /**
         * state is read from the same message field that the lifecycle callbacks read their reason
         * code from.
         */
        void updateState(int serviceId, int state);
    }

    /**
     * Receives outbound device messages. It is final and set once in the constructor, unlike the
     * listener below.
     */
    private final ProximitySessionManagerImpl mProximitySessionManagerImpl;
    /**
     * Volatile because setServiceCallbackWrapper or destroy may write it while binder threads read
     * it inside onCallback. Each handler copies it to a local before the null check.
     */
    private volatile ServiceCallbackWrapper mServiceCallbackWrapper;

    public ProximityCallbackManagerImpl(ProximitySessionManagerImpl proximitySessionManagerImpl) {
        mProximitySessionManagerImpl = proximitySessionManagerImpl;
    }

    /**
     * Returns a new stub on every call. All stubs share this manager's listener field, so
     * replacing or clearing the listener affects every stub handed out. Calls arriving from
     * another process run on binder threads, so listener methods run there too.
     */
    public IProximitySdkCallback createIProximitySdkCallback() {
        return new IProximitySdkCallback.Stub() {
            @Override
            public void onCallback(Message message) {
                // A null Message is dropped with a warning before ProximityCallback is asked to
                // read anything from it.
                if (message == null) {
                    DLog.w(TAG, "onCallback", "null message");
                    return;
                }

                DLog.i(TAG, "onCallback", "message: " + message.what);

                // The callback id decides which fields are pulled from the message. For example,
                // id 3004 reads a service id and a reason code and ends in onServiceStopped, while
                // 3002 reads only the service id. Ids other than 3000 to 3011 fall to the default
                // branch and are only logged.
                int messageCallbackId = ProximityCallback.getCallbackId(message);
                switch (messageCallbackId) {
                    case 3002:
                        handleProximityServiceStarted(ProximityCallback.getProximityServiceId(message));
                        break;
                    case 3004:
                        handleProximityServiceStopped(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityServiceReasonCode(message));
                        break;
                    case 3003:
                        handleProximityServiceStartFailed(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityServiceReasonCode(message));
                        break;
                    case 3005:
                        handleProximityServiceStopFailed(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityServiceReasonCode(message));
                        break;
                    case 3001:
                        handleProximityServiceCloseFailed(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityServiceReasonCode(message));
                        break;
                    case 3000:
                        handleProximityServiceClosed(ProximityCallback.getProximityServiceId(message));
                        break;
                    case 3006:
                        handleProximityRangingResultReceived(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityRangingResultWrapper(message), ProximityCallback.getMethod(message));
                        break;
                    case 3007:
                        handleProximityPositioningResultReceived(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityPositioningResultWrapper(message), ProximityCallback.getMethod(message));
                        break;
                    case 3008:
                        handleProximityGeofencingResultReceived(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityGeofencingResultWrapper(message), ProximityCallback.getMethod(message));
                        break;
                    case 3009:
                        // Unlike the other cases, this one carries a device id and a byte payload
                        // instead of a service id. It is routed to the session manager rather than
                        // to the listener.
                        handleSendProximityMessage(ProximityCallback.getDeviceId(message), ProximityCallback.getProximityMessagePayload(message));
                        break;
                    case 3011:
                        handleProximityServiceRangingCapabilitiesReceived(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityRangingCapabilitiesWrapper(message));
                        break;
                    case 3010:
                        // The value passed on as the new state comes from the reason code getter.
                        handleProximityServiceUpdateStateReceived(ProximityCallback.getProximityServiceId(message), ProximityCallback.getProximityServiceReasonCode(message));
                        break;
                    default:
                        DLog.w(TAG, "onCallback", "invalid callbackId: " + messageCallbackId);
                }
            }
        };
    }


    /**
     * Only detaches the listener. Stubs already handed out stay alive and keep accepting calls,
     * which the null checks then log and drop.
     */
    public void destroy() {
        setServiceCallbackWrapper(null);
    }

    private void handleProximityGeofencingResultReceived(int serviceId, ProximityGeofencingResultWrapper libProximityGeofencingResultWrapper, String ownerId) {
        DLog.d(TAG, "handleProximityGeofencingResultReceived", "serviceId: " + serviceId + ", method: " + ownerId);

        // Snapshot of the volatile field. Checking and calling through the same local keeps a
        // concurrent destroy from turning a passed null check into a NullPointerException, and
        // every handler below repeats this pattern.
        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityGeofencingResultReceived", "null serviceCallbackWrapper");
            return;
        }
        // The geofencing wrapper is handed over as the api result type with no conversion step.
        serviceCallbackWrapper.onGeofencingResult(serviceId, libProximityGeofencingResultWrapper, ownerId);
    }

    private void handleProximityPositioningResultReceived(int serviceId, ProximityPositioningResultWrapper libProximityPositioningResultWrapper, String ownerId) {
        DLog.d(TAG, "handleProximityPositioningResultReceived", "serviceId: " + serviceId + ", method: " + ownerId);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityPositioningResultReceived", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onPositioningResult(serviceId, libProximityPositioningResultWrapper, ownerId);
    }

    private void handleProximityRangingResultReceived(int serviceId, ProximityRangingResultWrapper libProximityRangingResultWrapper, String ownerId) {
        DLog.d(TAG, "handleProximityRangingResultReceived", "serviceId: " + serviceId + ", method: " + ownerId);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityRangingResultReceived", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onRangingResult(serviceId, libProximityRangingResultWrapper, ownerId);
    }

    /**
     * The reason code is forwarded unchanged; this class gives it no meaning of its own.
     */
    private void handleProximityServiceCloseFailed(int serviceId, int reason) {
        DLog.d(TAG, "handleProximityServiceCloseFailed", "serviceId: " + serviceId + ", reason: " + reason);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityServiceCloseFailed", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onServiceCloseFailed(serviceId, reason);
    }

    private void handleProximityServiceClosed(int serviceId) {
        DLog.d(TAG, "handleProximityServiceClosed", "serviceId: " + serviceId);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityServiceClosed", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onServiceClosed(serviceId);
    }

    private void handleProximityServiceRangingCapabilitiesReceived(int serviceId, ProximityRangingCapabilitiesWrapper libProximityRangingCapabilitiesWrapper) {
        DLog.d(TAG, "handleProximityServiceRangingCapabilitiesReceived", "serviceId: " + serviceId);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityServiceRangingCapabilitiesReceived", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onRangingCapabilities(serviceId, libProximityRangingCapabilitiesWrapper);
    }

    private void handleProximityServiceStartFailed(int serviceId, int reason) {
        DLog.d(TAG, "handleProximityServiceStartFailed", "serviceId: " + serviceId + ", reason: " + reason);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityServiceStartFailed", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onServiceStartFailed(serviceId, reason);
    }

    private void handleProximityServiceStarted(int serviceId) {
        DLog.d(TAG, "handleProximityServiceStarted", "serviceId: " + serviceId);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityServiceStarted", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onServiceStarted(serviceId);
    }

    private void handleProximityServiceStopFailed(int serviceId, int reason) {
        DLog.d(TAG, "handleProximityServiceStopFailed", "serviceId: " + serviceId + ", reason: " + reason);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityServiceStopFailed", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onServiceStopFailed(serviceId, reason);
    }

    private void handleProximityServiceStopped(int serviceId, int reason) {
        DLog.d(TAG, "handleProximityServiceStopped", "serviceId: " + serviceId + ", reason: " + reason);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityServiceStopped", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.onServiceStopped(serviceId, reason);
    }

    /**
     * Only the service id is logged here, not the state value.
     */
    private void handleProximityServiceUpdateStateReceived(int serviceId, int state) {
        DLog.d(TAG, "handleProximityServiceUpdateStateReceived", "serviceId: " + serviceId);

        ServiceCallbackWrapper serviceCallbackWrapper = mServiceCallbackWrapper;
        if (serviceCallbackWrapper == null) {
            DLog.w(TAG, "handleProximityServiceUpdateStateReceived", "null serviceCallbackWrapper");
            return;
        }
        serviceCallbackWrapper.updateState(serviceId, state);
    }

    /**
     * Does not depend on the listener, so it keeps working after destroy. The payload is logged
     * before the null checks, and a null device id or a null payload stops the call before it
     * reaches the session manager.
     */
    private void handleSendProximityMessage(String deviceId, byte[] proximityMessagePayload) {
        DLog.d(TAG, "handleSendProximityMessage", "deviceId: " + DLog.secureDeviceId(deviceId) + ", payload: " + Utils.toHex(proximityMessagePayload));

        if (deviceId == null) {
            DLog.w(TAG, "handleSendProximityMessage", "null deviceId");
            return;
        }
        if (proximityMessagePayload == null) {
            DLog.w(TAG, "handleSendProximityMessage", "null payload");
            return;
        }
        mProximitySessionManagerImpl.sendMessage(deviceId, proximityMessagePayload);
    }

    /**
     * Accepts null, which is how destroy detaches the listener. Because the field is volatile,
     * binder threads see the new value on their next read.
     */
    public void setServiceCallbackWrapper(ServiceCallbackWrapper serviceCallbackWrapper) {
        mServiceCallbackWrapper = serviceCallbackWrapper;
    }


}
