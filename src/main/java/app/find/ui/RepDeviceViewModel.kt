/*
 * Holds the pairing dialog's state: a device id read from preferences, the last value seen by the
 * load block, and a state flow that starts Idle. Creating it starts mode 0 of the load block on
 * the IO dispatcher.
 */
package app.find.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferencesDataSource2
import app.device4.DeviceSyncChecker
import app.device4.ValueHolder
import app.find.dialog.DialogState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
internal class RepDeviceViewModel @Inject constructor(
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    val getRepDeviceUseCase: ValueHolder,
    val setRepDeviceUseCase: DeviceSyncChecker,
) : ViewModel() {
    var tempDeviceId = ""
    var deviceId = ""
        private set

    val eventFlow = MutableStateFlow<DialogState>(DialogState.Idle)
    val stateFlow = eventFlow.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            RepDeviceLoadBlock(0, this@RepDeviceViewModel).invoke()
        }
    }

    /**
     * Reads preferences only while the cached id is empty and takes just the first emission. If
     * none comes, or it is empty, the empty id is returned and the next call tries again.
     */
    suspend fun resolveDeviceId(): String {
        if (deviceId.isEmpty()) {
            appPreferencesDataSource.getCurrentDeviceId().firstOrNull()?.let { deviceId = it }
        }
        return deviceId
    }
}
