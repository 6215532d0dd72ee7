/*
 * Package, service class and intent action names shared by the SDK and the service, with the
 * action built from the package name.
 */
package com.samsung.android.mcf.proximity.interfaces;

/**
 * Contains common constants used between SDK and Service.
 */
public final class ProximityInterfaceConst {
    public static final String MCFDS_PACKAGE_NAME = "com.samsung.android.mcfds";
    public static final String MCFDS_SERVICE_NAME = "com.samsung.android.mcfds.McfProximityService";
    public static final String ACTION_START_FROM_PROXIMITY_SDK = MCFDS_PACKAGE_NAME + ".ACTION_START_FROM_PROXIMITY_SDK";
}
