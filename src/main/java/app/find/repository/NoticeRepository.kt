package app.find.repository

import com.samsung.android.app.find.core.model.notice.Notice
import kotlinx.coroutines.flow.Flow

/** The notices of the app (server list kept in the local database) as the notices screen reads them. */
interface NoticeRepository {
    /** The stored notices; emits again whenever the stored list changes. */
    fun getLocalNotices(): Flow<List<Notice>>

    /** Fetches the notices from the server into the local database. */
    suspend fun getNotices()

    /** Marks the given notices as no longer new in the local database. */
    suspend fun updateLocalNewNoticeStatus(notices: List<Notice>)

    /** Stores the given notice as read. */
    suspend fun markNoticeAsRead(notice: Notice)
}
