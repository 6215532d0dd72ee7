/*
 * Declares the family (guardian and child) location-sharing contract and its remote-consent
 * checks. The accept, cancel, finish, reject and request actions take the family group id,
 * guardian id, child id and the acting side (Who). They return nothing directly. cancelWeltaTro
 * and checkWeltaTro work on one AppComponents consent type.
 */
package app.sharing3

import app.sharing2.AppComponents
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.core.model.type.ObtaZoType.Result
import kotlinx.coroutines.flow.Flow

/**
 * The repository interface that ObtaZoRepositoryImpl implements: family (guardian/child) location sharing.
 * Every share action reports its outcome to a (Result) -> Unit callback (callers pass the lambda groups
 * app.family.ObtaZoCallback and ShareResultHandler).
 */
interface ObtaZoRepository {
    /**
     * Emits the stored shares. fetchFamilyShares is the call that takes a group id and a callback.
     */
    suspend fun getFamilyShares(): Flow<List<ObtaZo>>
    suspend fun acceptObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, callback: (Result) -> Unit)
    /**
     * cancelObtaZo and requestObtaZo name their callback resultHandler, but it has the same
     * (Result) -> Unit type.
     */
    suspend fun cancelObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, resultHandler: (Result) -> Unit)
    suspend fun cancelWeltaTro(appComponents: AppComponents)
    /**
     * Takes a group id and one AppComponents type, and returns nothing.
     */
    suspend fun checkWeltaTro(familyGroupId: String, appComponents: AppComponents)
    suspend fun fetchFamilyShares(familyGroupId: String, callback: (Result) -> Unit)
    suspend fun finishObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, callback: (Result) -> Unit)
    suspend fun rejectObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, callback: (Result) -> Unit)
    suspend fun requestObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, resultHandler: (Result) -> Unit)
    /**
     * Takes no group id, no Who and no callback.
     */
    suspend fun stopSharing(guardianId: String, childId: String)
    /**
     * The settings are nullable Booleans, so a call can leave one side's setting null.
     */
    suspend fun saveObtaZo(familyGroupId: String, guardianId: String, guardianSetting: Boolean?, childId: String, childSetting: Boolean?)
}
