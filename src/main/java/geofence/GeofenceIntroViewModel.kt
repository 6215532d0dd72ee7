package geofence

import android.content.Context
import androidx.lifecycle.ViewModel
import app.history.PeopleFlowProvider

/**
 * View model of the geofence (place alert) introduction screen: it holds the people the user
 * shares with, from which the screen offers whom an alert can be set for.
 */
class GeofenceIntroViewModel(
    val peopleFlowProvider: PeopleFlowProvider,
    val context: Context,
) : ViewModel()
