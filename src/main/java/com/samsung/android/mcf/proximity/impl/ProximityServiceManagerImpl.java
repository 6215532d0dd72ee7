/*
 * Implements ProximityServiceManager by looking up the current app id in ProximityAppIdHolder and
 * passing each request to ProximityCommandManagerImpl, while ProximitySessionManagerImpl keeps the
 * transport handles that some requests supply. openService stores the caller's ServiceCallback in
 * a map keyed by service id and installs a ServiceCallbackWrapper in ProximityCallbackManagerImpl.
 * Each wrapper method finds the callback by service id and posts a runnable through
 * ExecutorUtil.executeOnCallback, or logs a warning and drops the event if no callback is found.
 * The map is shared by openService, the wrapper and destroy, and onServiceClosed is the only event
 * that removes an entry. Events for a service reach its callback only after openService has
 * succeeded for that id, and destroy detaches the wrapper, empties the map and shuts down
 * ExecutorUtil.
 */
package com.samsung.android.mcf.proximity.impl;

import com.samsung.android.mcf.proximity.api.ProximityARCoreTrackingState;
import com.samsung.android.mcf.proximity.api.ProximityGeofencingResult;
import com.samsung.android.mcf.proximity.api.ProximityPoseData;
import com.samsung.android.mcf.proximity.api.ProximityPositioningResult;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityRangingResult;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;
import com.samsung.android.mcf.proximity.api.ProximityServiceProfile;
import com.samsung.android.mcf.proximity.api.ProximitySessionManager;
import com.samsung.android.mcf.proximity.api.ProximityTransportHandle;
import com.samsung.android.mcf.proximity.common.DLog;
import com.samsung.android.mcf.proximity.common.ExecutorUtil;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class provides the methods to manage the Proximity services.
 * Once the proximity service status changes, the application will get the callbacks via this class.
 */
public class ProximityServiceManagerImpl implements ProximityServiceManager {
    private static final String TAG = "ProximityServiceManager";

    // Maps: serviceId -> serviceCallback
    final ConcurrentHashMap<Integer, ServiceCallback> mServiceCallbackMap;

    /**
     * Every public request is sent through this command manager, together with the app id read at
     * call time.
     */
    private final ProximityCommandManagerImpl mProximityCommandManagerImpl;

    /**
     * Holds transport handles keyed by app id and device id; the handle-taking methods store a
     * handle here before sending their command and remove it if the send fails.
     */
    private final ProximitySessionManagerImpl mProximitySessionManagerImpl;

    /**
     * Package-private so the anonymous wrapper can reach it through serviceManager; it receives a
     * new wrapper on each successful openService and null once the map becomes empty or destroy
     * runs.
     */
    final ProximityCallbackManagerImpl mProximityCallbackManagerImpl;

    public ProximityServiceManagerImpl(
        ProximityCommandManagerImpl proximityCommandManagerImpl,
        ProximityCallbackManagerImpl proximityCallbackManagerImpl,
        ProximitySessionManagerImpl proximitySessionManagerImpl) {
        this.mProximityCommandManagerImpl = proximityCommandManagerImpl;
        this.mProximitySessionManagerImpl = proximitySessionManagerImpl;
        this.mProximityCallbackManagerImpl = proximityCallbackManagerImpl;
        // A ConcurrentHashMap lets openService, destroy and the wrapper's lookups and removals use
        // the map without extra locking; 4 is only the initial capacity.
        this.mServiceCallbackMap = new ConcurrentHashMap<>(4);
        ExecutorUtil.executeOnMain(() -> {
        });
    }

    /**
     * Each call builds a new wrapper, but every wrapper reads the same map, so a wrapper created
     * earlier still delivers to callbacks registered after it. The selector numbers are specific
     * to each runnable class: geofencing uses 1 for both the device and the service runnables,
     * positioning uses 2 and 0, and ranging uses 0 and 2. Copying a number from one branch to
     * another would call a different ServiceCallback method.
     */
    public ProximityCallbackManagerImpl.ServiceCallbackWrapper createServiceCallbackWrapper() {
        // The last constructor argument of each runnable selects which ServiceCallback method it invokes.
        return new ProximityCallbackManagerImpl.ServiceCallbackWrapper() {
            // This refers to the enclosing instance rather than a copy, so lookups always see the
            // current contents of mServiceCallbackMap.
            final ProximityServiceManagerImpl serviceManager = ProximityServiceManagerImpl.this;

            @Override
            public void onGeofencingResult(int serviceId, ProximityGeofencingResult result,
                                           String deviceId) {
                // get rather than remove, because result events leave the registration in place
                // for later results.
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onGeofencingResult", "null serviceCallback");
                    return;
                }
                // A non-null deviceId makes this a per-device result. For example,
                // onGeofencingResult(5, r, "dev") posts DeviceResultRunnable with selector 1, and
                // the same call with a null deviceId posts ServiceResultRunnable with selector 1.
                if (deviceId != null) {
                    ExecutorUtil.executeOnCallback(new DeviceResultRunnable(serviceCallback, serviceId, result,
                        deviceId, 1));
                    return;
                }
                ExecutorUtil.executeOnCallback(new ServiceResultRunnable(serviceCallback, serviceId, result, 1));
            }

            @Override
            public void onPositioningResult(int serviceId, ProximityPositioningResult result,
                                            String deviceId) {
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onPositioningResult", "null serviceCallback");
                    return;
                }
                // Device-level positioning uses selector 2, but the service-level branch below
                // uses 0, so the two runnable classes do not share numbering.
                if (deviceId != null) {
                    ExecutorUtil.executeOnCallback(new DeviceResultRunnable(serviceCallback, serviceId, result,
                        deviceId, 2));
                    return;
                }
                ExecutorUtil.executeOnCallback(new ServiceResultRunnable(serviceCallback, serviceId, result, 0));
            }

            @Override
            public void onRangingCapabilities(int serviceId,
                                              ProximityRangingCapabilities rangingCapabilities) {
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onRangingCapabilities", "null serviceCallback");
                    return;
                }
                // Capabilities carry no deviceId, so they always go through the service-level
                // runnable, with selector 3.
                ExecutorUtil.executeOnCallback(new ServiceResultRunnable(serviceCallback, serviceId,
                    rangingCapabilities, 3));
            }

            @Override
            public void onRangingResult(int serviceId, ProximityRangingResult result,
                                        String deviceId) {
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onRangingResult", "null serviceCallback");
                    return;
                }
                // Ranging uses selector 0 for the per-device runnable and 2 for the service-level
                // one, which is the reverse of positioning.
                if (deviceId != null) {
                    ExecutorUtil.executeOnCallback(new DeviceResultRunnable(serviceCallback, serviceId, result,
                        deviceId, 0));
                    return;
                }
                ExecutorUtil.executeOnCallback(new ServiceResultRunnable(serviceCallback, serviceId, result, 2));
            }

            @Override
            public void onServiceCloseFailed(int serviceId, int errCode) {
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onServiceCloseFailed", "null serviceCallback");
                    return;
                }
                // The service id and error code go into IntPairCallbackRunnable with selector 0.
                // The callback stays registered, so later events for this id are still delivered.
                ExecutorUtil.executeOnCallback(new IntPairCallbackRunnable(serviceCallback, serviceId, errCode,
                    0));
            }

            @Override
            public void onServiceClosed(int serviceId) {
                // remove rather than get: after a close, any further event for this id finds no
                // callback and is only logged.
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.remove(serviceId);
                // This check runs before the null check below, so the wrapper is cleared whenever
                // the map is empty, even if the closed id was unknown. For example, with ids 3 and
                // 7 registered, closing 3 keeps the wrapper; closing 7 then empties the map and
                // the wrapper is set to null.
                if (serviceManager.mServiceCallbackMap.isEmpty()) {
                    serviceManager.mProximityCallbackManagerImpl.setServiceCallbackWrapper(null);
                }
                if (serviceCallback == null) {
                    DLog.w(TAG, "onServiceClosed", "null serviceCallback");
                    return;
                }
                // IntCallbackRunnable carries only the service id; selector 0 here is the close
                // event, and onServiceStarted uses 1.
                ExecutorUtil.executeOnCallback(new IntCallbackRunnable(serviceCallback, serviceId,
                    0));
            }

            @Override
            public void onServiceStartFailed(int serviceId, int errCode) {
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onServiceStartFailed", "null serviceCallback");
                    return;
                }
                // A failed start keeps the entry in the map. Selector 3 picks the start-failed
                // method of IntPairCallbackRunnable.
                ExecutorUtil.executeOnCallback(new IntPairCallbackRunnable(serviceCallback, serviceId, errCode,
                    3));
            }

            @Override
            public void onServiceStarted(int serviceId) {
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onServiceStarted", "null serviceCallback");
                    return;
                }
                ExecutorUtil.executeOnCallback(new IntCallbackRunnable(serviceCallback, serviceId,
                    1));
            }

            @Override
            public void onServiceStopFailed(int serviceId, int errCode) {
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onServiceStopFailed", "null serviceCallback");
                    return;
                }
                ExecutorUtil.executeOnCallback(new IntPairCallbackRunnable(serviceCallback, serviceId, errCode,
                    4));
            }

            @Override
            public void onServiceStopped(int serviceId, int errCode) {
                // Unlike onServiceClosed, a stop keeps the callback registered. The error code
                // goes through IntPairCallbackRunnable with selector 2.
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "onServiceStopped", "null serviceCallback");
                    return;
                }
                ExecutorUtil.executeOnCallback(new IntPairCallbackRunnable(serviceCallback, serviceId, errCode,
                    2));
            }

            @Override
            public void updateState(int serviceId, int state) {
                ServiceCallback serviceCallback = serviceManager.mServiceCallbackMap.get(serviceId);
                if (serviceCallback == null) {
                    DLog.w(TAG, "updateState", "null serviceCallback");
                    return;
                }
                // The state value goes into the same int slot that the failure events use for an
                // error code, and selector 1 picks the state method.
                ExecutorUtil.executeOnCallback(new IntPairCallbackRunnable(serviceCallback, serviceId, state,
                    1));
            }
        };
    }


    /**
     * Clears the service callbacks and shuts down the executors.
     */
    public void destroy() {
        // The wrapper is detached and the map emptied before the executors stop, so any wrapper
        // method still called finds no callback and only logs.
        mProximityCallbackManagerImpl.setServiceCallbackWrapper(null);
        mServiceCallbackMap.clear();
        // The shutdown is a static call on ExecutorUtil, so it affects every user of that utility
        // and not just this instance.
        ExecutorUtil.shutdown();
    }

    /**
     * feedInProximityPoseData
     *
     * @param serviceId Service Id
     * @param proximityPoseData proximityPoseData
     * @return success or fail
     */
    @Override
    public boolean feedInProximityPoseData(
        int serviceId,
        ProximityPoseData proximityPoseData) {
        DLog.i(TAG, "feedInProximityPoseData", "serviceId: " + serviceId);
        // The app id is read from the singleton on each call rather than cached, so every command
        // uses the holder's current value.
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        return mProximityCommandManagerImpl.sendFeedInProximityPoseData(appId, serviceId,
            proximityPoseData);
    }

    /**
     * closeService
     *
     * @param serviceId serviceId
     * @return  success or fail
     */
    @Override
    public boolean closeService(int serviceId) {
        DLog.i(TAG, "closeService", String.valueOf(serviceId));
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // Only sends the close command; the callback entry is removed later, when onServiceClosed
        // is delivered for this id.
        return mProximityCommandManagerImpl.sendCloseProximityServiceCommand(appId, serviceId);
    }

    /**
     * createProximityServiceProfile
     *
     * @param serviceType profile ID
     * @return proximityServiceProfile
     */
    @Override
    public ProximityServiceProfile createProximityServiceProfile(int serviceType) {
        // A pure mapping from the profile id; it needs no app id and sends no command.
        return ProximityServiceProfile.fromProfileId(serviceType);
    }

    /**
     * getMyRangingCapabilities
     *
     * @return the local ranging capabilities
     */
    @Override
    public ProximityRangingCapabilities getMyRangingCapabilities() {
        DLog.d(TAG, "getMyRangingCapabilities", "");
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // The command manager's result is returned as is, with no local state involved.
        return mProximityCommandManagerImpl.getRangingCapabilities(appId);
    }

    @Override
    public byte[] getProximityContext() {
        DLog.d(TAG, "getProximityContext", "");
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        return mProximityCommandManagerImpl.getProximityContext(appId);
    }

    /**
     * @param deviceId deviceId
     * @param transportHandle transport handle
     * @return success or fail
     */
    @Override
    public boolean getRangingCapabilities(int serviceId,
                                          String deviceId,
                                          ProximityTransportHandle transportHandle,
                                          boolean enableAutoUpdate) {
        // Only the handle's hash code and a masked device id go to the log, never the handle
        // itself or the raw id.
        DLog.i(TAG, "getRangingCapabilities",
            "serviceId: " + serviceId + ", deviceId: " + DLog.secureDeviceId(
                deviceId) + ", handle: " + (transportHandle != null ? transportHandle.hashCode() : null)
                + ", enableAutoUpdate: " + enableAutoUpdate);
        if (transportHandle == null) {
            DLog.i(TAG, "getRangingCapabilities", "no handle");
            return false;
        }
        // This check comes after the log line and the handle check. A null transportHandle
        // therefore returns false before deviceId is checked.
        Objects.requireNonNull(deviceId, "deviceId is null");

        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // The handle is stored before the command is sent; if the send fails, the next block
        // removes it so that no handle is left for a request that never went out.
        mProximitySessionManagerImpl.setTransportHandle(appId, deviceId, transportHandle);
        // enableAutoUpdate is passed through unchanged.
        if (!mProximityCommandManagerImpl.sendRangingCapabilitiesCommand(appId, serviceId, deviceId,
            enableAutoUpdate)) {
            DLog.w(TAG, "getRangingCapabilities", "fail");
            mProximitySessionManagerImpl.removeTransportHandle(appId, deviceId);
            return false;
        }
        return true;
    }

    /**
     * listenService
     *
     * @param deviceId deviceId
     * @param transportHandle transport handle
     * @return success or fail
     */
    @Override
    public boolean listenService(String deviceId,
                                 ProximityTransportHandle transportHandle) {
        DLog.i(TAG, "listenService", "deviceId: " + DLog.secureDeviceId(deviceId));
        // A null handle is rejected without registering anything. As in getRangingCapabilities,
        // this case returns false instead of throwing.
        if (transportHandle == null) {
            DLog.i(TAG, "listenService", "no handle");
            return false;
        }

        // listenService only records the handle and sends no command, so it returns true for any
        // non-null handle. deviceId is not null-checked here, unlike in getRangingCapabilities.
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        mProximitySessionManagerImpl.setTransportHandle(appId, deviceId, transportHandle);
        return true;
    }

    /**
     * openService
     *
     * @param profile service profile
     * @param callback callback
     * @return success or fail (negative serviceId)
     */
    @Override
    public int openService(ProximityServiceProfile profile,
                           ServiceCallback callback) {
        DLog.i(TAG, "openService", "profile: " + profile);
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // A negative id from the command manager means the open failed.
        int serviceId = mProximityCommandManagerImpl.openProximityService(appId, profile);
        // Every negative value becomes -1. For example, -5 from the command manager returns -1,
        // with no callback stored and the wrapper left untouched.
        if (serviceId < 0) {
            DLog.w(TAG, "openService", "negative serviceId: " + serviceId);
            return -1;
        }
        // The wrapper is installed before the map entry is added, so a wrapper method called
        // between these two lines finds no callback for this id and drops the event.
        mProximityCallbackManagerImpl.setServiceCallbackWrapper(createServiceCallbackWrapper());
        // An existing entry with the same id is replaced. A null callback makes
        // ConcurrentHashMap.put throw NullPointerException at this point.
        mServiceCallbackMap.put(serviceId, callback);
        return serviceId;
    }

    @Override
    public boolean removeBonds() {
        DLog.i(TAG, "removeBonds", "");
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // A true or false result from the command manager is returned without being logged here.
        return mProximityCommandManagerImpl.removeBonds(appId);
    }

    /**
     * setProximityARCoreTrackingState
     *
     * @param serviceId Service Id
     * @param proximityARCoreTrackingState ARCore Tracking State
     * @return success or fail
     */
    @Override
    public boolean setProximityARCoreTrackingState(
        int serviceId,
        ProximityARCoreTrackingState proximityARCoreTrackingState) {
        DLog.i(TAG, "setProximityARCoreTrackingState",
            "serviceId: " + serviceId + ", state: " + proximityARCoreTrackingState);
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // The tracking state is forwarded unchanged for the given service id.
        return mProximityCommandManagerImpl.sendSetProximityARCoreTrackingStateCommand(appId,
            serviceId, proximityARCoreTrackingState);
    }

    /**
     * startService
     *
     * @param serviceId serviceId
     * @param deviceId deviceId
     * @return success or fail
     */
    @Override
    public boolean startService(int serviceId, String deviceId) {
        DLog.i(TAG, "startService", String.valueOf(serviceId));
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // This overload takes no handle, so session state is never touched; on failure it only
        // logs a warning and returns false.
        if (mProximityCommandManagerImpl.sendStartProximityServiceCommand(appId, serviceId,
            deviceId)) {
            return true;
        }
        DLog.w(TAG, "startService", "fail serviceId: " + serviceId + ", deviceId: " + DLog.secureDeviceId(
            deviceId));
        return false;
    }

    /**
     * registerProximityDevice
     *
     * @param deviceId deviceId
     */
    @Override
    public void registerProximityDevice(String deviceId, byte[] macAddress) {
        DLog.i(TAG, "registerProximityDevice", "deviceId: " + DLog.secureDeviceId(deviceId));
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // The method is void, so a failed registration is only logged and the caller is not told.
        if (!mProximityCommandManagerImpl.registerProximityDevice(appId, deviceId, macAddress)) {
            DLog.w(TAG, "registerProximityDevice", "failed");
        }
    }

    /**
     * registerProximityDevice
     *
     * @param deviceId deviceId
     */
    @Override
    public void registerProximityDevice(String deviceId, int deviceType,
                                        int hubTransportType) {
        DLog.i(TAG, "registerProximityDevice", "deviceId: " + DLog.secureDeviceId(deviceId)
            + ", device: " + deviceType + ", technology: " + hubTransportType);
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // Same as the MAC-address overload, but forwards the device type and hub transport type
        // instead.
        if (!mProximityCommandManagerImpl.registerProximityDevice(appId, deviceId, deviceType,
            hubTransportType)) {
            DLog.w(TAG, "registerProximityDevice", "failed");
        }
    }

    /**
     * startService
     *
     * @param serviceId serviceId
     * @param deviceId deviceId
     * @return success or fail
     */
    @Override
    public boolean startService(int serviceId, String deviceId,
                                ProximityTransportHandle transportHandle) {
        DLog.i(TAG, "startService",
            "serviceId: " + serviceId + ", deviceId: " + DLog.secureDeviceId(deviceId)
                + ", handle: " + (transportHandle != null ? transportHandle.hashCode() : null));

        // A null handle returns false before anything is stored or sent; deviceId is not
        // null-checked in this overload.
        if (transportHandle == null) {
            DLog.i(TAG, "startService", "no handle");
            return false;
        }

        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // The handle is stored before sending, following the same pattern as
        // getRangingCapabilities.
        mProximitySessionManagerImpl.setTransportHandle(appId, deviceId, transportHandle);

        if (!mProximityCommandManagerImpl.sendStartProximityServiceCommand(appId, serviceId,
            deviceId)) {
            DLog.w(TAG, "startService", "Fail to send command");
            // Removing the handle on a failed send means no handle remains for a start that was
            // never sent.
            mProximitySessionManagerImpl.removeTransportHandle(appId, deviceId);
            return false;
        }
        return true;
    }

    /**
     * stopService
     *
     * @param serviceId serviceId
     * @return success or fail
     */
    @Override
    public boolean stopService(int serviceId) {
        DLog.i(TAG, "stopService", String.valueOf(serviceId));
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        // Only sends the stop command; the callback stays in the map whether or not
        // onServiceStopped arrives.
        return mProximityCommandManagerImpl.sendStopProximityServiceCommand(appId, serviceId);
    }

    /**
     * getProximitySessionManager
     * @return proximitySessionManager
     */
    public ProximitySessionManager getProximitySessionManager() {
        // This returns the same instance passed to the constructor, so handles set by this class
        // are visible through it.
        return mProximitySessionManagerImpl;
    }
}
