package com.samsung.android.mcf.proximity.api;

/**
 * Lifecycle per serviceId: openService returns the id, then startService, stopService and
 * closeService use it. Results arrive through the ServiceCallback given to openService.
 */
public interface ProximityServiceManager {

    /**
     * Get proximity context.
     *
     * @return The proximity context.
     */
    byte[] getProximityContext();

    /**
     * Opens a new MCF proximity service with proximity service profile.
     *
     * @return a new proximity serviceId.
     */
    int openService(ProximityServiceProfile serviceProfile,
            ServiceCallback callback);


    /**
     * Starts a MCF proximity service associated with the {@code serviceId}.
     *
     * @return {@code true} if the proximity sensing is received {@code false} if the proximity
     * sensing
     * fails
     */
    boolean startService(int serviceId, String deviceId);


    /**
     * Stops an MCF proximity service associated with the {@code serviceId}.
     *
     * @return {@code true} if the proximity sensing is stopped {@code false} if the proximity
     * stopping fails
     */
    boolean stopService(int serviceId);


    /**
     * Closes an MCF proximity service associated with the {@code serviceId}.
     *
     * @return {@code true} if the service is closed {@code false} if closing fails
     */
    boolean closeService(int serviceId);


    /**
     * Requests ranging capabilities of remote device.
     *
     * @return true if the request succeeded, otherwise false.
     */
    boolean getRangingCapabilities(int serviceId, String deviceId,
            ProximityTransportHandle transportHandle, boolean needUpdate);

    /**
     * Get the ranging capabilities information of my device.
     *
     * @return ProximityRangingCapabilities about my device.
     */
    ProximityRangingCapabilities getMyRangingCapabilities();

    /**
     * Create service profile.
     *
     * @param profileId profile id
     * @return return service profile
     */
    ProximityServiceProfile createProximityServiceProfile(
            int profileId);

    /**
     * Start the service with transport handle.
     *
     * @return true if service started
     */
    boolean startService(int serviceId, String deviceId,
            ProximityTransportHandle transportHandle);

    /**
     * Register the proximity data.
     */
    void registerProximityDevice(String deviceId, int ycc, int tccOffset);

    /**
     * Register the proximity data.
     */
    void registerProximityDevice(String deviceId, byte[] data);

    /**
     * Remove bonds.
     *
     * @return true if the bonds were removed
     */
    boolean removeBonds();

    /**
     * Listen Service
     */
    boolean listenService(String deviceId,
            ProximityTransportHandle transportHandle);

    /**
     * Sets ProximityARCoreTrackingState.
     *
     * @return true if a state is valid, otherwise return false
     */
    boolean setProximityARCoreTrackingState(int serviceId,
            ProximityARCoreTrackingState trackingState);

    /**
     * Feed in proximity pose data
     */
    boolean feedInProximityPoseData(int serviceId, ProximityPoseData proximityPoseData);

    /**
     * Every callback carries the serviceId returned by openService, so a single callback can tell
     * services apart.
     */
    abstract class ServiceCallback {

        /**
         * Each result type has an overload with and without a technology string. Both are
         * abstract, so subclasses must implement both.
         */
        public abstract void onPositioningResult(int serviceId,
                ProximityPositioningResult positioningResult, String technology);

        public abstract void onPositioningResult(int serviceId,
                ProximityPositioningResult positioningResult);

        public abstract void onRangingResult(int serviceId,
                ProximityRangingResult rangingResult, String technology);

        public abstract void onRangingResult(int serviceId,
                ProximityRangingResult rangingResult);

        public abstract void onGeofencingResult(int serviceId,
                ProximityGeofencingResult geofencingResult, String technology);

        public abstract void onGeofencingResult(int serviceId,
                ProximityGeofencingResult geofencingResult);

        public abstract void onRangingCapabilities(int serviceId,
                ProximityRangingCapabilities rangingCapabilities);

        /**
         * Start, stop and close each have a success and a failure callback. Failures carry an
         * errorCode, and a normal stop carries a reasonCode.
         */
        public abstract void onServiceStarted(int serviceId);

        public abstract void onServiceStopped(int serviceId, int reasonCode);

        public abstract void onServiceStartFailed(int serviceId, int errorCode);

        public abstract void onServiceStopFailed(int serviceId, int errorCode);

        public abstract void onServiceClosed(int serviceId);

        public abstract void onServiceCloseFailed(int serviceId, int errorCode);

        public abstract void updateState(int serviceId, int state);
    }

}
