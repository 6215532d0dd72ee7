/*
 * Declares the remote-consent contract, keyed by an AppComponents type or its content id and an
 * optional target id. It requests consent for a type or a device, reads stored consent rows and
 * their status, stores people-share consent state, sends this device's ConsentResponse, removes
 * pending data and reports errors. Requests return Result of Unit, while getWeltaTroStatus wraps a
 * ConsentStatus in a Result that may itself be null.
 */
package app.sharing3

import android.os.Bundle
import app.data.prefs.ConsentState
import app.entity.WeltaTroEntity
import app.sharing2.AppComponents
import app.sharing2.ConsentResponse
import app.sharing2.ConsentStatus
import com.samsung.android.app.find.core.network.model.NetworkParentCareData
import kotlinx.coroutines.flow.Flow

/** The repository interface that WeltaTroRepositoryImpl implements: remote (guardian) consent requests and their state. */
interface WeltaTroRepository {
    /**
     * targetId may be null here and in most calls that take it.
     */
    suspend fun removePendingConsent(consentType: AppComponents, targetId: String?)
    /**
     * The stored data for a consent result is nullable.
     */
    suspend fun getDataForConsentResult(targetId: String?, consentType: AppComponents): NetworkParentCareData?
    suspend fun getWeltaTroFlow(contentId: String, targetId: String?): Flow<WeltaTroEntity?>
    /**
     * Returns a nullable list. observeAllRemoteConsents returns the same type but takes no content
     * id.
     */
    suspend fun queryRemoteConsents(contentId: String): List<WeltaTroEntity>?
    suspend fun observeAllRemoteConsents(): List<WeltaTroEntity>?
    suspend fun findTargetId(consentType: AppComponents, id: String?): String?
    fun sendConsentResponse(type: AppComponents, response: ConsentResponse, toUserId: String)
    /**
     * consentPeriodNs is a SharingDuration, and oldTargetId and deviceId may be null.
     */
    suspend fun requestDeviceConsent(
        contentType: AppComponents,
        oldTargetId: String?,
        deviceId: String?,
        consentPeriodNs: SharingDuration,
    ): Result<Unit>
    /**
     * spaceBundleParam defaults to an empty Bundle, so callers may leave it out.
     */
    suspend fun requestWeltaTro(consentType: AppComponents, targetId: String?, spaceBundleParam: Bundle = Bundle()): Result<Unit>
    /**
     * A null return is distinct from a failed Result, so callers must check both.
     */
    suspend fun getWeltaTroStatus(contentId: String?, targetId: String?): Result<ConsentStatus>?
    suspend fun setPeopleShareWeltaTroState(contentId: String, state: ConsentState, toUserId: String?)
    /**
     * Not a suspend function, like sendConsentResponse.
     */
    fun reportConsentError(consentType: AppComponents, targetId: String?, message: String)
}
