package app.locationhistory

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferencesDataSource2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationHistoryIntroState(val appPreferencesDataSource: AppPreferencesDataSource2) : ViewModel() {

    /**
     * Both texts start empty, but null may be assigned later.
     */
    var title: String? = ""

    var subtitle: String? = ""

    var deviceId: String = ""

    /** Keeps the device the intro is shown for; its name is the screen's subtitle. */
    fun init(deviceId: String, deviceName: String) {
        this.deviceId = deviceId
        subtitle = deviceName
    }

    /**
     * "Got it": records that the intro was shown, then tells the listeners of the activity's
     * fragment manager (the intro fragment's "lh_intro_result") that it is done.
     */
    fun onGotIt(fragmentManager: FragmentManager) {
        viewModelScope.launch {
            appPreferencesDataSource.setLocationHistoryIntroDisplayed(true)
            withContext(Dispatchers.Main) {
                fragmentManager.setFragmentResult("lh_intro_result", Bundle())
            }
        }
    }
}
