package app.locationhistory

import androidx.lifecycle.f0_2
import app.data.prefs.AppPreferencesDataSource2

class LocationHistoryIntroState(val appPreferencesDataSource: AppPreferencesDataSource2) : f0_2() {

    /**
     * Both texts start empty, but null may be assigned later.
     */
    var title: String? = ""

    var subtitle: String? = ""

}
