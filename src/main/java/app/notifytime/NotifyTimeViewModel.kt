/*
 * Holds the preferences data source and exposes its notify time as a shared flow that replays the
 * latest value to each new collector. The notify check flag is set in viewModelScope rather than
 * in the dialog's scope.
 */
package app.notifytime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferencesDataSource2 as AppPreferencesDataSource
import app.data.prefs.NotifyTime
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class NotifyTimeViewModel @Inject constructor(
    val appPreferencesDataSource: AppPreferencesDataSource
) : ViewModel() {
    /**
     * replay = 1 lets a collector that subscribes after the first emission still get the current
     * value.
     */
    private val _notifyFlow = MutableSharedFlow<NotifyTime>(replay = 1)
    val notifyFlow = _notifyFlow.asSharedFlow()

    fun setNotifyCheck() {
        viewModelScope.launch {
            appPreferencesDataSource.setNotifyCheck(true)
        }
    }

    init {
        // Relays the stored notify time to observers of notifyFlow
        viewModelScope.launch(Dispatchers.IO) {
            appPreferencesDataSource.getNotifyTime().collectLatest {
                _notifyFlow.emit(it)
            }
        }
    }
}
