package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * One notice of the server's notice list (NoticeApi.getNoticeList): its id, title, creation time,
 * the notice page address ("{languageTag}" stands for the language), the localized titles, and the
 * countries it is for or excluded from. NoticeRepositoryImpl.dtoToEntity stores it as a NoticeEntity.
 */
@Serializable
data class NoticeDto(
    val id: Int,
    val title: String,
    val created: String,
    val notice: String,
    val content: List<NoticeContent> = emptyList(),
    val country: List<String> = emptyList(),
    val exclude: List<String> = emptyList(),
)
