/*
 * Picks the use-of-location notice URL for an audience and a locale. fetchLink decodes the
 * configuration repository's JSON into UserOfLocationData and picks one entry. invoke then reads
 * the adult, guardian or child URL from that entry, or uses a fixed en-US page when there is no
 * entry.
 */
package com.samsung.android.app.find.domain.usecase.settings

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.log.Logger2 as Logger
import app.find.repository.ConfigurationRepository
import java.util.Locale

class UseOfLocationUrlUseCase(
    private val noticeApi: ConfigurationRepository,
) {
    private val json = Json(builderAction = JsonSettingsInitializer() as JsonBuilder.() -> Unit)

    // Exact language tag first, then the bare language, then the default entry
    private suspend fun fetchLink(languageTag: String, language: String): UseOfLocationLink? =
        noticeApi.getUseOfLocation()?.let { jsonString ->
            val userOfLocationData = json.decodeFromString<UserOfLocationData>(jsonString)
            // For Locale en-GB, languageTag is "en-GB" and language is "en": an "en-GB" entry
            // wins, then "en", then default; with duplicates the first in list order wins, and a
            // null config string yields null.
            userOfLocationData.others.find { it.languageTag == languageTag }
                ?: userOfLocationData.others.find { it.languageTag == language }
                ?: userOfLocationData.default
        }

    suspend operator fun invoke(
        type: CommandManager,
        locale: Locale = Locale.getDefault(),
    ): String {
        // A malformed document makes decodeFromString throw, and invoke does not catch it.
        val br = fetchLink(locale.toLanguageTag(), locale.language)
        Logger.logDebug("GetUseOfLocationUrl", "invoke", "$br")
        return when (type) {
            CommandManager.ADULT -> br?.adult
                ?: "https://notice.findservice.example/use-of-location/content/en-US/adult.html"
            CommandManager.GUARDIAN -> br?.guardian
                ?: "https://notice.findservice.example/use-of-location/content/en-US/guardian.html"
            CommandManager.CHILD -> br?.child
                ?: "https://notice.findservice.example/use-of-location/content/en-US/child.html"
        }
    }
}
