package app.ui.satellite

import android.os.Binder
import com.samsung.android.app.find.ui.satellite.SatelliteShareForegroundService

/** The in-process binder of SatelliteShareForegroundService: a bound client reads the service from it. */
class LocalBinder(val service: SatelliteShareForegroundService) : Binder()
