package app.geofencing

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The person whose arrive/leave history the geofencing screens show (ShareLocationHost sets it when
 * its view is made and clears it when the screen is left). Absent from the tree; written from
 * ShareLocationHost's calls.
 */
class GeofencingHistoryViewModel : ViewModel() {

    private val userIdMutable = MutableStateFlow<String?>(null)
    val userId: StateFlow<String?> = userIdMutable

    private val userNameMutable = MutableStateFlow("")
    val userName: StateFlow<String> = userNameMutable

    fun initialize(userId: String, name: String) {
        userIdMutable.value = userId
        userNameMutable.value = name
    }

    fun clear() {
        userIdMutable.value = null
        userNameMutable.value = ""
    }
}
