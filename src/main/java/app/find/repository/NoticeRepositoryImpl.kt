package app.find.repository

import account.AccountManager2 as AccountManager
import app.data.local.MigrationMarker
import app.find.network.FindPrivacyRepository
import app.data.prefs.AppPreferencesDataSource2
import app.entity.NoticeEntity
import app.log.Logger2
import com.google.gson.Gson
import com.samsung.android.app.find.core.model.notice.Notice
import com.samsung.android.app.find.core.network.model.NoticeDto
import kotlinx.coroutines.flow.toList

class NoticeRepositoryImpl(
    appPreferencesDataSource: AppPreferencesDataSource2,
    private val localDataSource: MigrationMarker,
    private val networkCommonDataSource: FindPrivacyRepository,
    private val accountManager: AccountManager
) {

    companion object {
        @JvmStatic
        fun toEntity(table: Notice): NoticeEntity {
            val noticeEntity = NoticeEntity(
                table.id,
                table.title,
                table.timestamp.toString(),
                table.url,
                Gson().toJson(table.content),
                if (table.unread) 1 else 0,
                if (table.newNotice) 1 else 0,
                Gson().toJson(table.country),
                Gson().toJson(table.exclude)
            )
            return noticeEntity
        }

        // Missing flags default to 1.
        @JvmStatic
        fun dtoToEntity(dto: NoticeDto, unread: Int?, newNotice: Int?): NoticeEntity {
            val noticeEntity = NoticeEntity(
                dto.id,
                dto.title,
                dto.created,
                dto.notice,
                Gson().toJson(dto.content),
                unread ?: 1,
                newNotice ?: 1,
                Gson().toJson(dto.country),
                Gson().toJson(dto.exclude)
            )
            return noticeEntity
        }
    }

    suspend fun updateNotices() {
        // A failed fetch, or a failure while reading or writing local notices, is only logged, so
        // the stored notices stay as they were.
        runCatching { networkCommonDataSource.fetchUseOfLocationList().getOrThrow() }
            .mapCatching { noticesList ->
                val list = localDataSource.getNotices().toList()
                // Ids must be unique here, because for duplicate ids associateBy keeps the last
                // one and its flags win.
                val map = list.associateBy { it.id }
                // Keep the local read flags of notices that are already stored.
                val newIndividualDtoNoticeList = noticesList.map { dto ->
                    dtoToEntity(dto, map[dto.id]?.unread, map[dto.id]?.newNotice)
                }
                // The set differences need value equality on the entities, so rows that differ in
                // any field are deleted and reinserted, and an unchanged row stays untouched.
                localDataSource.deleteNotices(list - newIndividualDtoNoticeList.toSet())
                localDataSource.insertNotices(newIndividualDtoNoticeList - list.toSet())
            }
            .onFailure { Logger2.e("NoticeRepositoryImpl", "updateNotices", it.toString()) }
    }
}
