package consent

import app.entity.WeltaTroEntity
import app.find.repository.WeltaTroRepositoryImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * FindApplication's launch-time read of the consent requests kept for other users (the decompiled
 * app kept it as one suspend lambda class with a kind selector; kind 2 is this one, [completion] its
 * unused frame argument): the stored remote consents are read once and handed to [onConsentResult].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RemoteConsentCoroutine(
    repository: WeltaTroRepositoryImpl,
    onConsentResult: suspend (List<WeltaTroEntity>) -> Unit,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    onConsentResult(repository.observeAllRemoteConsents().orEmpty())
}
