package app.locationhistory

import androidx.lifecycle.ViewModel
import app.data.prefs.AppPreferencesDataSource2

class LocationHistoryIntroState(val appPreferencesDataSource: AppPreferencesDataSource2) : ViewModel() {

    /**
     * Both texts start empty, but null may be assigned later.
     */
    var title: String? = ""

    var subtitle: String? = ""

}
