/*
 * Keeps stored notices in step with the list fetched from the network, converting between the
 * Notice model, the network DTO and the stored entity. A sync carries over each stored notice's
 * unread and new flags by id. It then deletes stored rows missing from the fetched set and inserts
 * fetched ones not yet stored. Screens read from the local flow, and flag changes are written back
 * as whole entities.
 */
package app.find.repository

import account.AccountManager2 as AccountManager
import app.data.local.MigrationMarker
import app.find.network.FindPrivacyRepository
import app.data.prefs.AppPreferencesDataSource2
import app.entity.NoticeEntity
import app.log.Logger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.find.core.model.notice.NoticeContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.samsung.android.app.find.core.model.notice.Notice
import com.samsung.android.app.find.core.network.model.NoticeDto

class NoticeRepositoryImpl(
    appPreferencesDataSource: AppPreferencesDataSource2,
    private val localDataSource: MigrationMarker,
    private val networkCommonDataSource: FindPrivacyRepository,
    private val accountManager: AccountManager
) : NoticeRepository {

    companion object {
        /**
         * Lists are stored as JSON text, booleans as 1 or 0 and the timestamp as decimal text,
         * which is the form toNotice reads back.
         */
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
            // created is stored as the timestamp text, and toNotice turns text that isn't a whole
            // number into 0.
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
        // getOrThrow turns a failed fetch into an exception, so a failed fetch, read or write ends
        // the sync with a log line and is not thrown to the caller.
        runCatching { networkCommonDataSource.fetchUseOfLocationList().getOrThrow() }
            .mapCatching { noticesList ->
                val list = localDataSource.getNotices().first()
                // For example, a fetched notice whose id is stored with unread 0 keeps 0, while an
                // id not yet stored gets 1 for both flags.
                val map = list.associateBy { it.id }
                // Keep the local read flags of notices that are already stored.
                val newIndividualDtoNoticeList = noticesList.map { dto ->
                    dtoToEntity(dto, map[dto.id]?.unread, map[dto.id]?.newNotice)
                }
                // The differences use NoticeEntity equality: a stored row with no equal fetched
                // entity is deleted, and only fetched entities with no equal stored row are
                // inserted.
                localDataSource.deleteNotices(list - newIndividualDtoNoticeList.toSet())
                localDataSource.insertNotices(newIndividualDtoNoticeList - list.toSet())
            }
            .onFailure { Logger2.e("NoticeRepositoryImpl", "updateNotices", it.toString()) }
    }

    override fun getLocalNotices(): Flow<List<Notice>> =
        localDataSource.getNotices().map { list -> list.map { toNotice(it) } }

    override suspend fun getNotices() = updateNotices()

    override suspend fun updateLocalNewNoticeStatus(notices: List<Notice>) {
        // Only notices still marked new are written, each with that flag cleared and its other
        // fields as given.
        localDataSource.updateNotices(notices.filter { it.newNotice }.map { toEntity(it.copy(newNotice = false)) })
    }

    override suspend fun markNoticeAsRead(notice: Notice) {
        localDataSource.markNoticeAsRead(toEntity(notice.copy(unread = false)))
    }

    /** The stored row as the screens read it; the lists are kept as JSON text. */
    private fun toNotice(entity: NoticeEntity): Notice = Notice(
        entity.id,
        entity.title,
        entity.timestamp.toLongOrNull() ?: 0L,
        entity.url,
        Gson().fromJson<List<NoticeContent>>(entity.content, object : TypeToken<List<NoticeContent>>() {}.type) ?: emptyList(),
        entity.unread == 1,
        entity.newNotice == 1,
        Gson().fromJson<List<String>>(entity.country, object : TypeToken<List<String>>() {}.type) ?: emptyList(),
        Gson().fromJson<List<String>>(entity.exclude, object : TypeToken<List<String>>() {}.type) ?: emptyList(),
    )
}
