/*
 * Checks how Notice picks a localized page and title from its content entries: the "{languageTag}"
 * part of the URL template is filled with the chosen tag, and when no entry matches at all, the
 * title comes from the notice's own title.
 */
package com.samsung.android.app.find.core.model.notice

import org.junit.Assert.assertEquals
import org.junit.Test

/** A notice's page and title follow the device's language: its full tag first, then its bare language, else en-US. */
class NoticeTest {
    /**
     * Has a "ko" entry but no "ko-KR", plus "en-US", so each fallback step has exactly one entry
     * it can hit.
     */
    private val notice = Notice(
        1, "Notice", 0L, "https://notices.example/{languageTag}/1.html",
        listOf(NoticeContent("ko", "공지"), NoticeContent("en-US", "Update")), true, true, emptyList(), emptyList()
    )

    @Test
    fun theBareLanguageIsUsedWhenTheFullTagHasNoPage() {
        assertEquals("https://notices.example/ko/1.html", notice.getLocalizedUrl("ko-KR", "ko"))
        assertEquals("공지", notice.getLocalizedTitle("ko-KR", "ko"))
    }

    @Test
    fun anUnknownLanguageFallsBackToEnglishAndAMissingEnglishTitleToTheNoticeTitle() {
        assertEquals("https://notices.example/en-US/1.html", notice.getLocalizedUrl("fr-FR", "fr"))
        // With only "ko" left, neither "fr-FR", "fr" nor en-US matches.
        val noEnglish = notice.copy(content = listOf(NoticeContent("ko", "공지")))
        assertEquals("Notice", noEnglish.getLocalizedTitle("fr-FR", "fr"))
    }
}
