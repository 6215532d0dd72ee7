package com.samsung.android.mcf.proximity.api;

import android.content.Context;

/**
 * Obtained from ProximityManager.getProximityAdapter. After initialize, callers should use the
 * returned parameter version, which can differ from the one they requested.
 */
public interface ProximityAdapter {

    /**
     * Connect with MCF Service.
     *
     * @param parameterVersion Preferred parameter version.
     * @return The negotiated parameter version.
     */
    int initialize(Context context, int parameterVersion);

    /**
     * Release the MCF Service.
     */
    void release(Context context);

    /**
     * Get session manager that manages session status.
     *
     * @return the ProximitySessionManager
     */
    ProximitySessionManager getProximitySessionManager();

    /**
     * Get service manager that manages proximity services.
     *
     * @return the ProximityServiceManager
     */
    ProximityServiceManager getProximityServiceManager();

    /**
     * Bind the MCF Service.
     *
     * @param listener The listener for the connection state callback
     * @return {@code true} if the binding request is received {@code false} if the binding
     * request
     * fails
     */
    boolean bindService(Context context, ServiceStateListener listener);

    /**
     * Unbind the MCF Service.
     */
    void unbindService(Context context);

    /**
     * ServiceStateListener is a listener for service binding connection state
     */
    abstract class ServiceStateListener {
        public abstract void onServiceConnected();

        /**
         * The reason is an int code; this interface defines no values for it.
         */
        public abstract void onServiceDisconnected(int reason);
    }
}
