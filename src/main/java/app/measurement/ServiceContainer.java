/*
 * Supplies the context, clock, logger, config store and storage that schedulers and other
 * components draw on.
 */
package app.measurement;

import android.content.Context;

import storage.StorageManager;
import time.Clock;

public interface ServiceContainer {
    Context getContext();

    Clock getClock();

    MeasurementLogger getLogger();

    ConfigStore getConfig();

    StorageManager getStorage();
}
