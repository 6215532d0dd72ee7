package app.notices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.find.repository.NoticeRepository
import app.notices.Success
import com.samsung.android.app.find.core.model.notice.Notice
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * ViewModel for the Notices screen.
 */
class NoticesViewModel(
    private val noticeRepository: NoticeRepository
) : ViewModel() {

    /**
     * UI state as a StateFlow, built from the local notices.
     */
    val uiState: StateFlow<NoticesUiState> = noticeRepository.getLocalNotices()
        .map<List<Notice>, NoticesUiState> { notices ->
            Success(notices)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = initialUiState
        )

    // The local data source's calls block (its DAO refuses the main thread), so both jobs below run on IO.
    /**
     * Clears the new notice status of the new notices by updating local storage.
     */
    fun clearNewNoticeStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only a loaded list is marked. Before the first emission, or with no subscriber yet,
            // the value is the initial state and nothing is updated.
            val currentState = uiState.value
            if (currentState is Success) {
                noticeRepository.updateLocalNewNoticeStatus(currentState.notices)
            }
        }
    }

    /**
     * Refreshes the notices.
     */
    fun refresh() {
        // The result of getNotices is not used here. uiState changes only if the local notices
        // flow emits afterwards.
        viewModelScope.launch(Dispatchers.IO) {
            noticeRepository.getNotices()
        }
    }

    /** Marks a notice the user opened as read in local storage (its row is then drawn dimmed). */
    suspend fun markAsRead(notice: Notice) {
        if (notice.unread) {
            noticeRepository.markNoticeAsRead(notice)
        }
    }
}
