/*
 * Checks how UseOfLocationUrlUseCase picks a link from a configuration file written directly into
 * the app's files directory, so no network answer is queued. The use case sits on
 * ConfigurationRepository, which takes the privacy repository and the file cache. The test writes
 * the cache first, then builds the use case and asks for one URL per role and locale.
 */
package app.find.repository

import app.data.prefs.UseOfLocationCache
import app.env.ServerEnvReader
import app.find.network.ApiServiceHolder
import app.find.network.FindPrivacyRepository
import app.find.network.ServerConfig
import app.find.network.ServerEnvHolder
import com.samsung.android.app.find.domain.usecase.settings.CommandManager
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The use-of-location page links come from the cached server configuration (file cache, fresh for three hours). */
@RunWith(RobolectricTestRunner::class)
class UseOfLocationUrlTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun useCase(): UseOfLocationUrlUseCase {
        val env = ServerEnvReader(context)
        val privacy = FindPrivacyRepository(ServerConfig(env, Json), ApiServiceHolder(context, null), ServerEnvHolder(env))
        return UseOfLocationUrlUseCase(ConfigurationRepository(privacy, UseOfLocationCache(context, Dispatchers.IO)))
    }

    /**
     * Opens the file with mode 0 (private), which replaces any earlier content, so each call sets
     * the whole cache.
     */
    private fun cache(json: String) =
        context.openFileOutput("use_of_location.json", 0).use { it.write(json.toByteArray()) }

    private fun link(tag: String, page: String) =
        """{"languageTag":"$tag","adult":"https://h/$page/adult","guardian":"https://h/$page/guardian","child":"https://h/$page/child","created":"1"}"""

    @Test
    fun picksTheExactTagThenTheLanguageThenTheDefault() = runBlocking {
        // The default entry is en-US, and the others are ko and de-DE. Germany matches de-DE
        // exactly, and Korea falls back to the ko entry. France has no entry, so the default's
        // adult link is used.
        cache("""{"default":${link("en-US", "def")},"others":[${link("ko", "ko")},${link("de-DE", "de")}]}""")
        val urls = useCase()
        assertEquals("https://h/de/child", urls(CommandManager.CHILD, Locale.GERMANY))
        assertEquals("https://h/ko/guardian", urls(CommandManager.GUARDIAN, Locale.KOREA))
        assertEquals("https://h/def/adult", urls(CommandManager.ADULT, Locale.FRANCE))
    }
}
