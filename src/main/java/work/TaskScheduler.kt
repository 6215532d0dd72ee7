package work

import android.content.Context

/**
 * The application context the geofence work is scheduled with (AppComponent.taskScheduler()):
 * MainViewModel checks Google Play services and the fine-location permission against it, and
 * MapCallbacks schedules its geofence work with it.
 */
class TaskScheduler(val context: Context)
