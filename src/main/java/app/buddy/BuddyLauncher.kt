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
 * listener resumes it or the request fails.
 */
class BuddyLauncher(
    private val service: BuddyManager
) {
    /**
     * Returns the code delivered through the listener. If the session is down, the connection
     * request is null, a required service is unavailable or an exception is caught, the caller
     * is resumed with -1: like the failure codes of a launch, not 0, so it offers the app share.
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
            if (connectionRequest == null) cont.resume(-1)
            connectionRequest?.let {
                val cache = connectionRequest.cache
                // Without a connected session nothing is sent, the outcome is logged and the caller gets -1.
                if (connectionRequest.isConnected()) {
                    try {
                        // All three checks must pass before the client is built; if any fails, the
                        // caller gets -1 with no log entry.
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
                        } else {
                            cont.resume(-1)
                        }
                    } catch (e: ServiceException) {
                        // A ServiceException is logged under the label "NotConnectedException";
                        // search the logs for that text, not for the class name.
                        Logger2.logError(
                            "BuddySeManager",
                            "requestAppUpdateAndLaunch",
                            "NotConnectedException"
                        )
                        cont.resume(-1)
                    } catch (e: NotAuthorizedException) {
                        Logger2.logError(
                            "BuddySeManager",
                            "requestAppUpdateAndLaunch",
                            "NotAuthorizedException"
                        )
                        cont.resume(-1)
                    } catch (e: NotSupportedApiException) {
                        Logger2.logError(
                            "BuddySeManager",
                            "requestAppUpdateAndLaunch",
                            "NotSupportedApiException"
                        )
                        cont.resume(-1)
                    }
                } else {
                    Logger2.logInfo(
                        "BuddySeManager",
                        "requestAppUpdateAndLaunch",
                        "isSessionConnected false"
                    )
                    cont.resume(-1)
                }
            }
        }
    }
}
