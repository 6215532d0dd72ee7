/*
 * Holds two static singletons: the Obnerel instance, which getInstance returns or rejects with
 * IllegalStateException while it is unset, and a DeviceHolder that getDeviceHolder creates on its
 * first call.
 */
package app.obnerel;

import app.device.DeviceHolder;

public final class Obnerel {
    public static Obnerel instance;
    /**
     * TAG is the simple class name with a fixed suffix appended.
     */
    public static final String TAG = Obnerel.class.getSimpleName().concat("_1.0.29");

    public static synchronized Obnerel getInstance() {
        Obnerel obnerel = instance;

        if (null == obnerel) {
            throw new IllegalStateException("The Obnerel instance is NULL. do initialize Obnerel before accessing instance.");
        }
        return obnerel;
    }

    // Lazily creates the shared holder on first access
    public static DeviceHolder getDeviceHolder() {
        DeviceHolder deviceHolder;
        // Locking on the DeviceHolder class makes the null check and creation one step, so
        // concurrent first calls all get the same holder.
        synchronized (DeviceHolder.class) {
            if (DeviceHolder.instance == null) {
                DeviceHolder holder = new DeviceHolder(0, false);
                holder.handler = null;
                DeviceHolder.instance = holder;
            }
            deviceHolder = DeviceHolder.instance;
        }
        return deviceHolder;
    }
}
