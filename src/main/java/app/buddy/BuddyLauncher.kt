package app.buddy

import app.buddy.api.BuddyApiClient
import app.buddy.api.BuddyApiRequest
import app.buddy.api.BuddyLaunchRequest
import exception.NotAuthorizedException
import exception.NotSupportedApiException
import exception.ServiceException
import app.sync.BuddyManager
import kotlin.coroutines.resume
import app.util.DeviceIdMasker
import app.log.Logger2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bridges the callback-based remote launcher to a coroutine; the caller suspends until the
 * listener resumes it.
 */
class BuddyLauncher(
    private val service: BuddyManager
) {
    /**
     * Returns the code delivered through the listener. No branch here resumes the continuation
     * itself, so if the session is down, the connection request is null, a required service is
     * unavailable or an exception is caught, the caller stays suspended until it is cancelled.
     */
    suspend fun requestAppUpdateAndLaunch(userId: String): Int {
        return suspendCancellableCoroutine { cont ->
            // The listener resumes the caller with the code the launch reports.
            val launchListener = { code: Int -> cont.resume(code) }
            // Passed to the API client as its second argument; it is always 1 here.
            val resultCode = 1
            val core = service.buddyManagerCore
            Logger2.logInfo(
                "BuddySeManager",
                "requestAppUpdateAndLaunch",
                DeviceIdMasker.mask(
                    userId,
                    false
                )
            )
            val connectionRequest = core.sessionBuilder
            connectionRequest?.let {
                val cache = connectionRequest.cache
                // Without a connected session nothing is sent and the outcome is only logged.
                if (connectionRequest.isConnected()) {
                    try {
                        // All three checks must pass before the client is built; if any fails, the
                        // block is skipped silently with no log entry.
                        if (connectionRequest.hasApi("BuddyApi") && cache.getService("SocialService").isAvailable(connectionRequest) && cache.getService("AuthService").isAvailable(connectionRequest)
                        ) {
                            val apiClientPackage = BuddyApiClient(connectionRequest, resultCode)
                            val lastUserId = core.lastUserId

                            val request = BuddyApiRequest()
                            request.appId = "YOUR_BUDDY_APP_ID"
                            // These aliases are the same object as request, so every field lands
                            // on one BuddyApiRequest.
                            val buddyParcelable1 = request
                            buddyParcelable1.userId = lastUserId
                            val buddyParcelable2 = buddyParcelable1
                            buddyParcelable2.packageName = core.context.packageName
                            // The request is wrapped in a single-element list because
                            // BuddyLaunchRequest takes a list of requests.
                            val params = listOf<BuddyApiRequest?>(buddyParcelable2)
                            apiClientPackage.requestAppUpdateAndLaunch(BuddyLaunchRequest(userId, params), launchListener)
                        }
                    } catch (e: ServiceException) {
                        // A ServiceException is logged under the label "NotConnectedException";
                        // search the logs for that text, not for the class name.
                        Logger2.logError(
                            "BuddySeManager",
                            "requestAppUpdateAndLaunch",
                            "NotConnectedException"
                        )
                    } catch (e: NotAuthorizedException) {
                        Logger2.logError(
                            "BuddySeManager",
                            "requestAppUpdateAndLaunch",
                            "NotAuthorizedException"
                        )
                    } catch (e: NotSupportedApiException) {
                        Logger2.logError(
                            "BuddySeManager",
                            "requestAppUpdateAndLaunch",
                            "NotSupportedApiException"
                        )
                    }
                } else {
                    Logger2.logInfo(
                        "BuddySeManager",
                        "requestAppUpdateAndLaunch",
                        "isSessionConnected false"
                    )
                }
            }
        }
    }
}
