/*
 * Wraps a BuddyContactFinder to look up buddy contacts, build the social contact picker intent and
 * ask for social permission. isSocialIdSupported decides whether ids are converted through the
 * UserIdMapRepository before they reach the finder. Session state lives on the finder: connect
 * creates its sessionBuilder, and disconnect clears it together with socialAllowed.
 * requestSocialPermission therefore returns null until connect has run, and it records a granted
 * permission by setting socialAllowed.
 */
package app.sync

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import repository.UserIdMapRepository
import app.log.Logger2
import app.buddy2.BuddyContact
import app.dispatch.SeSessionBuilder
import exception.NotAuthorizedException
import exception.NotSupportedApiException
import exception.ServiceException
import opensession.OpenSessionLogger
import permission.SocialPermissionChecker
import picker.SocialPickerParamsBuilder
import social.buddy.BuddyContactFinder

class BuddyManager(
    val buddyManagerCore: BuddyContactFinder,
    val userIdMapRepository: UserIdMapRepository,
) {

    /**
     * Maps the id through the repository only when isSocialIdSupported reports true for the finder; otherwise
     * the id is passed through unchanged.
     */
    suspend fun resolveUserId(userId: String): BuddyContact {
        var resolvedUserId = userId
        val buddy = buddyManagerCore
        if (buddy.isSocialIdSupported(false)) {
            resolvedUserId = userIdMapRepository.getSocialId(userId, false)
        }
        return buddy.getBuddyContact(resolvedUserId)
    }

    /**
     * Mirror of resolveUserId: unmaps the id only when isSocialIdSupported reports false, so exactly one of the
     * two methods ever transforms the id.
     */
    suspend fun resolveUserIdFallback(userId: String): BuddyContact {
        var resolvedUserId = userId
        val buddy = buddyManagerCore
        if (!buddy.isSocialIdSupported(false)) {
            resolvedUserId = userIdMapRepository.getUserId(userId, false)
        }
        return buddy.getBuddyContact(resolvedUserId)
    }

    suspend fun createSocialPickerIntent(
        selectedUserIds: List<String>,
        alternateUserIds: List<String>,
        isGroupSelection: Boolean,
    ): Intent {
        // When isSocialIdSupported is false the alternate ids are dropped entirely and only the selected ids
        // reach the picker.
        var combinedUserIds = selectedUserIds
        val buddy = buddyManagerCore
        if (buddy.isSocialIdSupported(false)) {
            val mapped = selectedUserIds
                .filterNotNull()
                .map { userIdMapRepository.getSocialId(it, false) }
            // Mapped selected ids come first, then the alternates unchanged: selected [a] and
            // alternates [b] give [social id of a, b].
            combinedUserIds = mapped + alternateUserIds
        }

        val context = buddy.context
        // Group selection uses mode 2 and single selection mode 3; the value ends up in
        // params.mode below.
        val pickerScene = if (isGroupSelection) 2 else 3
        val params = SocialPickerParamsBuilder()

        val allMembersAllowed = 1
        var selectionMode = -1
        params.clientId = null
        params.userIds = null
        params.type = selectionMode
        params.flagA = true
        params.flagB = true
        params.flagC = true
        params.mode = allMembersAllowed
        params.flagD = false
        params.flagE = false
        params.extras = ArrayList()
        // The assignments from here override the defaults above. The values that reach
        // requestParams are type 1, flags A to C false, flags D and E true, the combined ids, and
        // the picker scene as mode, while extras stays the empty list.
        params.clientId = "YOUR_CLIENT_ID"
        params.type = 1
        params.flagB = false
        params.flagA = false
        params.flagC = false
        params.userIds = combinedUserIds
        params.flagD = true
        params.mode = pickerScene
        params.flagE = true

        // requestParams takes each field of params one by one; its bundle is what is sent to the
        // provider or put on the intent.
        val requestParams = SocialPickerParamsBuilder()
        requestParams.clientId = params.clientId
        requestParams.userIds = params.userIds
        requestParams.type = params.type
        requestParams.flagA = params.flagA
        requestParams.flagB = params.flagB
        requestParams.flagC = params.flagC
        requestParams.mode = params.mode
        requestParams.flagD = params.flagD
        requestParams.flagE = params.flagE
        requestParams.extras = params.extras

        OpenSessionLogger.logDebug("OpenSessionApi", "getIntentForSocialPicker")

        val intent = Intent("com.samsung.android.mobileservice.social.intent.action.SOCIAL_CONTACT_PICKER")
        intent.putExtra("social_id_applied", true)

        // The value stays -1 when the mobile service package is not installed, which is below the
        // threshold and selects the plain bundle path at the end.
        var mobileServiceVersionCode = -1
        try {
            mobileServiceVersionCode = context.packageManager.getPackageInfo(
                "com.samsung.android.mobileservice",
                0,
            ).versionCode
        } catch (exception: PackageManager.NameNotFoundException) {
            OpenSessionLogger.logError(exception)
        }

        // Newer mobile service versions build the picker extras through the provider
        val versionThreshold = 1300500005
        if (mobileServiceVersionCode >= versionThreshold) {
            val providerUri = Uri.Builder()
                .encodedAuthority("com.samsung.android.mobileservice.social.common.provider.OpenSessionProvider")
                .build()
            // The provider is addressed by authority only. Its returned Bundle replaces the
            // locally built extras, and a null reply falls back to the same bundle that the
            // older-version path uses.
            val methodResult = context.contentResolver.call(
                providerUri,
                "getSocialPickerIntent",
                null,
                requestParams.toBundle(),
            )
            if (methodResult == null) {
                OpenSessionLogger.logDebug(
                    "OpenSessionApi",
                    "com.samsung.android.mobileservice.social.common.provider.OpenSessionProvider getSocialPickerIntent method call is null",
                )
                intent.putExtras(requestParams.toBundle())
            } else {
                intent.putExtras(methodResult)
            }
            return intent
        }

        intent.putExtras(requestParams.toBundle())
        return intent
    }

    /**
     * Returns an intent only when SocialPermissionChecker reports that a permission is needed.
     * Every other outcome gives null: permission already granted, a missing or disconnected
     * session, an unavailable service, or one of the three caught exceptions. Callers therefore
     * cannot tell these cases apart from the return value.
     */
    fun requestSocialPermission(): Intent? {
        val buddy = buddyManagerCore
        Logger2.logDebug("BuddySeManager", "requestPermission", ">> HIT <<")

        val sessionBuilder = buddy.sessionBuilder
        if (sessionBuilder == null) {
            return null
        }

        val cache = sessionBuilder.cache
        if (!sessionBuilder.isConnected()) {
            return null
        }

        try {
            if (!sessionBuilder.hasApi("SocialApi")) {
                return null
            }

            val socialService = cache.getService("SocialService")
            if (!socialService.isAvailable(sessionBuilder)) {
                return null
            }

            val authService = cache.getService("AuthService")
            if (!authService.isAvailable(sessionBuilder)) {
                return null
            }

            val checker = SocialPermissionChecker(sessionBuilder, 0)
            val permissionUri = SocialPermissionChecker(sessionBuilder, 0)
            if (permissionUri.isPermissionNeeded()) {
                Logger2.logInfo("BuddySeManager", "requestSocialPermission", "checkPermission : isNeeded = true")
                return checker.request()
            }

            // Only this path marks the finder as social-allowed; the permission-request path
            // leaves socialAllowed as it was.
            buddy.socialAllowed = true
            return null
        } catch (exception: ServiceException) {
            Logger2.logError("BuddySeManager", "requestSocialPermission", "NotConnectedException - " + exception)
            return null
        } catch (exception: NotAuthorizedException) {
            Logger2.logError("BuddySeManager", "requestSocialPermission", "NotAuthorizedException - " + exception)
            return null
        } catch (exception: NotSupportedApiException) {
            Logger2.logError("BuddySeManager", "requestSocialPermission", "NotSupportedApiException - " + exception)
            return null
        }
    }

    /**
     * Opens the mobile-service social session for appId (MainActivity.onCreate). Answers false only when the
     * mobile service must first be updated from the store; the session itself connects later on its own
     * (the stand-in session never does, so social calls then answer "not connected").
     */
    fun connect(appId: String): Boolean {
        // As written it returns true on every call, and a repeated call keeps the existing session
        // builder rather than replacing it.
        Logger2.logInfo("BuddySeManager", "connect", "appId = $appId")
        if (buddyManagerCore.sessionBuilder == null) {
            buddyManagerCore.sessionBuilder = SeSessionBuilder()
        }
        return true
    }

    /** Releases the social session opened by connect (MainActivity.onDestroy). */
    fun disconnect() {
        Logger2.logInfo("BuddySeManager", "disconnect", ">> HIT <<")
        // Clearing socialAllowed as well means requestSocialPermission has to pass again after the
        // next connect before the flag is set.
        buddyManagerCore.sessionBuilder = null
        buddyManagerCore.socialAllowed = false
    }

    /** The Galaxy Store page of the mobile service, opened when connect asks for an update. */
    fun getGalaxyStoreIntentUsingDeepLink(): Intent {
        // FLAG_ACTIVITY_NEW_TASK lets this intent start from a non-activity context, and CLEAR_TOP
        // brings an existing instance of the target activity to the top of its task.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse("samsungapps://ProductDetail/com.samsung.android.mobileservice"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }
}
